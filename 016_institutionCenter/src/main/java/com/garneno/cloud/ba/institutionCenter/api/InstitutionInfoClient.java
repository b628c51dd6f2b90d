/*
 * Declares a Feign client for the institutionInfo endpoints of the institutionCenter service, and
 * every call is a POST. Three paged queries take a filter object, and one returns a detail record.
 * Dictionary lookups either reuse OpenMasterDataQueryReq in plain, city and cascading forms, or
 * take a DictInfoVo for a typed list of OpenDataResp. A save call sends the same
 * InstitutionInfoAuditDetails type that the audit client adds. The paged calls differ in wrapper:
 * queryPage yields a MyBatis-Plus IPage, while the others yield PageResponse.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.DictInfoVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.PageInstitutionInfoInSuccessdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoBo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoDetail;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersionConstant;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = "机构信息", description = "机构信息")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionInfoClient {

    /**
     * Paging comes back as IPage here, so callers cannot treat it like the PageResponse returned
     * by the next two queries.
     */
    @PostMapping(value = "/institutionInfo/queryPage")
    @ApiOperation(value = "查询机构信息", notes = "查询机构信息")
    Result<IPage<InstitutionInfoBo>> queryPage(@RequestBody @Valid InstitutionInfoVO infoVO) throws Exception;

    /**
     * This call takes the same validated VO as queryPage but hits a separate endpoint and returns
     * a PageResponse.
     */
    @PostMapping(value = "/institutionInfo/queryPageUsableOrg")
    @ApiOperation(value = "查询可用机构信息", notes = "查询机构信息")
    public Result<PageResponse<InstitutionInfoBo>> queryPageUsableOrg(@RequestBody @Valid InstitutionInfoVO infoVO);

    /**
     * This call belongs to the INSTITUTION_CENTER_A version group and takes its own paging VO
     * without validation.
     */
    @PostMapping(value = "/institutionInfo/getPageInstitutionInfoInSuccessd")
    @ApiOperation(value = "查询已审核的机构信息", notes = "查询已审核的机构信息")
    @ApiVersion(group = ApiVersionConstant.INSTITUTION_CENTER_A)
    Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(@RequestBody PageInstitutionInfoInSuccessdVo pageVo);

    /**
     * The detail query reuses the list-query VO as its request body and returns a typed
     * InstitutionInfoDetail.
     */
    @PostMapping(value = "/institutionInfo/queryDetail")
    @ApiOperation(value = "查询机构详情", notes = "查询机构详情")
    Result<InstitutionInfoDetail> queryDetail(@RequestBody InstitutionInfoVO infoVO) throws Exception;

    @PostMapping(value = "/institutionInfo/queryDict")
    @ApiOperation(value = "查询字典详情", notes = "查询机构详情")
    Result queryDict(@RequestBody OpenMasterDataQueryReq queryReq);

    @PostMapping(value = "/institutionInfo/queryCityDict")
    @ApiOperation(value = "查询省市区字典信息", notes = "查询省市区字典信息")
    Result queryCityDict(OpenMasterDataQueryReq queryReq);

    /**
     * This call takes the same request type as queryDict but is served by the cascade endpoint.
     */
    @PostMapping(value = "/institutionInfo/queryDictCascade")
    @ApiOperation(value = "查询机构相关字典信息——支持级联", notes = "查询机构相关字典信息——支持级联")
    Result queryDictCascade(@RequestBody OpenMasterDataQueryReq queryReq);


    @PostMapping(value = "/institutionInfo/save")
    @ApiOperation(value = "保存", notes = "保存机构信息")
    Result save(@RequestBody InstitutionInfoAuditDetails variableRequest) throws Exception;

    /**
     * Unlike the OpenMasterDataQueryReq lookups, whose Result is raw, this call's Result is typed
     * as a list of OpenDataResp.
     */
    @ApiOperation(value = "机构信息的字典服务", notes = "机构字段")
    @PostMapping("/institutionInfo/getDictInfo")
    @ApiVersion(group = ApiVersionConstant.INSTITUTION_CENTER_A)
    public Result<List<OpenDataResp>> getDictInfo(@RequestBody DictInfoVo dictInfoVo);
}
