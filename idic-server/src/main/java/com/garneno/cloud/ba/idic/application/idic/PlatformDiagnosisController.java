/*
 * Serves platform ICD10 diagnosis records through the PlatformDiagnosisClient contract, converting
 * requests with PlatformDiagnosisAssembler and delegating to IPlatformDiagnosisService. The
 * queries (paged lists, the relation page and count, and lookups by generated code or by ICD10
 * code) go straight to the service and are wrapped in Result.success. Save, update, and the link
 * and unlink calls each run through ServiceTemplate with a ServiceCallback that validates in
 * check() and writes in executeService(). Each of these maps the service's result to success or to
 * an error code. A GET endpoint fills in missing generated codes across the whole table, and name
 * matching goes to IMatchApiService.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.api.PlatformDiagnosisClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiagnosisPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDiagnosisService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDiagnosisAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformDiagnosisVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.ResponeListData;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台ICD10诊断表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "平台ICD10诊断表（对接：张伟）")
public class PlatformDiagnosisController implements PlatformDiagnosisClient {

    private static final Logger log = LoggerFactory.getLogger(PlatformDiagnosisController.class);
    /**
     * Backs every query and write here, including the row-level list and updateById used by
     * initPlatformDiagnosisCode.
     */
    @Autowired
    private IPlatformDiagnosisService platformDiagnosisService;
    /**
     * Executes the callbacks of save, update, checkRelation and cancelRelation.
     */
    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * Used only by matchPlatformDiagnosis.
     */
    @Resource
    private IMatchApiService iMatchApiService;


    @Override
    @ApiOperation(value = "获取平台ICD10诊断表,获取平台ICD10诊断信息）", notes = "获取平台ICD10诊断信息")
    public Result<Page<PlatformDiagnosisDTO>> getPageByCondition(PlatformDiagnosisVo infoVo) {
        PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
        log.info("分页平台ICD10信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformDiagnosisService.pageByCondition(dto));
    }

    @Override
    public Result<Page<PlatformDiagnosisDTO>> relationPage(PlatformDiagnosisVo infoVo) {
        // The converted DTO goes to the service's relationPage query instead of pageByCondition;
        // the log text is the same for both paged reads.
        PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
        log.info("分页平台ICD10信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformDiagnosisService.relationPage(dto));
    }

    @Override
    @Trimmed
    @ApiOperation(value = "新增平台ICD10诊断表,新增平台ICD10诊断信息）", notes = "新增平台ICD10诊断信息")
    public Result save(PlatformDiagnosisVo infoVo) {
        log.info("新增平台过敏信：{}",JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {
                // Name, ICD10 code and level are required. The duplicate lookup through
                // isExistName is keyed on the ICD10 code, not on the name, and its result goes to
                // isNotBlankCollection.
                AssertUtil.isBlank(infoVo.getName());
                AssertUtil.isBlank(infoVo.getIcd10Code());
                AssertUtil.isBlankObject(infoVo.getLeavel());
                List<PlatformDiagnosisDTO> list = platformDiagnosisService.isExistName(infoVo.getIcd10Code());
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getIcd10Code());
                AssertUtil.isTooLong(infoVo.getName());
            }

            @Override
            public Result executeService() {
                // If save returns a null or empty DTO the caller gets BUSINESS_OPERATE_EXCEPTION;
                // otherwise the caller gets the saved DTO.
                PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
                PlatformDiagnosisDTO diagnosisDTO = platformDiagnosisService.save(dto);
                return  !ObjectUtils.isEmpty(diagnosisDTO) ? Result.success(diagnosisDTO): Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
            }
        });
    }
    @Override
    @Trimmed
    @ApiOperation(value = "修改平台ICD10诊断表,修改平台ICD10诊断信息）", notes = "修改平台ICD10诊断信息")
    public Result update(PlatformDiagnosisVo infoVo) {
        log.info("修改平台人群分类：{}",JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {
                // Update requires id, name, ICD10 code, level and useStatus. Here the length
                // checks run before the duplicate lookup, the reverse of save, and
                // isExistNameByEdit receives the full DTO including the id.
                AssertUtil.isBlankObject(infoVo.getId());
                AssertUtil.isBlank(infoVo.getName());
                AssertUtil.isBlank(infoVo.getIcd10Code());
                AssertUtil.isBlankObject(infoVo.getLeavel());
                AssertUtil.isBlank(infoVo.getUseStatus());
                AssertUtil.isTooLong(infoVo.getIcd10Code());
                AssertUtil.isTooLong(infoVo.getName());
                PlatformDiagnosisDTO dto =  PlatformDiagnosisAssembler.toDTO(infoVo);
                List<PlatformDiagnosisDTO> list = platformDiagnosisService.isExistNameByEdit(dto);
                AssertUtil.isNotBlankCollection(list);
            }

            @Override
            public Result executeService() {
                PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
                // A positive affected-row count gives an empty success. A count of 0, for instance
                // when the id matches no row, gives NOT_FOUND.
                return platformDiagnosisService.update(dto) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
            }
        });
    }

    @Override
    public Result<List<PlatformDiagnosisDTO>> listDiagnosis(String code) {
        log.info("获取ICD10入参：{}", JsonUtil.toJSON(code));
        // Only icd10Code is set on a fresh DTO, so every other field reaches listDiagnosis at its
        // default value.
        PlatformDiagnosisDTO dto =new PlatformDiagnosisDTO();
        dto.setIcd10Code(code);
        return Result.success(platformDiagnosisService.listDiagnosis(dto));
    }

    @Override
    public Result<Page<PlatformDiagnosisDTO>> getRelationCount(PlatformDiagnosisVo infoVo) {
        // Only code and ids are copied from the request, so no other field of infoVo reaches
        // getRelationCount. The raw request and the reduced DTO are both logged.
        PlatformDiagnosisDTO dto =new PlatformDiagnosisDTO();
        log.info("获取ICD10统计入参：{}", JsonUtil.toJSON(infoVo));
        dto.setCode(infoVo.getCode());
        dto.setIds(infoVo.getIds());
        log.info("获取ICD10统计入参：{}", JsonUtil.toJSON(dto));
        return Result.success(platformDiagnosisService.getRelationCount(dto));
    }


    @Override
    @ApiOperation(value = "关联平台ICD10诊断表,关联平台ICD10诊断信息）", notes = "关联平台ICD10诊断信息")
    public Result checkRelation(PlatformDiagnosisVo infoVo) {
        log.info("疾病关联诊断：{}",JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {
                // code and ids are both checked before linking. The DTO converted in check() is
                // only logged and is not used afterwards.
                AssertUtil.isBlank(infoVo.getCode());
                PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
                AssertUtil.isBlankList(infoVo.getIds());
                log.info("疾病关联诊断：{}",dto);
            }

            @Override
            public Result executeService() {
                PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
                // code and ids are copied from the request after conversion, so the DTO carries
                // them whatever the assembler maps. The service links all the given ids to the
                // code in one call, and a return of 0 becomes NOT_FOUND.
                dto.setCode(infoVo.getCode());
                dto.setIds(infoVo.getIds());
                log.info("疾病关联诊断55555：{}",dto);
                return platformDiagnosisService.checkRelation(dto) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
            }
        });
    }

    @Override
    @ApiOperation(value = "取消关联平台ICD10诊断表,取消关联平台ICD10诊断信息）", notes = "取消关联平台ICD10诊断信息")
    public Result cancelRelation(PlatformDiagnosisVo infoVo) {
        log.info("疾病关联诊断：{}",JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {
                // Runs the same checks as checkRelation: code and ids must pass, and the converted
                // DTO is only logged.
                AssertUtil.isBlank(infoVo.getCode());
                PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
                AssertUtil.isBlankList(infoVo.getIds());
                log.info("疾病关联诊断：{}",dto);
            }

            @Override
            public Result executeService() {
                PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
                // As in checkRelation, code and ids are set explicitly before cancelRelation. Any
                // positive count gives success, and 0 maps to NOT_FOUND.
                dto.setCode(infoVo.getCode());
                dto.setIds(infoVo.getIds());
                log.info("疾病关联诊断：{}",dto);
                return platformDiagnosisService.cancelRelation(dto) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
            }
        });
    }


    /**
     * Runs the same query as getPageByCondition but carries no ApiOperation documentation.
     */
    @Override
    public Result<Page<PlatformDiagnosisDTO>> listPlatformDiagnosis(PlatformDiagnosisVo infoVo) {
        PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
        log.info("分页平台ICD10信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformDiagnosisService.pageByCondition(dto));
    }

    @Override
    @ApiOperation(value = " 智能配码平台ICD10诊断配码-带参", notes = " 智能配码平台ICD10诊断配码-带参")
    public Result<Page> matchPlatformDiagnosis(String name, Integer p, Integer size) {
        // p and size are only forwarded to the matching service. The Page built here copies the
        // returned records and total but leaves its own page number and size at the defaults. A
        // null response gives an empty Page.
        ResponeListData responeListData = iMatchApiService.matchPlatformDiagnosis(name, p, size);
        if (ObjectUtils.isNotEmpty(responeListData)) {
            Page responeListDataPages = new Page();
            responeListDataPages.setRecords((ArrayList<?>) responeListData.getData());
            responeListDataPages.setTotal(responeListData.getTotal());
            return Result.success(responeListDataPages);
        }
        return Result.success(new Page());
    }

    /**
     * Exposed as a GET, and every call gives a freshly generated code only to rows that have none.
     * Codes handed out earlier, for example ones stored in relations or looked up via getByCode,
     * are kept on a rerun. The whole table is loaded at once and each row given a code is written
     * with its own updateById.
     */
    @Override
    @GetMapping(value = "/platformDiagnosis/initPlatformDiagnosisCode")
    public void initPlatformDiagnosisCode(){
        List<PlatformDiagnosisPo> list = platformDiagnosisService.list();
        for (PlatformDiagnosisPo platformDiagnosisPo : list) {
            // ObjectUtils.isNotEmpty treats both null and an empty string as missing, so a row
            // whose code is an empty string also receives a new code.
            if (ObjectUtils.isNotEmpty(platformDiagnosisPo.getCode())) {
                continue;
            }
            // Every new code is requested from IdGenerator with the ICD entry of
            // GeneralCodeTypeEnum as its type.
            platformDiagnosisPo.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.ICD.code()));
            platformDiagnosisService.updateById(platformDiagnosisPo);
        }
    }

    @Override
    @ApiOperation(value = "根据code获取平台ICD10", notes = "根据code获取平台ICD10")
    public Result<PlatformDiagnosisDTO> getByCode(String code) {
        // The lookup is by the code field, the one initPlatformDiagnosisCode fills in, not by
        // icd10Code.
        return Result.success(platformDiagnosisService.getByCode(code));
    }

    @Override
    @ApiOperation(value = "根据条件获取平台ICD10", notes = "根据条件获取平台ICD10")
    public Result<List<PlatformDiagnosisDTO>> listByParams(PlatformDiagnosisVo vo) {
        // Unlike listDiagnosis, which sets only icd10Code, this passes the full converted DTO to
        // listByParams.
        PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(vo);
        return Result.success(platformDiagnosisService.listByParams(dto));
    }

    @Override
    @ApiOperation(value = "根据code批量获取过ICD10", notes = "根据code批量获取过ICD10")
    public Result<List<PlatformDiagnosisDTO>> getByCodes(List<String> codes) {
        // Batch form of getByCode; the list goes through unchanged.
        return Result.success(platformDiagnosisService.getByCodes(codes));
    }

    @Override
    @ApiOperation(value = "根据icd10Code批量获取过ICD10", notes = "根据icd10Code批量获取过ICD10")
    public Result<List<PlatformDiagnosisDTO>> getByIcd10Codes(List<String> codes) {
        // Batch lookup keyed on ICD10 codes rather than on generated codes; the list goes through
        // unchanged.
        return Result.success(platformDiagnosisService.getByIcd10Codes(codes));
    }
}
