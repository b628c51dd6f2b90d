/*
 * Exposes the organization ICD10 diagnosis endpoints of OrgDiagnosisClient as a REST controller,
 * turning each request VO into a DTO through OrgDiagnosisAssembler and passing it to
 * IOrgDiagnosisService. Query and count endpoints wrap the service result in Result.success, while
 * write endpoints map an affected count or boolean to success or a failure ErrorCode. Insert and
 * update hand ServiceTemplate a callback whose check step holds the field and duplicate checks and
 * whose executeService step does the write. Insert, update and delete carry SyncOrgData2PHP with
 * their operate type, and syncIncrementData filters a batch down to new org/ICD10 pairs before one
 * service call.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.OrgDiagnosisClient;
import com.garneno.cloud.ba.idic.config.annotation.SyncOrgData2PHP;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgDiagnosisPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgDiagnosisService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.OrgDiagnosisAssembler;
import com.garneno.cloud.ba.idic.model.request.OrgDiagnosisVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.orgdiagnosis.OrgDiagnosisCountDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 机构诊断管理
 */
@RestController
@Api(tags = "机构ICD10诊断（对接：张明）")
public class OrgDiagnosisController implements OrgDiagnosisClient {

    private static final Logger log = LoggerFactory.getLogger(OrgDiagnosisController.class);
    /**
     * Service behind every endpoint; the duplicate checks below also call its count with query
     * wrappers on the columns icd10_code, org_code and code.
     */
    @Autowired
    private IOrgDiagnosisService orgDiagnosisService;

    /**
     * Executes the ServiceCallback objects built in insert and update, which keep validation in
     * check and the write in executeService.
     */
    @Autowired
    private ServiceTemplate serviceTemplate;

    @ApiOperation(value = "分页获取机构过敏史", notes = "分页获取机构过敏史")
    @Override
    public Result<Page<OrgDiagnosisDTO>> page(OrgDiagnosisVo infoVo) {
        // Page filters come from the VO converted by toDTO, and the service's Page is returned
        // unchanged inside Result.success.
        OrgDiagnosisDTO dto = OrgDiagnosisAssembler.toDTO(infoVo);
        log.info("分页查询机构人群:{}", JsonUtil.toJSON(infoVo));
        return Result.success(orgDiagnosisService.page(dto));
    }

