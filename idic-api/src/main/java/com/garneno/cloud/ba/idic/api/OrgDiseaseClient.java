/*
 * Declares the Feign client for organization disease records on the idic service, with every path
 * under /orgDisease. Alongside paging, create, update and delete, and the match-code review calls
 * shared with the other org clients, it has a page of diseases joined with diagnoses, a statistics
 * page served from /count, and a filter-based call that returns an unpaged List. Lookups by code
 * come singly through a GET query parameter, or in batch as a POSTed JSON array.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.OrgDiseaseVo;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiseaseDTO;
import com.garneno.cloud.ba.idic.model.response.orgdisease.CountDTO;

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
public interface OrgDiseaseClient{

     @PostMapping("/orgDisease/page")
     @ApiOperation(value = " 分页获取机构疾病表", notes = " 分页获取机构疾病表")
     Result<Page<OrgDiseaseDTO>> page(@RequestBody OrgDiseaseVo orgDiseaseVo);

     /**
      * Rows come back as DiseaseAndDiagnosisDTO rather than OrgDiseaseDTO. Pages from this call
      * and from page therefore hold different types and cannot be mixed.
      */
     @PostMapping("/orgDisease/pageContainsDiagnosis")
     Result<Page<DiseaseAndDiagnosisDTO>> pageContainsDiagnosis(@RequestBody OrgDiseaseVo orgDiseaseVo);

     /**
      * The path is /orgDisease/count while the method is pageCount. The reply is a Page of
      * CountDTO.
      */
     @PostMapping("/orgDisease/count")
     @ApiOperation(value = " 分页获取机构疾病统计", notes = " 分页获取机构疾病统计")
     Result<Page<CountDTO>> pageCount(@RequestBody OrgDiseaseVo orgDiseaseVo);

     /**
      * The path spells MatchStatisticsCode while the method name spells MatchCodeStatistics. The
      * path has to agree with the server.
      */
     @PostMapping("/orgDisease/getPageMatchStatisticsCodeByCondition")
     Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgDiseaseVo orgDiseaseVo);

     @PostMapping("/orgDisease/getPageMatchCodeReviewByCondition")
     Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgDiseaseVo orgDiseaseVo);

     @PutMapping("/orgDisease/updateReviewStatus")
     Result updateReviewStatus(@RequestBody OrgDiseaseVo orgDiseaseVo);

     @PutMapping("/orgDisease/matchCodeOperation")
     Result matchCodeOperation(@RequestBody OrgDiseaseVo orgDiseaseVo);

     @PostMapping("/orgDisease/nextData")
     @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
     Result<OrgDiseaseDTO> nextData(@RequestBody OrgDiseaseVo orgDiseaseVo);

     @PostMapping("/orgDisease")
     @ApiOperation(value = "疾病管理-新增", notes = "疾病管理-新增")
     Result insert(@RequestBody OrgDiseaseVo orgDisease);


     @PutMapping("/orgDisease")
     @ApiOperation(value = "疾病管理-修改", notes = "疾病管理-修改")
     Result update(@RequestBody OrgDiseaseVo orgDisease);

     @DeleteMapping("/orgDisease")
     Result deleteById(@RequestParam("id") Long id);

     /**
      * The code is sent as a query parameter on a GET, so it appears in the URL.
      */
     @GetMapping("/orgDisease/getByCode")
     Result<OrgDiseaseDTO> getByCode(@RequestParam("code") String code);

     /**
      * This takes the same request object as page but answers with a plain List instead of a Page.
      */
     @PostMapping("/orgDisease/listByParams")
     Result<List<OrgDiseaseDTO>> listByParams(@RequestBody OrgDiseaseVo orgDiseaseVo);

    @PostMapping("/orgDisease/getByCodes")
    Result<List<OrgDiseaseDTO>> getByCodes(@RequestBody List<String> codes);

    /**
     * orgCode goes in the query string and codes goes as the JSON array body of one POST.
     */
    @PostMapping("/orgDisease/getByOrgCodeAndCodes")
    Result<List<OrgDiseaseDTO>> getByOrgCodeAndCodes(@RequestParam("orgCode") String orgCode, @RequestBody List<String> codes);
}
