/*
 * Serves the web endpoints for per-organization drug-frequency records, including paging, lookup,
 * create, update, delete, code matching, review and sync. Most endpoints turn the incoming
 * OrgUseDrugFrequencyVo into a DTO through OrgUseDrugFrequencyAssembler, log the request as JSON,
 * call the service and wrap what it returns in a Result. Insert and update put their checks and
 * their write in a ServiceCallback that is passed to serviceTemplate.execute. The duplicate checks
 * there look up the ext_code and org_code pair through the service's count. Endpoints that get
 * back an affected-row count or a boolean turn it into success or a failure code.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.OrgUseDrugFrequencyClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgUseDrugFrequencyService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.OrgUseDrugFrequencyAssembler;
import com.garneno.cloud.ba.idic.model.request.OrgUseDrugFrequencyVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgFrequencyStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugFrequencyDTO;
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
 * 机构给药频次信息表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "机构给药频次信息表（对接：王明）")
public class OrgUseDrugFrequencyController implements OrgUseDrugFrequencyClient {

    /**
     * Shared by every endpoint to log the request before the service call.
     */
    private static final Logger log = LoggerFactory.getLogger(OrgUseDrugFrequencyController.class);
    /**
     * Every read, write and duplicate-count query in this controller goes through this service.
     */
    @Autowired
    private IOrgUseDrugFrequencyService orgUseDrugFrequencyService;
    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * Passes the converted DTO to pageByCondition, so the paging and filter fields come from the
     * assembler's mapping of the request.
     */
    @ApiOperation(value = "分页查询机机构给药频次", notes = "分页查询机机构给药频次")
    @Override
    public Result<Page<OrgUseDrugFrequencyDTO>> page(OrgUseDrugFrequencyVo infoVo) {
        OrgUseDrugFrequencyDTO dto = OrgUseDrugFrequencyAssembler.toDTO(infoVo);
        log.info("分页查询机机构给药频次:{}", JsonUtil.toJSON(infoVo));
        return Result.success(orgUseDrugFrequencyService.pageByCondition(dto));
    }

    /**
     * Uses its own assembler method because the statistics DTO has a different shape from the
     * record DTO.
     */
    @ApiOperation(value = "频次维护的机构列表", notes = "频次维护")
    @Override
    public Result<Page<OrgFrequencyStatisticsDTO>> getHospitals(OrgUseDrugFrequencyVo infoVo) {
        OrgFrequencyStatisticsDTO dto = OrgUseDrugFrequencyAssembler.toGetHospitalsDTO(infoVo);
        log.info("频次维护的机构列表:{}", JsonUtil.toJSON(infoVo));
        return Result.success(orgUseDrugFrequencyService.getHospitals(dto));
    }

    /**
     * The request is read from the body, and the result is a page of code-matching statistics
     * rather than raw records.
     */
    @ApiOperation(value = "机机构给药频次配码操作", notes = "机机构给药频次配码操作")
    @Override
    public Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeByCondition(@RequestBody OrgUseDrugFrequencyVo infoVo) {
        MatchCodeStatisticsDTO dto = OrgUseDrugFrequencyAssembler.toMatchCodeDTO(infoVo);
        log.info("分页查询平台药品剂型信息-不带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(orgUseDrugFrequencyService.pageMatchCodeByCondition(dto));
    }

    /**
     * Returns success with whatever the service gives back for the id, with no not-found check.
     */
    @ApiOperation(value = "获取单个机机构给药频次", notes = "获取单个机机构给药频次")
    @Override
    public Result<OrgUseDrugFrequencyDTO> getById(Long id) {
        log.info("根据id查询给药频次信息入参:{}", id);
        return Result.success(orgUseDrugFrequencyService.getById(id));
    }

    /**
     * Returns success with whatever the service finds for the code, with no check and no log.
     */
    @ApiOperation(value = "根据code获取单个机机构给药频次", notes = "根据code获取单个机机构给药频次")
    @Override
    public Result<OrgUseDrugFrequencyDTO> getByCode(String code) {
        return Result.success(orgUseDrugFrequencyService.getByCode(code));
    }

    /**
     * The record is only saved if name, extCode, orgCode and orgName are all non-empty and the
     * organization has no stored row with the same extCode.
     */
    @ApiOperation(value = "新增机机构给药频次", notes = "新增机机构给药频次")
    @Override
    public Result<Object> insert(OrgUseDrugFrequencyVo infoVo) {
        log.info("新增机构给药频次:{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // These checks come before the count query, so an incomplete request is rejected
                // without touching the database.
                AssertUtil.notEmpty(infoVo.getName());
                AssertUtil.notEmpty(infoVo.getExtCode());
                AssertUtil.notEmpty(infoVo.getOrgCode());
                AssertUtil.notEmpty(infoVo.getOrgName());
                // The duplicate key is the pair of ext_code and org_code, so the same ext_code may
                // appear under different organizations.
                QueryWrapper<OrgUseDrugFrequencyPo> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("ext_code", infoVo.getExtCode());
                queryWrapper.eq("org_code", infoVo.getOrgCode());
                int count = orgUseDrugFrequencyService.count(queryWrapper);
                // Any matching row, even one, makes the request a duplicate.
                if (count > 0) {
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
                }
            }

            @Override
            public Object executeService() {
                // The request is converted again here because the DTO is built only once checking
                // is done.
                OrgUseDrugFrequencyDTO dto = OrgUseDrugFrequencyAssembler.toDTO(infoVo);
                OrgUseDrugFrequencyDTO frequencyDTO = orgUseDrugFrequencyService.save(dto);
                // An empty save result yields a BUSINESS_OPERATE_EXCEPTION failure, and otherwise
                // the saved DTO is the result.
                return ObjectUtils.isEmpty(frequencyDTO) ? Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION) : frequencyDTO;
            }
        });
    }

    /**
     * This is a partial update: only the id is required, and the duplicate check runs only when a
     * new extCode is sent.
     */
    @ApiOperation(value = "修改机机构给药频次", notes = "修改机机构给药频次")
    @Override

    public Result<Object> update(OrgUseDrugFrequencyVo infoVo) {
        log.info("修改机构给药频次:{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // Only the id is required on update. When ext_code is given, the pair with the org
                // code (the stored one if none is given) must not already belong to another record.
                AssertUtil.notNull(infoVo.getId());
                if (StringUtils.isNotBlank(infoVo.getExtCode())) {
                    String orgCode = infoVo.getOrgCode();
                    // Example: id 7 with extCode "QD" and a blank orgCode reads record 7, takes
                    // its stored orgCode, say "H01", and looks for another row with QD under H01.
                    if (StringUtils.isBlank(orgCode)) {
                        OrgUseDrugFrequencyPo current = orgUseDrugFrequencyService.getById(infoVo.getId());
                        orgCode = current == null ? null : current.getOrgCode();
                    }
                    QueryWrapper<OrgUseDrugFrequencyPo> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("ext_code", infoVo.getExtCode());
                    queryWrapper.eq("org_code", orgCode);
                    // Excludes the record being updated, so saving it with its own unchanged
                    // extCode is not treated as a duplicate.
                    queryWrapper.ne("id", infoVo.getId());
                    if (orgUseDrugFrequencyService.count(queryWrapper) > 0) {
                        throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
                    }
                }
            }

            @Override
            public Object executeService() {
                // The service update result is returned directly as the callback's result.
                OrgUseDrugFrequencyDTO dto = OrgUseDrugFrequencyAssembler.toDTO(infoVo);
                return orgUseDrugFrequencyService.update(dto);
            }
        });
    }

    /**
     * The id is a required request parameter.
     */
    @ApiOperation(value = "删除机机构给药频次", notes = "删除机机构给药频次")
    @Override

    public Result delete(@RequestParam("id") Long id) {
        log.info("修改机构给药频次:{}", id);
        // A false result from removeById is reported as NOT_FOUND.
        return orgUseDrugFrequencyService.removeById(id) ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
    }


    /**
     * Applies a code-matching change that the assembler builds from the request, then reports the
     * number of affected rows as success or failure.
     */
    @ApiOperation(value = "机机构给药频次配码操作", notes = "机机构给药频次配码操作")
    @Override

    public Result matchCodeOperation(OrgUseDrugFrequencyVo infoVo) {
        OrgUseDrugFrequencyDTO dto = OrgUseDrugFrequencyAssembler.toMatchCodeOperationDTO(infoVo);
        log.info("平台药品剂型配码操作-带参:{}", JsonUtil.toJSON(infoVo));
        // Zero affected rows gives BUSINESS_OPERATE_EXCEPTION. One or more rows gives a success
        // with no data.
        return orgUseDrugFrequencyService.pageMatchCodeOperationCondition(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);

    }

    /**
     * Returns review statistics for matched codes, and the criteria are read from the request
     * body.
     */
    @ApiOperation(value = "分页查询频次配码审核信息", notes = "分页查询频次配码审核信息")
    @Override
    public Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgUseDrugFrequencyVo infoVo) {
        MatchCodeReviewStatisticsDTO dto = OrgUseDrugFrequencyAssembler.toDrugFrequencyMatchCodeReviewDTO(infoVo);
        log.info("分页查询机构频次配码审核信息-不带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(orgUseDrugFrequencyService.pageMatchCodeReviewByCondition(dto));
    }

    /**
     * The Trimmed annotation is applied before this runs. Success needs at least one row whose
     * review status changed.
     */
    @ApiOperation(value = "修改机构给药频次审核状态", notes = "修改机构给药频次审核状态")
    @Override
    @Trimmed
    public Result updateReviewStatus(@RequestBody OrgUseDrugFrequencyVo infoVo) {
        OrgUseDrugFrequencyDTO dto = OrgUseDrugFrequencyAssembler.toDTO(infoVo);
        log.info("修改机构给药频次审核状态-不带参:{}", JsonUtil.toJSON(infoVo));
        return orgUseDrugFrequencyService.updateReviewStatus(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }
    /**
     * Fetches the next record to work on in the code-matching or review workflow.
     */
    @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
    @Override
    public Result<OrgUseDrugFrequencyDTO> nextData(OrgUseDrugFrequencyVo vo) {
        OrgUseDrugFrequencyDTO dto = OrgUseDrugFrequencyAssembler.toDTO(vo);
        log.info("审核配码下一条数据-带参:{}", JsonUtil.toJSON(vo));
        OrgUseDrugFrequencyDTO next = orgUseDrugFrequencyService.nextData(dto);
        // A blank code on the returned DTO means no record is left to work on.
        if(StringUtils.isBlank(next.getCode())){
            String msg = "";
            // The failure message depends on functionOperation: MatchCode and Review each have
            // their own text, and any other value gives an empty message.
            if("MatchCode".equals(vo.getFunctionOperation())){
                msg = "已无待配码数据";
            }else if("Review".equals(vo.getFunctionOperation())){
                msg = "已无待审核数据";
            }
            return Result.failure(msg);
        }
        return Result.success(next);
    }
    /**
     * Passes a single changed record to the service and returns success with the service's result.
     */
    @Override
    @ApiOperation(value = "同步给药频次变更数据", notes = "同步给药频次变更数据")
    public Result syncChangeData(OrgUseDrugFrequencyVo vo) {
        OrgUseDrugFrequencyDTO dto =  OrgUseDrugFrequencyAssembler.toDTO(vo);
        return Result.success(orgUseDrugFrequencyService.syncChangeData(dto));
    }
    /**
     * Queues only the items that have both a syncCode and an orgCode and whose pair is not already
     * stored, then saves all queued items in one service call.
     */
    @Override
    @ApiOperation(value = "批量同步给药频次增量数据", notes = "批量同步给药频次增量数据")
    public Result syncIncrementData(List<OrgUseDrugFrequencyVo> vos){
        // Collects the DTOs to save, so the service is called once for the whole batch.
        List<OrgUseDrugFrequencyDTO> data = new ArrayList<>();
        // Holds each orgCode and syncCode pair already queued in this batch. List equality
        // compares the elements, so two items with equal codes give the same key.
        Set<List<String>> seen = new HashSet<>();
        if(!CollectionUtils.isEmpty(vos)){
            for(OrgUseDrugFrequencyVo vo:vos){
                // Items with either code blank are skipped and are never counted or queued.
                if(StringUtils.isBlank(vo.getSyncCode())|| StringUtils.isBlank(vo.getOrgCode())){
                    continue;
                }
                // An item is only queued if no stored row has the same org_code and sync_code, so
                // re-sending an increment does not create copies. Nothing is saved until the loop
                // ends, so only the first item in one batch with a given pair is queued.
                int count = orgUseDrugFrequencyService.count(new QueryWrapper<OrgUseDrugFrequencyPo>().eq("org_code",vo.getOrgCode()).eq("sync_code",vo.getSyncCode()));
                // The stored-row check runs first, so a pair already in the database is never
                // added to seen. Example: with (A,s1), (A,s1) and (B,blank), the first is queued
                // if A/s1 is not stored, the second fails seen.add, and the third was skipped
                // earlier.
                if(count<=0 && seen.add(Arrays.asList(vo.getOrgCode(), vo.getSyncCode()))){
                    data.add(OrgUseDrugFrequencyAssembler.toDTO(vo));
                }

            }
        }
        // Runs even when the input is null or empty, in which case an empty list is passed to the
        // service.
        boolean result = orgUseDrugFrequencyService.syncIncrementData(data);
        return result ? Result.success() :Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }
    /**
     * Passes orgCode and attrCode straight to the service without checking them.
     */
    @Override
    @ApiOperation(value = "批量同步给药频次删除数据", notes = "批量同步给药频次删除数据")
    public Result syncDeleteData(String orgCode, String attrCode){
        int result = orgUseDrugFrequencyService.syncDeleteData(orgCode,attrCode);
        // Zero removed rows is reported as INTERNAL_SERVER_ERROR, so a call that matches nothing
        // still gets a failure.
        return result > 0 ? Result.success() :Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }


}
