/*
 * Declares the Feign client for orgHumanClass records on the idic service, with every path under
 * /orgHumanClass. It offers paged listing, a per-hospital statistics page, create, update and
 * delete, the match-code review calls, and batch lookups by codes or by organization and names.
 * Every read here uses POST or DELETE, so lookups pass their lists as JSON bodies.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.OrgHumanClassVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanClassDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanStatisticsDTO;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface OrgHumanClassClient {

     @PostMapping("/orgHumanClass/page")
     @ApiOperation(value = " 分页获取机构人群", notes = " 分页获取机构人群")
     Result<Page<OrgHumanClassDTO>> page(@RequestBody OrgHumanClassVo orgHumanClassVo);

     /**
      * This shares its Swagger text with page, but it returns OrgHumanStatisticsDTO rows rather
      * than OrgHumanClassDTO.
      */
     @PostMapping("/orgHumanClass/getHospitals")
     @ApiOperation(value = " 分页获取机构人群", notes = " 分页获取机构人群")
     Result<Page<OrgHumanStatisticsDTO>> getHospitals(@RequestBody OrgHumanClassVo orgHumanClassVo);


     /**
      * insert declares a raw Result and update a Result<Object>. Both leave the reply payload
      * untyped for the caller.
      */
     @PostMapping("/orgHumanClass")
     @ApiOperation(value = "新增机构人群", notes = "新增机构人群")
     Result insert(@Valid @RequestBody OrgHumanClassVo vo);

     @PutMapping("/orgHumanClass")
     @ApiOperation(value = "修改机构人群", notes = "修改机构人群")
     Result<Object> update(@Valid @RequestBody OrgHumanClassVo vo);


     /**
      * The path word order, MatchStatisticsCode, differs from the method name. Only the path must
      * match the server.
      */
     @PostMapping("/orgHumanClass/getPageMatchStatisticsCodeByCondition")
     Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgHumanClassVo orgHumanClassVo);

     @PostMapping("/orgHumanClass/getPageMatchCodeReviewByCondition")
     Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgHumanClassVo orgHumanClassVo);

     @PutMapping("/orgHumanClass/updateReviewStatus")
     Result updateReviewStatus(@RequestBody OrgHumanClassVo orgHumanClassVo);

     @PutMapping("/orgHumanClass/matchCodeOperation")
     Result matchCodeOperation(@RequestBody OrgHumanClassVo orgHumanClassVo);

     /**
      * The body is the full Vo. The reply is one OrgHumanClassDTO or an empty payload inside the
      * Result.
      */
     @PostMapping("/orgHumanClass/nextData")
     @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
     Result<OrgHumanClassDTO> nextData(@RequestBody OrgHumanClassVo orgHumanClassVo);

     /**
      * The id is a query parameter on a DELETE with no body.
      */
     @DeleteMapping("/orgHumanClass")
     Result deleteById(@RequestParam("id") Long id);

    @PostMapping("/orgHumanClass/getByCodes")
    Result<List<OrgHumanClassDTO>> getByCodes(@RequestBody List<String> codes);

    /**
     * orgCode is a query parameter and names is the JSON array body of the same POST.
     */
    @PostMapping("/orgHumanClass/getByOrgCodeAndNames")
    Result<List<OrgHumanClassDTO>> getByOrgCodeAndNames(@RequestParam("orgCode") String orgCode, @RequestBody List<String> names);
}
