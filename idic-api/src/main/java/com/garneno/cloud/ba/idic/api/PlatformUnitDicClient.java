/*
 * Pages, creates and updates platform unit-dictionary entries on the idic service. Create and
 * update share the /platformUnitDic path and are told apart only by POST versus PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformUnitDicVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitDicDTO;
import com.imedcloud.common.protocol.Result;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign client of the PlatformUnitDicController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformUnitDicClient {

    /**
     * The query object travels as a POST body and comes back as a MyBatis-Plus Page.
     */
    @PostMapping("/platformUnitDic/page")
    Result<Page<PlatformUnitDicDTO>> getPageByCondition(@RequestBody PlatformUnitDicVo infoVo);

    @PostMapping("/platformUnitDic")
    Result save(@RequestBody PlatformUnitDicVo infoVo);

    @PutMapping("/platformUnitDic")
    Result update(@RequestBody PlatformUnitDicVo infoVo);
}
