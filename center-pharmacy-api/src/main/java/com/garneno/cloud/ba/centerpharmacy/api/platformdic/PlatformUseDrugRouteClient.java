/*
 * Declares a Feign client for the center-pharmacy service covering platform drug administration
 * routes. It offers a paged search whose conditions travel as a validated request body, and a
 * single lookup that sends its code as a query parameter over GET. Both replies come wrapped in
 * Result, and both methods sit in the 1.1.0 version group.
 */
package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import static com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant.API_VERSION_1_1_0;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatUseDrugRouteVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugRouteDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Uses the same service name and fallback factory as the drug base info client, so both clients
 * reach the same service.
 */
@FeignClient(value = "center-pharmacy",fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台给药途径相关接口")
public interface PlatformUseDrugRouteClient {

    /**
     * 方法描述：平台给药途径分页查询
     * @param condition 查询条件 PlatUseDrugRouteVo
     * @return Result<Page<PlatUseDrugRouteDTO>>
     */
    @PostMapping("/platformUseDrugRoute/page")
    @ApiOperation(value = " 平台给药途径分页查询",
                  notes = " 平台给药途径分页查询")
    @ApiVersion(group = API_VERSION_1_1_0)
    public Result<Page<PlatUseDrugRouteDTO>> getPageByCondition(@RequestBody @Validated PlatUseDrugRouteVo condition);

    /**
     * 方法描述： 根据code查询实体
     * @param code
     * @return
     */
    @GetMapping("/platformUseDrugRoute/getByCode")
    @ApiOperation(value = "根据code查询平台给药途径",
    notes = "根据code查询平台给药途径")
    @ApiVersion(group = API_VERSION_1_1_0)
    public Result<PlatUseDrugRouteDTO> getByCode(@RequestParam(value = "code") String code);
}
