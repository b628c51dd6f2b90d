/*
 * Declares the Feign client for organization ICD10 diagnosis records on the idic service, with
 * every path under /orgDiagnosis. It follows the allergy client's layout: paging plus a page/count
 * statistics call, create, update and delete, the match-code review calls, change and increment
 * sync, code generation, and lookups by codes. Unlike the allergy client, its organization-scoped
 * batch lookup filters by ICD10 codes, not by names.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.OrgDiagnosisVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiagnosisDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface OrgDiagnosisClient {

     @PostMapping("/orgDiagnosis/page")
     @ApiOperation(value = " 分页获取机构ICD10诊断表", notes = " 分页获取机构ICD10诊断表")
     Result<Page<OrgDiagnosisDTO>> page(@RequestBody OrgDiagnosisVo orgDiagnosis);

     /**
      * The path says MatchStatisticsCode while the method says MatchCodeStatistics. The path is
      * what must agree with the server.
      */
     @PostMapping("/orgDiagnosis/getPageMatchStatisticsCodeByCondition")
     Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgDiagnosisVo vo);

     @PostMapping("/orgDiagnosis/getPageMatchCodeReviewByCondition")
     Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgDiagnosisVo vo);

     @PutMapping("/orgDiagnosis/updateReviewStatus")
     Result updateReviewStatus(@RequestBody OrgDiagnosisVo orgDiagnosisVo);

     @PutMapping("/orgDiagnosis/matchCodeOperation")
     Result matchCodeOperation(@RequestBody OrgDiagnosisVo orgDiagnosisVo);


     /**
      * The Vo is posted as the body. The server's reply is a single OrgDiagnosisDTO, not a page.
      */
     @PostMapping("/orgDiagnosis/nextData")
     @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
     Result<OrgDiagnosisDTO> nextData(@RequestBody OrgDiagnosisVo orgDiagnosisVo);



     @PostMapping("/orgDiagnosis")
     Result insert(@RequestBody OrgDiagnosisVo orgDiagnosis);

     @PutMapping("/orgDiagnosis")
     Result update(@RequestBody OrgDiagnosisVo orgDiagnosis);

     /**
      * pageCount returns a raw Result, so this interface fixes no shape for the count statistics.
      * Callers must interpret the untyped payload themselves.
      */
     @PostMapping("/orgDiagnosis/page/count")
     @ApiOperation(value = "分页查询机构ICD10诊断统计信息", notes = "分页查询机构ICD10诊断统计信息")
     Result pageCount(@RequestBody OrgDiagnosisVo orgDiagnosisVo);


     /**
      * The id travels as a query parameter on a DELETE that has no body.
      */
     @DeleteMapping("/orgDiagnosis")
     Result deleteById(@RequestParam("id") Long id);

     @PostMapping("/orgDiagnosis/syncChangeData")
     Result syncChangeData(@RequestBody OrgDiagnosisVo orgDiagnosisVo);

     /**
      * The whole list is posted as one JSON array in a single request.
      */
     @PostMapping("/orgDiagnosis/syncIncrementData")
     Result syncIncrementData(@RequestBody List<OrgDiagnosisVo> orgDiagnosisVos);

     /**
      * Returns the code as a String, as the allergy client's createUniqueCode does.
      */
     @GetMapping("/orgDiagnosis/createUniqueCode")
     Result<String> createUniqueCode();

     @GetMapping("/orgDiagnosis/getByCode")
     Result<OrgDiagnosisDTO> getByCode(@RequestParam("code") String code);

    @PostMapping("/orgDiagnosis/getByCodes")
    Result<List<OrgDiagnosisDTO>> getByCodes(@RequestBody List<String> codes);

    /**
     * orgCode is sent as a query parameter and icd10Codes as the JSON array body of the same POST,
     * so the server receives both in one request.
     */
    @PostMapping("/orgDiagnosis/getByOrgCodeAndCodes")
    Result<List<OrgDiagnosisDTO>> getByOrgCodeAndCodes(@RequestParam("orgCode") String orgCode, @RequestBody List<String> icd10Codes);
}