    @ApiOperation(value = "分页获取机构ICD10诊断配码统计", notes = "分页获取机构ICD10诊断配码统计")
    @Override
    public Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgDiagnosisVo vo) {
        // Statistics paging builds a MatchCodeStatisticsDTO with toMatchCodeDTO rather than using
        // the plain toDTO conversion.
        MatchCodeStatisticsDTO dto = OrgDiagnosisAssembler.toMatchCodeDTO(vo);
        log.info("分页获取机构ICD10诊断配码统计-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgDiagnosisService.pageMatchCodeStatisticsByCondition(dto));
    }

    @ApiOperation(value = "机构机构ICD10诊断配码操作", notes = "机构机构ICD10诊断配码操作")
    @Override
    public Result matchCodeOperation(@RequestBody OrgDiagnosisVo vo) {
        OrgDiagnosisDTO dto = OrgDiagnosisAssembler.toMatchCodeOperationDTO(vo);
        log.info("机构ICD10诊断配码操作-带参:{}", JsonUtil.toJSON(vo));
        // The service result is read as a count: above zero is success, and zero or less returns
        // BUSINESS_OPERATE_EXCEPTION instead of throwing.
        return orgDiagnosisService.pageMatchCodeOperationCondition(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    @ApiOperation(value = "分页查询机构ICD10诊断配码审核信息", notes = "分页查询机构ICD10诊断配码审核信息")
    @Override
    public Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgDiagnosisVo vo) {
        // Review paging uses its own DTO type from toMatchCodeReviewDTO and returns the service
        // page as is.
        MatchCodeReviewStatisticsDTO dto = OrgDiagnosisAssembler.toMatchCodeReviewDTO(vo);
        log.info("分页查询机构ICD10诊断配码审核信息-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgDiagnosisService.pageMatchCodeReviewByCondition(dto));
    }

    @ApiOperation(value = "修改机构ICD10诊断审核状态", notes = "修改机构ICD10诊断审核状态")
    @Trimmed
    @Override
    public Result updateReviewStatus(@RequestBody OrgDiagnosisVo infoVo) {
        OrgDiagnosisDTO dto = OrgDiagnosisAssembler.toDTO(infoVo);
        log.info("修改机构ICD10诊断审核状态带参:{}", JsonUtil.toJSON(infoVo));
        // Same outcome rule as matchCodeOperation: a count above zero is success, anything else is
        // BUSINESS_OPERATE_EXCEPTION.
        return orgDiagnosisService.updateReviewStatus(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
    @Override
    public Result<OrgDiagnosisDTO> nextData(OrgDiagnosisVo vo) {
        OrgDiagnosisDTO dto = OrgDiagnosisAssembler.toDTO(vo);
        log.info("审核配码下一条数据-带参:{}", JsonUtil.toJSON(vo));
        // The result is dereferenced without a null check, and a blank code on it is how this
        // method detects that no next record exists.
        OrgDiagnosisDTO next = orgDiagnosisService.nextData(dto);
        // 无下一条数据时按操作类型给出提示
        if (StringUtils.isBlank(next.getCode())){
            String msg = "";
            // Only MatchCode and Review get a specific message; any other functionOperation fails
            // with msg as initialized above.
            if ("MatchCode".equals(vo.getFunctionOperation())){
                msg = "已无待配码数据";
            }else if ("Review".equals(vo.getFunctionOperation())){
                msg = "已无待审核数据";
            }
            return Result.failure(msg);
        }
        return Result.success(next);
    }

    @SyncOrgData2PHP(operate = OperateTypeEnum.INSERT, event = EventTypeEnum.DIAGNOSIS)
    @ApiOperation(value = "新增机构ICD10诊断", notes = "新增机构ICD10诊断")
    @Override
    public Result insert(OrgDiagnosisVo infoVo) {
        log.info("新增机构ICD10诊断信息：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(
                new ServiceCallback<Object>() {

                    public void check() {
                        // The three field assertions run before the duplicate lookup, which uses
                        // the ICD10 code and org code.
                        AssertUtil.isBlank(infoVo.getName());
                        AssertUtil.isBlank(infoVo.getOrgCode());
                        AssertUtil.isBlank(infoVo.getIcd10Code());

                        // Uniqueness is per pair: ICD10 code A01 may exist once under org X and
                        // once under org Y, but a second A01 under X throws DUPLICATE_CONTENT.
                        int count = orgDiagnosisService.count((Wrapper) ((QueryWrapper) new QueryWrapper().eq("icd10_code", infoVo.getIcd10Code())).eq("org_code", infoVo.getOrgCode()));
                        if (count > 0) {
                            throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
                        }
                    }

                    @Override
                    public Object executeService() {
                        // The callback captures infoVo from the enclosing method and converts it
                        // here, separately from the values read in check.
                        OrgDiagnosisDTO dto = OrgDiagnosisAssembler.toDTO(infoVo);
                        return orgDiagnosisService.insert(dto);
                    }
                });
    }

    @SyncOrgData2PHP(operate = OperateTypeEnum.UPDATE, event = EventTypeEnum.DIAGNOSIS)
    @ApiOperation(value = "修改机构ICD10诊断信息", notes = "修改机构ICD10诊断信息")
    @Trimmed
    @Override
    public Result update(OrgDiagnosisVo infoVo) {
        log.info("修改机构ICD10诊断信息：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(
                new ServiceCallback<Object>() {

                    public void check() {
                        // The id is asserted first because both the stored-row lookup and the
                        // self-exclusion filter below call methods on it.
                        AssertUtil.isBlankObject(infoVo.getId());
                        AssertUtil.isBlank(infoVo.getName());
                        // Update keys uniqueness on name within the org code (the stored one if none
                        // is given), while insert keys it on the ICD10 code.
                        String orgCode = infoVo.getOrgCode();
                        // When the request omits orgCode, the row stored under the id supplies it;
                        // if no row exists for that id, orgCode stays null in the lookup map.
                        if (orgCode == null) {
                            OrgDiagnosisPo current = orgDiagnosisService.getById(infoVo.getId());
                            orgCode = current == null ? null : current.getOrgCode();
                        }
                        Map<String, Object> params = new HashMap<>(2);
                        params.put("name", infoVo.getName());
                        params.put("org_code", orgCode);
                        List<OrgDiagnosisDTO> list = orgDiagnosisService.selectByMap(params);
                        // The row being updated is removed from the matches, so keeping its own
                        // name passes; e.g. renaming id 5 to N in org X is rejected only when
                        // another id in X already has name N.
                        List<OrgDiagnosisDTO> dtoList = list.stream().filter(v -> !infoVo.getId().equals(v.getId())).collect(Collectors.toList());
                        AssertUtil.isBlankCollection(dtoList);
                    }

                    @Override
                    public Object executeService() {
                        OrgDiagnosisDTO dto = OrgDiagnosisAssembler.toDTO(infoVo);
                        // The service receives the DTO built from the request, so the orgCode
                        // resolved in check is not passed on.
                        return orgDiagnosisService.update(dto);
                    }
                });
    }

    @ApiOperation(value = "分页查询机构ICD10诊断表统计信息", notes = "分页查询机构ICD10诊断表统计信息")
    @Override
    public Result<Page<OrgDiagnosisCountDTO>> pageCount(@RequestBody OrgDiagnosisVo vo) {
        // Count paging builds an OrgDiagnosisCountDTO with toCountDTO and returns the service page
        // unchanged.
        OrgDiagnosisCountDTO dto = OrgDiagnosisAssembler.toCountDTO(vo);
        log.info("分页查询机构ICD10诊断统计信息:{}", JsonUtil.toJSON(vo));
        return Result.success(orgDiagnosisService.pageCount(dto));
    }

    @SyncOrgData2PHP(operate = OperateTypeEnum.DELETE, event = EventTypeEnum.DIAGNOSIS)
    @ApiOperation(value = "根据主键ID删除机构ICD10诊断", notes = "根据主键ID删除机构ICD10诊断")
    @Override
    public Result deleteById(Long id) {
        // Deletion goes by primary key only; a false from removeById, as when no row has that id,
        // becomes INTERNAL_SERVER_ERROR.
        return orgDiagnosisService.removeById(id) ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @ApiOperation(value = "同步ICD10变更数据", notes = "同步ICD10变更数据")
    @Override
    public Result syncChangeData(OrgDiagnosisVo vo) {
        OrgDiagnosisDTO orgDiagnosisDTO = OrgDiagnosisAssembler.toDTO(vo);
        // The service's positive count becomes the success payload; zero or less gives
        // INTERNAL_SERVER_ERROR.
        int result = orgDiagnosisService.syncChangeData(orgDiagnosisDTO);
        return result > 0 ? Result.success(result) : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @Override
    public Result syncIncrementData(List<OrgDiagnosisVo> vos) {
        // A null or empty input skips the loop, so syncIncrementData is still called, with an
        // empty list, and its boolean decides the response.
        List<OrgDiagnosisDTO> data = new ArrayList<>();
        if (!CollectionUtils.isEmpty(vos)) {
            Set<List<String>> seen = new HashSet<>();
            for (OrgDiagnosisVo vo : vos) {
                // Entries missing either key are dropped from the batch without failing the
                // request.
                if (StringUtils.isBlank(vo.getIcd10Code()) || StringUtils.isBlank(vo.getOrgCode())) {
                    continue;
                }
                // Pairs already stored, or already taken earlier in this batch, are skipped.
                int count = orgDiagnosisService.count((Wrapper) ((QueryWrapper) new QueryWrapper().eq("org_code", vo.getOrgCode())).eq("icd10_code", vo.getIcd10Code()));
                // The set key is the ordered list of org code then ICD10 code, and List equality
                // compares elements, so two VOs with org X and code A01 collide and only the first
                // is kept; the stored-row check runs first, so a pair already in the table is
                // never added to the set.
                if (count <= 0 && seen.add(Arrays.asList(vo.getOrgCode(), vo.getIcd10Code()))) {
                    data.add(OrgDiagnosisAssembler.toDTO(vo));
                }
            }
        }
        boolean result = orgDiagnosisService.syncIncrementData(data);
        return result ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @Override
    public Result<String> createUniqueCode() {
        // The candidate comes from IdGenerator with the OICD type code and is checked against the
        // code column.
        String code = IdGenerator.getNewId(GeneralCodeTypeEnum.OICD.code());
        int count = orgDiagnosisService.count((Wrapper) new QueryWrapper().eq("code", code));
        if (count <= 0) {
            return Result.success(code);
        } else {
            // When the first candidate is taken, one more id is generated and returned without
            // another lookup.
            return Result.success(IdGenerator.getNewId(GeneralCodeTypeEnum.OICD.code()));
        }
    }

    @ApiOperation(value = "根据code获取单个ICD10", notes = "根据code获取单个ICD10")
    @Override
    public Result<OrgDiagnosisDTO> getByCode(String code) {
        return Result.success(orgDiagnosisService.getByCode(code));
    }

    @ApiOperation(value = "根据code批量获取过ICD10", notes = "根据code批量获取过ICD10")
    @Override
    public Result<List<OrgDiagnosisDTO>> getByCodes(List<String> codes) {
        // All requested codes go to the service in one call, and its list is returned as is.
        return Result.success(orgDiagnosisService.getByCodes(codes));
    }

    @Override
    public Result<List<OrgDiagnosisDTO>> getByOrgCodeAndCodes(String orgCode, List<String> icd10Codes) {
        // Restricts the ICD10 code lookup to one org code, unlike getByCodes, which takes codes
        // alone.
        return Result.success(orgDiagnosisService.getByOrgCodeAndCodes(orgCode, icd10Codes));
    }

}
