/*
 * Feign client for the prescriptionCenter service that reads and maintains data dictionaries. One
 * GET lists the items recorded under a dictionary type. Four POSTs add a dictionary, add an item,
 * update an item and delete an item, each sending its request object as a JSON body. Those bodies
 * are marked @Valid for bean validation. All five methods sit in version group v1.2.2.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.AddSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.AddSysDictRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.DelSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.UpdateSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.response.QueryDictResponseDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * Data dictionary API
 * </p>
 */
@Api(description = "处方中心运营端服务接口")
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface SysDictClient {

    /**
     * The type fills the {type} path segment, so it is part of the URL rather than a query value;
     * the reply is the list of items under that type.
     */
    @GetMapping(value = "/dict/query/{type}")
    @ApiOperation(value = "字典明细查询接口")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_2)
    Result<List<QueryDictResponseDTO>> queryDictItems(@PathVariable(value = "type") String type);

    @PostMapping(value = "/dict/add")
    @ApiOperation(value = "字典项新增接口")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_2)
    Result addDict(@Valid @RequestBody AddSysDictRequest addSysDictRequest);

    /**
     * Adds one item to a dictionary; the item's fields come in AddSysDictItemRequest.
     */
    @PostMapping(value = "/dict/detail/add")
    @ApiOperation(value = "字典明细新增接口")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_2)
    Result addDictItem(@Valid @RequestBody AddSysDictItemRequest addSysDictItemRequest);

    /**
     * Changes an existing item, with the identifying and new values carried in
     * UpdateSysDictItemRequest.
     */
    @PostMapping(value = "/dict/detail/update")
    @ApiOperation(value = "字典明细更新接口")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_2)
    Result updateDictItem(@Valid @RequestBody UpdateSysDictItemRequest updateSysDictItemRequest);

    /**
     * Deletion is done with a POST and a JSON body, not an HTTP DELETE, so the item to remove is
     * named inside DelSysDictItemRequest.
     */
    @PostMapping(value = "/dict/detail/del")
    @ApiOperation(value = "字典明细删除接口")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_2)
    Result delDictItem(@Valid @RequestBody DelSysDictItemRequest delSysDictItemRequest);

}
