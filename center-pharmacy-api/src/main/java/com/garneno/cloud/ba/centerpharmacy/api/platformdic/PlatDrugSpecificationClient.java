package com.garneno.cloud.ba.centerpharmacy.api.platformdic;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.pharmacycenter.model.request.SkuIdVo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugSpecificationVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 平台药品说明服务
 */
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
@Api(tags = "平台药品说明")
public interface PlatDrugSpecificationClient {

    /**
     * 查询说明书结构化信息
     */
    @PostMapping("/platDrugSpecification/search")
    @ApiOperation("查询说明书结构化信息")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<List<PlatDrugSpecificationDTO>> search(@RequestBody @Valid PlatDrugSpecificationVo vo);

    /**
     * 获取说明书公共页面
     */
    @PostMapping("/platDrugSpecification/getOpenSpecificationUrl")
    @ApiOperation("获取说明书公共页面")
    @ApiVersion(group = ApiVersionConstant.API_VERSION_1_1_0)
    @ResponseBody
    Result<String> getOpenSpecificationUrl(@RequestBody @Valid SkuIdVo skuIdVo);

}
