/*
 * Creates, updates, fetches, pages and enumerates platform lactation-info records on the idic
 * service. Save and update share the /platformLactationInfo path and differ only by POST versus
 * PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformLactationInfoVo;
import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformLactationInfoDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformLactationInfoController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformLactationInfoClient {

    /**
     * POST selects creation on the shared path.
     */
    @PostMapping("/platformLactationInfo")
    Result save(@RequestBody PlatformLactationInfoVo infoVo);

    @PutMapping("/platformLactationInfo")
    Result update(@RequestBody PlatformLactationInfoVo infoVo);

    /**
     * The id is sent under the query key "id".
     */
    @GetMapping("/platformLactationInfo/getById")
    Result<PlatformLactationInfoDTO> getById(@RequestParam("id") Long id);

    /**
     * The query object goes in the POST body, and the answer is a MyBatis-Plus Page.
     */
    @PostMapping("/platformLactationInfo/page")
    Result<Page<PlatformLactationInfoDTO>> pageByCondition(@RequestBody PlatformLactationInfoVo query);

    /**
     * Takes no parameters and answers with an EnumDataDTO list.
     */
    @GetMapping("/platformLactationInfo/listLactationInfoEnum")
    Result<List<EnumDataDTO>> listLactationInfoEnum();
}
