/*
 * Declares the remote contract for organisation drug-route records held by the service registered
 * as idic. Spring Cloud OpenFeign turns each annotated method into an HTTP call to a path under
 * /orgUseDrugRoute and decodes the reply into the common Result wrapper. Most queries and edits
 * send one OrgUseDrugRouteVo as a JSON body, so a single request type carries filters, paging
 * fields or record data depending on the endpoint, and paged answers come back as MyBatis-Plus
 * Page objects. Delete, the sync-delete call and the code lookup instead pass plain values as the
 * query parameters named in each @RequestParam. When Feign fallbacks are enabled, failed calls go
 * to the fallback factory named in the annotation. The @ApiOperation annotations are Swagger
 * documentation metadata and do not change the requests Feign sends.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.OrgUseDrugRouteVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgRouteStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;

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

/**
 * 机构给药途径接口
 */
@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface OrgUseDrugRouteClient {

    /**
     * 分页查询机构给药途径
     * @param queryOrgUseDrugRouteByPageVo
     * @return Page<OrgUseDrugRouteDTO>
     */
    @PostMapping(value = "/orgUseDrugRoute/page")
    @ApiOperation(value = " 分页机构给药途径信息-带参", notes = " 分页查询机构给药途径信息-带参")
    public Result<Page<OrgUseDrugRouteDTO>> page(@RequestBody OrgUseDrugRouteVo queryOrgUseDrugRouteByPageVo);

    /**
     * 各个机构给药途径统计
     * @param queryOrgUseDrugRouteByPageVo
     * @return Page<OrgRouteStatisticsDTO>
     */
    @PostMapping(value = "/orgUseDrugRoute/getHospitals")
    @ApiOperation(value = "各个机构给药途径统计", notes = "各个机构给药途径统计")
    public Result<Page<OrgRouteStatisticsDTO>> getHospitals(@RequestBody OrgUseDrugRouteVo queryOrgUseDrugRouteByPageVo);

    /**
     * 新增机构给药途径
     * @param orgUseDrugRouteDTO
     * @return orgUseDrugRouteDTO
     */
    @ApiOperation(value = " 新增机构给药途径", notes = " 新增机构给药途径-post传参，application/json 协议")
    @PostMapping(value = "/orgUseDrugRoute")
    Result<OrgUseDrugRouteDTO> insert(@Valid @RequestBody OrgUseDrugRouteVo orgUseDrugRouteDTO);

    /**
     * 修改机构给药途径
     * @param orgUseDrugRouteDTO
     * @return
     */
    @ApiOperation(value = " 修改机构给药途径", notes = " 修改机构给药途径Put传参")
    @PutMapping(value = "/orgUseDrugRoute")
    Result<Object> update(@Valid @RequestBody OrgUseDrugRouteVo orgUseDrugRouteDTO);
    
    /**
     * 删除机构给药途径
     * @param id
     * @return
     */
    @ApiOperation(value = " 删除机构给药途径", notes = " 删除机构给药途径Put传参")
    @DeleteMapping(value = "/orgUseDrugRoute")
    Result<OrgUseDrugRouteDTO> delete(@RequestParam("id") Long id);

    /**
     * 获取在配码列表
     *
     * @param vo
     * @return
     */
    @PostMapping("/orgUseDrugRoute/getPageMatchStatisticsCodeByCondition")
    Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgUseDrugRouteVo vo);

    /**
     * 获取待审核列表
     *
     * @param vo
     * @return
     */
    @PostMapping("/orgUseDrugRoute/getPageMatchCodeReviewByCondition")
    Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgUseDrugRouteVo vo);

    /***
     * 修改待审核状态
     *
     * @param vo
     * @return
     */
    @PutMapping("/orgUseDrugRoute/updateReviewStatus")
    Result updateReviewStatus(@RequestBody OrgUseDrugRouteVo vo);

    /**
     * 审核/邀审/挂起操作
     *
     * @param vo
     * @return
     */
    @PutMapping("/orgUseDrugRoute/matchCodeOperation")
    Result matchCodeOperation(@RequestBody OrgUseDrugRouteVo vo);

    /**
     * 查询最优先下一条数据
     *
     * @param queryOrgUseDrugRouteByPageVo
     * @return
     */
    @PostMapping(value = "/orgUseDrugRoute/nextData")
    @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
    Result<OrgUseDrugRouteDTO> nextData(@RequestBody OrgUseDrugRouteVo queryOrgUseDrugRouteByPageVo);

    /**
     * 同步机构用药途径变更数据
     * @param vo
     * @return
     */
    @PostMapping(value = "/orgUseDrugRoute/syncChangeData")
    Result syncChangeData(@RequestBody OrgUseDrugRouteVo vo);


    /**
     * 同步机构用药途径增量数据
     * @param list
     * @return
     */
    @PostMapping(value = "/orgUseDrugRoute/syncIncrementData")
    Result syncIncrementData(@RequestBody List<OrgUseDrugRouteVo> list);


    /**
     * 同步机构用药途径删除数据
     * @param orgCode attrCode
     * @return
     */
    @GetMapping(value = "/orgUseDrugRoute/syncDeleteData")
    Result syncDeleteData(@RequestParam("orgCode") String orgCode,@RequestParam("attrCode") String attrCode);

    /**
     * Looks up a single route by its code with a GET request. The argument is URL-encoded into the
     * query parameter code, not sent as a body as in the POST search methods above, and the data
     * field of the reply is decoded as one OrgUseDrugRouteDTO. The other clients in this package
     * expose getByCode endpoints built the same way, each under its own path prefix.
     */
    @ApiOperation(value = "根据code查询单个途径", notes = "get请求")
    @GetMapping(value = "/orgUseDrugRoute/getByCode")
    Result<OrgUseDrugRouteDTO> getByCode(@RequestParam("code") String code);
}
