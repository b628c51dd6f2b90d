/*
 * Declares a Spring Cloud OpenFeign client whose methods each turn into an HTTP call to the
 * service registered as idic, every path sitting under /orgAllergyInfo. The calls cover paged
 * listing and per-hospital statistics; create, update and delete; a match-code review set
 * (statistics, review list, status change, match operation, next record); change and increment
 * sync; code generation; and lookups by codes or by names. Each reply is wrapped in the shared
 * Result envelope, with a MyBatis-Plus Page for the paged calls.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.OrgAllergyInfoVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyStatisticsDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign resolves the value as a service id. With circuit breaking enabled, a failed call is
 * answered by an object from the fallbackFactory rather than by a hand-written fallback.
 */
@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface OrgAllergyInfoClient {

	/**
	 * The request object travels as the JSON body of a POST. It carries both the filters and the
	 * paging fields, and the JSON reply must deserialize into a MyBatis-Plus Page.
	 */
	@PostMapping("/orgAllergyInfo/page")
	@ApiOperation(value = " 分页获取机构过敏史", notes = " 分页获取机构过敏史")
	Result<Page<OrgAllergyInfoDTO>> page(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	@PostMapping("/orgAllergyInfo/getHospitals")
	@ApiOperation(value = "机构过敏史统计", notes = "机构过敏史统计")
	Result<Page<OrgAllergyStatisticsDTO>> getHospitals(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	@PostMapping("/orgAllergyInfo")
	@ApiOperation(value = "新增机构过敏史", notes = "新增机构过敏史")
	Result insert(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	@PutMapping("/orgAllergyInfo")
	@ApiOperation(value = "修改机构过敏史", notes = "修改机构过敏史")
	Result update(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	/**
	 * The URL reads getPageMatchStatisticsCodeByCondition while the method name reads
	 * MatchCodeStatistics. Only the path and the HTTP verb must match the server, so renaming the
	 * method is harmless but editing the path breaks the call.
	 */
	@PostMapping("/orgAllergyInfo/getPageMatchStatisticsCodeByCondition")
	Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	@PostMapping("/orgAllergyInfo/getPageMatchCodeReviewByCondition")
	Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	@PutMapping("/orgAllergyInfo/updateReviewStatus")
	Result updateReviewStatus(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	@PutMapping("/orgAllergyInfo/matchCodeOperation")
	Result matchCodeOperation(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	@PostMapping("/orgAllergyInfo/nextData")
	Result<OrgAllergyInfoDTO> nextData(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	/**
	 * The id goes as a query parameter on a bodiless DELETE. The raw Result leaves the reply
	 * payload untyped for callers.
	 */
	@DeleteMapping("/orgAllergyInfo")
	Result deleteById(@RequestParam("id") Long id);

	@PostMapping("/orgAllergyInfo/syncChangeData")
	Result syncChangeData(@RequestBody OrgAllergyInfoVo orgAllergyInfoVo);

	/**
	 * The whole list is sent as one JSON array in a single request.
	 */
	@PostMapping("/orgAllergyInfo/syncIncrementData")
	Result syncIncrementData(@RequestBody List<OrgAllergyInfoVo> orgAllergyInfoVos);

	/**
	 * This endpoint answers with the new code as a String, like the diagnosis endpoint of the same
	 * name.
	 */
	@GetMapping("/orgAllergyInfo/createUniqueCode")
	Result<String> createUniqueCode();

	@GetMapping("/orgAllergyInfo/getByCode")
	Result<OrgAllergyInfoDTO> getByCode(@RequestParam("code") String code);

    @PostMapping("/orgAllergyInfo/getByCodes")
    Result<List<OrgAllergyInfoDTO>> getByCodes(@RequestBody List<String> codes);

    /**
     * orgCode rides in the query string while names is the JSON array body of the same POST. The
     * server needs both parts to bind the call.
     */
    @PostMapping("/orgAllergyInfo/getByOrgCodeAndNames")
    Result<List<OrgAllergyInfoDTO>> getByOrgCodeAndNames(@RequestParam("orgCode") String orgCode, @RequestBody List<String> names);
}
