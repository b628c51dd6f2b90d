/*
 * Pages, fetches, creates and updates platform gestational-info records on the idic service, and
 * lists gestational-info codes. Create and update share the /platformGestationalInfo path and
 * differ only by POST versus PUT.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformGestationalInfoVo;
import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformGestationalInfoDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformGestationalInfoController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformGestationalInfoClient {

    /**
     * The filter object travels as a POST body, not as query values.
     */
    @PostMapping("/platformGestationalInfo/page")
    Result<Page<PlatformGestationalInfoDTO>> pageByCondition(@RequestBody PlatformGestationalInfoVo vo);

    /**
     * The answer is typed, unlike the raw Result of save and update.
     */
    @GetMapping("/platformGestationalInfo/getById")
    Result<PlatformGestationalInfoDTO> getById(@RequestParam("id") Long id);

    @PostMapping("/platformGestationalInfo")
    Result save(@RequestBody PlatformGestationalInfoVo infoVo);

    @PutMapping("/platformGestationalInfo")
    Result update(@RequestBody PlatformGestationalInfoVo infoVo);

    /**
     * Takes no parameters and answers with EnumDataDTO entries, the same type the lactation and
     * drug-base enum calls use.
     */
    @GetMapping("/platformGestationalInfo/listGestationalInfoCode")
    Result<List<EnumDataDTO>> listGestationalInfoCode();
}
