/*
 * Serves HTTP endpoints for organization allergy-history records: paging, per-hospital statistics,
 * create and update with duplicate checks, code-matching and review workflows, deletion, change
 * and incremental sync, system-code generation, and lookups by code or by organization and names.
 * Most endpoints convert the request Vo into a DTO through OrgAllergyInfoAssembler, delegate to
 * IOrgAllergyInfoService, and wrap the outcome in Result. Insert and update go through
 * ServiceTemplate, which splits validation (check) from the write (executeService). Service calls
 * that return a count or a boolean become a failure Result when nothing was affected.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.OrgAllergyInfoClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAllergyInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgAllergyInfoService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.OrgAllergyInfoAssembler;
import com.garneno.cloud.ba.idic.model.request.OrgAllergyInfoVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyInfoDTO;
import com.garneno.cloud.ba.idic.model.response.OrgAllergyStatisticsDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构过敏史
 * </p>
 *
 */
@RestController
@Api(tags = {"机构过敏史（对接：张三）"})
public class OrgAllergyInfoController implements OrgAllergyInfoClient {

    private static final Logger log = LoggerFactory.getLogger(OrgAllergyInfoController.class);
    // The service behind every endpoint; besides its business calls, it is queried directly
    // through count and getById for the duplicate checks and for code generation.
    @Autowired
    private IOrgAllergyInfoService orgAllergyInfoService;

    // Runs the ServiceCallback objects built by insert and update.
    @Autowired
    private ServiceTemplate serviceTemplate;

    @ApiOperation(value = "分页获取机构过敏史", notes = "分页获取机构过敏史")
    @Override
    public Result<Page<OrgAllergyInfoDTO>> page(OrgAllergyInfoVo infoVo) {
        // The request is converted before it is logged, so the log shows the raw Vo rather than
        // the DTO sent to the service.
        OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toDTO(infoVo);
        log.info("分页获取机构过敏史:{}", JsonUtil.toJSON(infoVo));
        return Result.success(orgAllergyInfoService.page(dto));
    }

    @Override
    @ApiOperation(value = "机构过敏史统计", notes = "机构过敏史统计")
    public Result<Page<OrgAllergyStatisticsDTO>> getHospitals(OrgAllergyInfoVo vo) {
        // Statistics use their own assembler mapping (toHospitalDTO), not the plain toDTO used for
        // paging.
        OrgAllergyStatisticsDTO dto = OrgAllergyInfoAssembler.toHospitalDTO(vo);
        log.info("机构过敏史统计:{}", JsonUtil.toJSON(vo));
        return Result.success(orgAllergyInfoService.getHospitals(dto));
    }

