/*
 * Reads and updates platform dosage-form records on the idic service. No create or delete call is
 * declared, so this client can only page, fetch by id and change existing rows.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformDosageformInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDosageformInfoDTO;
import com.imedcloud.common.protocol.Result;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformDosageFormInfoController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDosageFormInfoClient {

    /**
     * Sends the whole PlatformDosageformInfoVo as a PUT body; the raw Result leaves the answer's
     * type to the caller.
     */
    @PutMapping("/platformDosageFormInfo")
    Result update(@RequestBody PlatformDosageformInfoVo infoVo);

    /**
     * The id is sent under the query key "id".
     */
    @GetMapping("/platformDosageFormInfo/getById")
    Result<PlatformDosageformInfoDTO> getById(@RequestParam("id") Long id);

    @PostMapping("/platformDosageFormInfo/page")
    Result<Page<PlatformDosageformInfoDTO>> getPageByCondition(@RequestBody PlatformDosageformInfoVo infoVo);
}
