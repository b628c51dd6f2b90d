/*
 * REST endpoints for organisation administration-route records: paged lookups and statistics,
 * create/update/delete, code matching and review, and batch sync of changed, new and deleted
 * entries. Most handlers map the request object to a DTO with OrgUseDrugRouteAssembler, log the
 * request as JSON, call the service and wrap the outcome in Result. Insert and update hand a
 * ServiceCallback to ServiceTemplate. Its check() does validation and duplicate detection on the
 * ext_code and org_code pair, and its executeService() does the write. The only shared state is
 * the two injected collaborators.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.OrgUseDrugRouteClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugRoutePo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgUseDrugRouteService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.OrgUseDrugRouteAssembler;
import com.garneno.cloud.ba.idic.model.request.OrgUseDrugRouteVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgRouteStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构给药途径信息表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags="机构给药途径信息表（对接：张三）")
public class OrgUseDrugRouteController implements OrgUseDrugRouteClient {
    /**
     * Used by most handlers to log the incoming request object serialised as JSON, not the DTO
     * built from it.
     */
    private static final Logger log = LoggerFactory.getLogger(OrgUseDrugRouteController.class);

    /**
     * Backs every handler. It serves MyBatis-Plus count and getById queries on OrgUseDrugRoutePo
     * as well as the DTO-level operations.
     */
    @Autowired
    private IOrgUseDrugRouteService orgUseDrugRouteService;

    /**
     * Runs the callbacks built by insert and update and produces the Result those two methods
     * return.
     */
    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * 分页查询机构给药途径
     */
    @ApiOperation(value = "分页查询机构给药途径", notes = "分页查询机构给药途径")
    public Result<Page<OrgUseDrugRouteDTO>> page(OrgUseDrugRouteVo vo) {
        OrgUseDrugRouteDTO dto = OrgUseDrugRouteAssembler.toDTO(vo);
        log.info("分页查询机构给药途径：{}", JsonUtil.toJSON(vo));
        // The page returned by the service goes into Result.success as is; an empty page is still
        // a success.
        return Result.success(orgUseDrugRouteService.pageByCondition(dto));
    }

    /**
     * 分页查询机构给药途径统计
     */
    @ApiOperation(value = "分页查询机构给药途径统计", notes = "分页查询机构给药途径统计")
    public Result<Page<OrgRouteStatisticsDTO>> getHospitals(OrgUseDrugRouteVo vo) {
        OrgRouteStatisticsDTO dto = OrgUseDrugRouteAssembler.toHospitalDTO(vo);
        log.info("分页查询机构给药途径统计：{}", JsonUtil.toJSON(vo));
        return Result.success(orgUseDrugRouteService.getHospitals(dto));
    }

    /**
     * 新增机构给药途径信息
     */
    @ApiOperation(value = "新增机构给药途径信息", notes = "新增机构给药途径信息")
    public Result insert(OrgUseDrugRouteVo vo) {
        log.info("新增机构给药途径信息:{}", JsonUtil.toJSON(vo));
        // executeService may return either the saved DTO or a Result.failure object as its value,
        // so the template receives a Result rather than an exception when the save yields nothing.
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            public void check() {
                AssertUtil.notEmpty(vo.getName());
                AssertUtil.notEmpty(vo.getExtCode());
                AssertUtil.notEmpty(vo.getOrgCode());
                AssertUtil.notEmpty(vo.getOrgName());

                // Uniqueness is per organisation. If ext_code "A1" already exists under org "H01",
                // the count is 1 and DUPLICATE_CONTENT is thrown, while "A1" under "H02" passes.
                QueryWrapper<OrgUseDrugRoutePo> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("ext_code",vo.getExtCode());
                queryWrapper.eq("org_code",vo.getOrgCode());
                int count = orgUseDrugRouteService.count(queryWrapper);
                if(count>0){
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
                }

            }

            @Override
            public Object  executeService() {
                OrgUseDrugRouteDTO dto = OrgUseDrugRouteAssembler.toDTO(vo);
                OrgUseDrugRouteDTO routeDTO = orgUseDrugRouteService.save(dto);
                // ObjectUtils.isEmpty treats a null DTO as empty, so a save that returns null
                // becomes BUSINESS_OPERATE_EXCEPTION.
                return ObjectUtils.isEmpty(routeDTO)?Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION):routeDTO;}
        });
    }

    /**
     * 修改机构给药途径信息
     */
    @ApiOperation(value = "修改机构给药途径信息", notes = "修改机构给药途径信息")
    public Result<Object> update(OrgUseDrugRouteVo vo) {
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            public void check() {
                // Only the id is required here. When ext_code is given, the pair with the org code
                // (the stored one if none is given) must not already belong to another record.
                AssertUtil.notNull(vo.getId());
                if (StringUtils.isNotBlank(vo.getExtCode())) {
                    // A blank org code in the request falls back to the stored record's org code.
                    // If no record has that id, the comparison runs against null.
                    String orgCode = vo.getOrgCode();
                    if (StringUtils.isBlank(orgCode)) {
                        OrgUseDrugRoutePo current = orgUseDrugRouteService.getById(vo.getId());
                        orgCode = current == null ? null : current.getOrgCode();
                    }
                    QueryWrapper<OrgUseDrugRoutePo> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("ext_code", vo.getExtCode());
                    queryWrapper.eq("org_code", orgCode);
                    // Excluding the record's own id lets an update resend its current ext_code
                    // without colliding with itself.
                    queryWrapper.ne("id", vo.getId());
                    if (orgUseDrugRouteService.count(queryWrapper) > 0) {
                        throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
                    }
                }
            }

            @Override
            public Object executeService() {
                OrgUseDrugRouteDTO dto = OrgUseDrugRouteAssembler.toDTO(vo);
                // The service reports affected rows; zero, for example when no row has that id, is
                // mapped to BUSINESS_OPERATE_EXCEPTION.
                return orgUseDrugRouteService.update(dto)>0?Result.success():Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
            }
        });
    }

    /**
     * 删除机构给药途径信息
     */
    @ApiOperation(value = "删除机构给药途径信息", notes = "删除机构给药途径信息")
    public Result<OrgUseDrugRouteDTO> delete(@RequestParam("id") Long id) {
        log.info("删除机构给药途径:{}", id);
        // removeById yields false when nothing was removed, such as for an unknown id, and that
        // becomes a failure Result.
        return orgUseDrugRouteService.removeById(id) ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    /**
     * 分页获取机构给药途径配码统计
     */
    @ApiOperation(value = "分页获取机构给药途径配码统计", notes = "分页获取机构给药途径配码统计")
    public Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgUseDrugRouteVo vo) {
        // Unlike page and getHospitals, this handler and the next three read the request from the
        // JSON body.
        MatchCodeStatisticsDTO dto = OrgUseDrugRouteAssembler.toMatchCodeDTO(vo);
        log.info("分页获取机构给药途径配码统计-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgUseDrugRouteService.pageMatchCodeStatisticsByCondition(dto));
    }

    /**
     * 机构给药途径配码操作
     *
     */
    @ApiOperation(value = "机构给药途径配码操作", notes = "机构给药途径配码操作")
    public Result matchCodeOperation(@RequestBody OrgUseDrugRouteVo vo) {
        OrgUseDrugRouteDTO dto = OrgUseDrugRouteAssembler.toMatchCodeOperationDTO(vo);
        log.info("机构给药途径配码操作-带参:{}", JsonUtil.toJSON(vo));
        // The service returns a count here; any positive value is success and zero is
        // BUSINESS_OPERATE_EXCEPTION.
        return orgUseDrugRouteService.pageMatchCodeOperationCondition(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    /**
     * 分页查询机构给药途径配码审核信息
     */
    @ApiOperation(value = "分页查询机构给药途径配码审核信息", notes = "分页查询机构给药途径配码审核信息")
    public Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgUseDrugRouteVo vo) {
        MatchCodeReviewStatisticsDTO dto = OrgUseDrugRouteAssembler.toMatchCodeReviewDTO(vo);
        log.info("分页查询机构给药途径配码审核信息-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgUseDrugRouteService.pageMatchCodeReviewByCondition(dto));
    }

    /**
     * 修改机构给药途径审核状态
     */
    @ApiOperation(value = "修改机构给药途径审核状态", notes = "修改机构给药途径审核状态")
    @Trimmed
    public Result updateReviewStatus (@RequestBody OrgUseDrugRouteVo infoVo) {
        // The review status update reuses the plain toDTO mapping rather than a dedicated
        // assembler method.
        OrgUseDrugRouteDTO dto = OrgUseDrugRouteAssembler.toDTO(infoVo);
        log.info("修改机构给药途径审核状态带参:{}", JsonUtil.toJSON(infoVo));
        return orgUseDrugRouteService.updateReviewStatus(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    /**
     * 审核配码下一条数据
     */
    @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
    public Result<OrgUseDrugRouteDTO> nextData(OrgUseDrugRouteVo vo) {
        OrgUseDrugRouteDTO dto = OrgUseDrugRouteAssembler.toDTO(vo);
        log.info("审核配码下一条数据-带参:{}", JsonUtil.toJSON(vo));
        OrgUseDrugRouteDTO next = orgUseDrugRouteService.nextData(dto);
            // A blank code on the returned DTO means no record is left to process. The failure
            // message depends on functionOperation: "MatchCode" yields the no-data-left-to-match
            // text, "Review" the no-data-left-to-review text, and any other value an empty
            // message.
            if(StringUtils.isBlank(next.getCode())){
                String msg="";
                if ("MatchCode".equals(vo.getFunctionOperation())){
                    msg = "已无待配码数据";
                }else if("Review".equals(vo.getFunctionOperation())){
                    msg = "已无待审核数据";
                }
                return Result.failure(msg);
            }
        return Result.success(next);
    }

    /**
     * 同步给药频次变更数据
     */
    @ApiOperation(value = "同步给药频次变更数据", notes = "同步给药频次变更数据")
    public Result syncChangeData(OrgUseDrugRouteVo vo){
        // Whatever the service returns is wrapped in success without inspection.
        OrgUseDrugRouteDTO dto = OrgUseDrugRouteAssembler.toDTO(vo);
        return Result.success(orgUseDrugRouteService.syncChangeData(dto));
    }

    /**
     * 批量同步给药频次增量数据
     */
    @ApiOperation(value = "批量同步给药频次增量数据", notes = "批量同步给药频次增量数据")
    public Result syncIncrementData(List<OrgUseDrugRouteVo> vos){
        // Collects only entries to insert. Entries with a blank sync code or org code are skipped
        // silently. For example, a batch (H01,S1), (H01,S1), (H01,S2) where (H01,S2) is already
        // stored yields one DTO.
        List<OrgUseDrugRouteDTO> data=new ArrayList<>();
        Set<List<String>> seen = new HashSet<>();
        if (!CollectionUtils.isEmpty(vos)) {
            for (OrgUseDrugRouteVo vo:vos) {
                if(StringUtils.isBlank(vo.getSyncCode()) || StringUtils.isBlank(vo.getOrgCode())){
                    continue;
                }
                // Each entry costs one count query. Pairs of org_code and sync_code already stored
                // are filtered out, and of two entries with the same pair in one batch only the
                // first is kept.
                int count = orgUseDrugRouteService.count(new QueryWrapper<OrgUseDrugRoutePo>().eq("org_code",vo.getOrgCode()).eq("sync_code",vo.getSyncCode()));
                // The stored-count test comes first, so pairs already in the database are never
                // added to seen. Arrays.asList gives the set a key with value-based equality over
                // both codes.
                if (count<=0 && seen.add(Arrays.asList(vo.getOrgCode(), vo.getSyncCode()))) {
                    data.add(OrgUseDrugRouteAssembler.toDTO(vo));
                }
            }
        }
        // Called even when every entry was filtered out, leaving data empty; the outcome then
        // rests on the service's handling of an empty list.
        boolean result = orgUseDrugRouteService.syncIncrementData(data);
        return result? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    /**
     * 批量同步给药频次删除数据
     */
    @ApiOperation(value = "批量同步给药频次删除数据", notes = "批量同步给药频次删除数据")
    public Result syncDeleteData(String orgCode, String attrCode){
        int result = orgUseDrugRouteService.syncDeleteData(orgCode,attrCode);
        // Zero deleted rows is reported as INTERNAL_SERVER_ERROR, so a delete that matches nothing
        // counts as a failure.
        return result>0? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }


    @ApiOperation(value = "根据code获取途径", notes = "根据code获取途径")
    public Result<OrgUseDrugRouteDTO> getByCode(String code) {
        // The service result is wrapped in success without a null or blank check, unlike nextData.
        return Result.success(orgUseDrugRouteService.getByCode(code));
    }
}
