/*
 * Declares a Feign client for the institutionCenter service's /institutionInfo endpoints, all sent
 * as POST, covering paged institution queries, institution detail and several dictionary lookups.
 * Its contextId gives it a Spring context and bean name of its own, apart from other clients that
 * target the same service name. Responses mix typed wrappers, such as Result of IPage or of
 * PageResponse, with the untyped Result, so the payload type a caller gets differs per method.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.DictInfoVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionQueryVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PageInstitutionInfoInSuccessdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoBo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoDetail;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoRst;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * 机构信息 feign接口
 * </p>
 *
 */
@Api(tags = "机构信息")
@FeignClient(value = "institutionCenter", contextId = "institutionInfoClient", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionInfoClient {
	/**
	 * Returns a MyBatis-Plus IPage, whereas the usable-org and reviewed-institution queries return
	 * PageResponse, so their callers read page data through different types.
	 */
	@PostMapping(value = "/institutionInfo/queryPage")
	@ApiOperation(value = "查询机构信息", notes = "查询机构信息")
	Result<IPage<InstitutionInfoBo>> queryPage(@RequestBody @Valid InstitutionInfoVO vo) throws Exception;

	/**
	 * Takes the same InstitutionInfoVO as queryPage but, unlike it, declares no checked exception.
	 */
	@PostMapping(value = "/institutionInfo/queryPageUsableOrg")
	@ApiOperation(value = "查询可用机构信息", notes = "查询机构信息")
	Result<PageResponse<InstitutionInfoBo>> queryPageUsableOrg(@RequestBody @Valid InstitutionInfoVO vo);

	@PostMapping(value = "/institutionInfo/getPageInstitutionInfoInSuccessd")
	@ApiOperation(value = "查询已审核的机构列表信息 （cdss调用）")
	@ApiVersion(group = "V1.0.0")
	Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(@RequestBody PageInstitutionInfoInSuccessdVo vo);

	@PostMapping(value = "/institutionInfo/queryDetail")
	@ApiOperation(value = "查询机构详情", notes = "查询机构详情")
	Result<InstitutionInfoDetail> queryDetail(@RequestBody InstitutionInfoVO vo) throws Exception;

	@PostMapping(value = "/institutionInfo/queryDict")
	@ApiOperation(value = "查询字典详情", notes = "查询机构详情")
	Result queryDict(@RequestBody OpenMasterDataQueryReq reqVo);

	@PostMapping(value = "/institutionInfo/queryCityDict")
	@ApiOperation(value = "查询省市区字典信息", notes = "查询省市区字典信息")
	Result queryCityDict(OpenMasterDataQueryReq reqVo);

	/**
	 * The operation text lists the dictionary type code for each category, and marks the
	 * affiliated-region category as not yet settled.
	 */
	@PostMapping(value = "/institutionInfo/queryDictCascade")
	@ApiOperation(value = "查询机构相关字典信息——支持级联（互联网医院调用) 字典类型 机构类型-D0312004 " +
		"机构性质-D0312016 服务对象-D0312013 " +
		"隶属地区-暂不明确 机构等级-D0312003 医院类型-D0312004 所属地区-D0303002")
	@ApiVersion(group = "V1.0.0")
	Result queryDictCascade(@RequestBody OpenMasterDataQueryReq reqVo);

	/**
	 * Unlike the other dictionary methods, it takes a DictInfoVo and returns a typed list of
	 * OpenDataResp.
	 */
	@ApiOperation("机构信息的字典服务（幂健康调用）")
	@PostMapping("/institutionInfo/getDictInfo")
	@ApiVersion(group = "V1.0.0")
	Result<List<OpenDataResp>> getDictInfo(@RequestBody DictInfoVo vo);

	@ApiOperation("查询机构列表（幂健康调用）")
	@PostMapping("/institutionInfo/getListByNameAndState")
	@ApiVersion(group = "V1.0.0")
	Result<InstitutionInfoRst> getListByNameAndState(@RequestBody @Validated InstitutionQueryVo vo) throws Exception;

	/**
	 * Sends a POST with no body and returns the untyped Result.
	 */
	@ApiOperation("机构信息的树状字典服务（幂健康调用）")
	@PostMapping("/institutionInfo/tree")
	@ApiVersion(group = "V1.0.0")
	Result tree();

}
