/*
 * Declares a Spring Cloud OpenFeign client that posts dictionary and dictionary-item maintenance
 * requests as JSON bodies to the service registered as prescriptionCenter and maps each reply to a
 * Result.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dict.AddSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dict.AddSysDictRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dict.DelSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dict.UpdateSysDictItemRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Feign looks up the target by service name rather than a fixed URL, and call failures go through
 * the named fallback factory instead of a per-method fallback class.
 */
@Api(description = "医疗聚合中心demo")
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface SysDictClient {

    /**
     * Creates a dictionary under /dict, while the item calls below use /dict/detail.
     */
    @PostMapping("/dict/add")
    @ApiOperation("字典项新增接口")
    @ApiVersion(group = "V1.0.0")
    Result addDict(@Valid @RequestBody AddSysDictRequest addSysDictRequest);

    /**
     * Every method here is tagged with API version group V1.0.0.
     */
    @PostMapping("/dict/detail/add")
    @ApiOperation("字典明细新增接口")
    @ApiVersion(group = "V1.0.0")
    Result addDictItem(@Valid @RequestBody AddSysDictItemRequest sysDictItemRequest);

    /**
     * Sends the whole update request as the POST body.
     */
    @PostMapping("/dict/detail/update")
    @ApiOperation("字典明细更新接口")
    @ApiVersion(group = "V1.0.0")
    Result updateDictItem(@Valid @RequestBody UpdateSysDictItemRequest sysDictItemRequest);

    /**
     * Deletion also uses POST with a JSON body rather than HTTP DELETE.
     */
    @PostMapping("/dict/detail/del")
    @ApiOperation("字典明细删除接口")
    @ApiVersion(group = "V1.0.0")
    Result delDictItem(@Valid @RequestBody DelSysDictItemRequest sysDictItemRequest);

}
