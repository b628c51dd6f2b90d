/*
 * Declares the Feign client for organization drug-use frequency records on the idic service, with
 * every path under /orgUseDrugFrequency. Besides paging, per-hospital statistics, create, update
 * and delete, and the match-code review calls, it can fetch a single record by id or code through
 * GET query parameters. It also has three sync calls: change sync posts one Vo, increment sync
 * posts a list, and delete sync is a GET keyed by orgCode and attrCode.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.OrgUseDrugFrequencyVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgFrequencyStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface OrgUseDrugFrequencyClient {

    /**
     * The Vo is posted as the JSON body and carries both the filters and the paging fields. The
     * reply must deserialize into a MyBatis-Plus Page.
     */
    @PostMapping("/orgUseDrugFrequency/page")
    @ApiOperation(value = " 分页机构给药频次信息-带参", notes = " 分页查询机构给药频次信息-带参")
    Result<Page<OrgUseDrugFrequencyDTO>> page(@RequestBody OrgUseDrugFrequencyVo orgUseDrugFrequencyVo);


    @PostMapping("/orgUseDrugFrequency/getHospitals")
    @ApiOperation(value = "频次维护的机构列表", notes = "频次维护")
    Result<Page<OrgFrequencyStatisticsDTO>> getHospitals(@RequestBody OrgUseDrugFrequencyVo orgUseDrugFrequencyVo);

    /**
     * The id is sent as a query parameter on a GET. The reply is one OrgUseDrugFrequencyDTO inside
     * the Result.
     */
    @GetMapping("/orgUseDrugFrequency/getById")
    @ApiOperation(value = "根据主键id查询单个频次", notes = "get请求")
    Result<OrgUseDrugFrequencyDTO> getById(@RequestParam("id") Long id);

    @GetMapping("/orgUseDrugFrequency/getByCode")
    @ApiOperation(value = "根据code查询单个频次", notes = "get请求")
    Result<OrgUseDrugFrequencyDTO> getByCode(@RequestParam("code") String code);


    /**
     * Both insert and update return Result<Object>, so callers get an untyped payload. The Vo is
     * posted as JSON.
     */
    @ApiOperation(value = " 新增机构给药频次", notes = " 新增机构给药频次-post传参，application/json 协议")
    @PostMapping("/orgUseDrugFrequency")
    Result<Object> insert(@Valid @RequestBody OrgUseDrugFrequencyVo vo);


    @ApiOperation(value = " 修改机构给药频次", notes = " 修改机构给药频次Put传参")
    @PutMapping("/orgUseDrugFrequency")
    Result<Object> update(@Valid @RequestBody OrgUseDrugFrequencyVo vo);

    /**
     * Unlike the other org clients, this delete is named delete and its reply is typed as the DTO.
     * The id still travels as a query parameter on a bodiless DELETE.
     */
    @ApiOperation(value = " 删除机构给药频次", notes = " 删除机构给药频次Put传参")
    @DeleteMapping("/orgUseDrugFrequency")
    Result<OrgUseDrugFrequencyDTO> delete(@RequestParam("id") Long id);

    @ApiOperation(value = "频次配码查询")
    @PostMapping("/orgUseDrugFrequency/getPageMatchCodeByCondition")
    Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeByCondition(OrgUseDrugFrequencyVo vo);


    @ApiOperation(value = " 配码操作", notes = " 配码操作")
    @PutMapping("/orgUseDrugFrequency/matchCodeOperation")
    Result matchCodeOperation(@RequestBody OrgUseDrugFrequencyVo vo);

    @ApiOperation(value = "频次配码审核查询")
    @PostMapping("/orgUseDrugFrequency/getPageMatchCodeReviewByCondition")
    Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgUseDrugFrequencyVo vo);

    @ApiOperation(value = " 修改机构给药频次审核状态", notes = " 修修改机构给药频次审核状态Put传参")
    @PutMapping("/orgUseDrugFrequency/updateReviewStatus")
    Result updateReviewStatus(@RequestBody OrgUseDrugFrequencyVo orgUseDrugFrequencyVo);

    /**
     * The Vo is posted as the body. A single OrgUseDrugFrequencyDTO comes back inside the Result.
     */
    @PostMapping("/orgUseDrugFrequency/nextData")
    @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
    Result<OrgUseDrugFrequencyDTO> nextData(@RequestBody OrgUseDrugFrequencyVo orgUseDrugFrequencyVo);

    @PostMapping("/orgUseDrugFrequency/syncChangeData")
    Result syncChangeData(@RequestBody OrgUseDrugFrequencyVo orgUseDrugFrequencyVo);

    /**
     * The whole list is sent as one JSON array in a single POST.
     */
    @PostMapping("/orgUseDrugFrequency/syncIncrementData")
    Result syncIncrementData(@RequestBody List<OrgUseDrugFrequencyVo> orgUseDrugFrequencyDTOS);

    /**
     * This is a GET with no body, so orgCode and attrCode both travel as query parameters in the
     * URL. Both are named request parameters, so each must be supplied.
     */
    @GetMapping("/orgUseDrugFrequency/syncDeleteData")
    Result syncDeleteData(@RequestParam("orgCode") String orgCode,@RequestParam("attrCode") String attrCode);
}