    @ApiOperation(value = "新增机构过敏史", notes = "新增机构过敏史")
    @Override
    public Result insert(@RequestBody OrgAllergyInfoVo vo) {
        log.info("添加机构过敏史:{}", JsonUtil.toJSON(vo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // Both name and orgCode are required because uniqueness is judged on the pair, not
                // on the name alone.
                AssertUtil.notEmpty(vo.getName());
                AssertUtil.notEmpty(vo.getOrgCode());
                // Rejects the insert when a row already has the same name in the same org_code: an
                // existing "X" in org A blocks another "X" in org A but not "X" in org B.
                QueryWrapper<OrgAllergyInfoPo> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("name", vo.getName());
                queryWrapper.eq("org_code", vo.getOrgCode());
                int count = orgAllergyInfoService.count(queryWrapper);
                if (count > 0) {
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
                }
            }

            @Override
            public Object executeService() {
                // Conversion happens inside executeService, after check has validated the raw Vo
                // fields.
                OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toDTO(vo);
                return orgAllergyInfoService.insert(dto);
            }

        });

    }

    @ApiOperation(value = "修改机构过敏史", notes = "修改机构过敏史")
    @Trimmed
    @Override
    public Result update(@RequestBody OrgAllergyInfoVo vo) {
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // The id is required both to exclude the record from the duplicate count and to
                // look up its stored orgCode.
                AssertUtil.notNull(vo.getId());
                AssertUtil.notEmpty(vo.getName());
                QueryWrapper<OrgAllergyInfoPo> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("name", vo.getName());
                // If the request leaves orgCode out, the stored record's orgCode is used, so a
                // rename is still checked within the organization the record belongs to; if no
                // record has that id, orgCode stays null.
                String orgCode = vo.getOrgCode();
                if (orgCode == null) {
                    OrgAllergyInfoPo current = orgAllergyInfoService.getById(vo.getId());
                    orgCode = current == null ? null : current.getOrgCode();
                }
                queryWrapper.eq("org_code", orgCode);
                // Excludes the record being edited, so saving id 5 under its current name counts 0
                // matches instead of matching itself.
                queryWrapper.notIn("id", vo.getId());
                int count = orgAllergyInfoService.count(queryWrapper);
                if (count > 0) {
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
                }
            }

            @Override
            public Object executeService() {
                OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toDTO(vo);
                // Unlike insert, the update request is logged only inside executeService, after
                // the checks.
                log.info("修改机构过敏史:{}", JsonUtil.toJSON(vo));
                return orgAllergyInfoService.update(dto);
            }

        });
    }

    @ApiOperation(value = "分页获取机构过敏史配码统计", notes = "分页获取机构过敏史配码统计")
    @Override
    public Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgAllergyInfoVo vo) {
        MatchCodeStatisticsDTO dto = OrgAllergyInfoAssembler.toMatchCodeDTO(vo);
        log.info("分页获取机构过敏史配码统计-带参:{}", JsonUtil.toJSON(vo));
        // The service returns the page directly; this endpoint never builds a failure result
        // itself.
        return Result.success( orgAllergyInfoService.pageMatchCodeStatisticsByCondition(dto));
    }

    @ApiOperation(value = "机构过敏史配码操作", notes = "机构过敏史配码操作")
    @Override
    public Result matchCodeOperation(@RequestBody OrgAllergyInfoVo vo) {
        OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toMatchCodeOperationDTO(vo);
        log.info("机构过敏史配码操作-带参:{}", JsonUtil.toJSON(vo));
        // The service returns an int; any value above zero is reported as success, and zero or
        // less becomes BUSINESS_OPERATE_EXCEPTION.
        return orgAllergyInfoService.pageMatchCodeOperationCondition(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    @Override
    @ApiOperation(value = "分页查询机构过敏史配码审核信息", notes = "分页查询机构过敏史配码审核信息")
    public Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgAllergyInfoVo vo) {
        MatchCodeReviewStatisticsDTO dto = OrgAllergyInfoAssembler.toMatchCodeReviewDTO(vo);
        log.info("分页查询机构过敏史配码审核信息-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgAllergyInfoService.pageMatchCodeReviewByCondition(dto));
    }

    @ApiOperation(value = "修改机构过敏史审核状态", notes = "修改机构过敏史审核状态")
    @Trimmed
    @Override
    public Result updateReviewStatus(@RequestBody OrgAllergyInfoVo infoVo) {
        // Uses the generic toDTO mapping, so the review status must travel in fields that toDTO
        // carries.
        OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toDTO(infoVo);
        log.info("修改机构过敏史审核状态带参:{}", JsonUtil.toJSON(infoVo));
        // Same rule as the match-code operation: a result above zero is success, otherwise
        // BUSINESS_OPERATE_EXCEPTION.
        return orgAllergyInfoService.updateReviewStatus(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
    @Override
    public Result<OrgAllergyInfoDTO> nextData(OrgAllergyInfoVo vo) {
        OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toDTO(vo);
        log.info("审核配码下一条数据-带参:{}", JsonUtil.toJSON(vo));
        OrgAllergyInfoDTO next = orgAllergyInfoService.nextData(dto);
        // A blank code on the returned DTO means no further record is waiting. The failure message
        // depends on functionOperation: "MatchCode" and "Review" each get their own text, and any
        // other value gives an empty message.
        if (StringUtils.isBlank(next.getCode())) {
            String msg = "";
            if ("MatchCode".equals(vo.getFunctionOperation())) {
                msg = "已无待配码数据";
            } else if ("Review".equals(vo.getFunctionOperation())) {
                msg = "已无待审核数据";
            }
            return Result.failure(msg);
        } else {
            return Result.success(next);
        }
    }

    @ApiOperation(value = "根据主键ID删除机构过敏史", notes = "根据主键ID删除机构过敏史")
    @Override
    public Result deleteById(Long id) {
        // The boolean from removeById decides the result; false is reported as
        // INTERNAL_SERVER_ERROR.
        return orgAllergyInfoService.removeById(id) ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @ApiOperation(value = "同步过敏史变更数据", notes = "同步过敏史变更数据")
    @Override
    public Result syncChangeData(OrgAllergyInfoVo vo) {
        OrgAllergyInfoDTO orgAllergyInfoDTO = OrgAllergyInfoAssembler.toDTO(vo);
        // The service's int result becomes the success payload when above zero; zero or less
        // becomes INTERNAL_SERVER_ERROR.
        int result = orgAllergyInfoService.syncChangeData(orgAllergyInfoDTO);
        return result > 0 ? Result.success(result) : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @ApiOperation(value = "批量同步过敏史增量数据", notes = "批量同步过敏史增量数据")
    @Override
    public Result syncIncrementData(List<OrgAllergyInfoVo> vos) {
        // A null or empty request list becomes an empty DTO list, so the service always receives a
        // list, never null.
        List<OrgAllergyInfoDTO> data = new ArrayList<>();
        if (!CollectionUtils.isEmpty(vos)) {
            for (OrgAllergyInfoVo vo : vos) {
                data.add(OrgAllergyInfoAssembler.toDTO(vo));
            }
        }
        // The service's boolean decides between success and INTERNAL_SERVER_ERROR.
        boolean result = orgAllergyInfoService.syncIncrementData(data);
        return result ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @ApiOperation(value = "生成唯一的过敏史系统编码", notes = "生成唯一的过敏史系统编码")
    @Override
    public Result<String> createUniqueCode() {
        // The id is generated with the OGM code type, and the count checks whether any stored row
        // already uses it as its code.
        String code = IdGenerator.getNewId(GeneralCodeTypeEnum.OGM.code());
        int count = orgAllergyInfoService.count(new QueryWrapper<OrgAllergyInfoPo>().eq("code", code));
        // When the first id is free it is returned. When it is taken, one more id is generated and
        // returned as is, with no second count.
        if ( count <= 0 ) {
            return Result.success(code);
        }else {
            return Result.success(IdGenerator.getNewId(GeneralCodeTypeEnum.OGM.code()));
        }
    }

    @ApiOperation(value = "根据code获取单个过敏史", notes = "根据code获取单个过敏史")
    @Override
    public Result<OrgAllergyInfoDTO> getByCode(String code) {
        // Passes the code straight to the service and wraps whatever it returns, including an
        // empty lookup, as success.
        return Result.success(orgAllergyInfoService.getByCode(code));
    }

    @ApiOperation(value = "根据code批量获取过敏史", notes = "根据code批量获取过敏史")
    @Override
    public Result<List<OrgAllergyInfoDTO>> getByCodes(List<String> codes){
        // The list of codes goes to the service unchanged; the result is always wrapped as
        // success.
        return Result.success(orgAllergyInfoService.getByCodes(codes));
    }

    @Override
    public Result<List<OrgAllergyInfoDTO>> getByOrgCodeAndNames(String orgCode, List<String> names) {
        // Looks up records within one organization by a list of names, passing both arguments to
        // the service unchanged.
        return Result.success(orgAllergyInfoService.getByOrgCodeAndNames(orgCode, names));
    }
}
