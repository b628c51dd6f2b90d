/*
 * Exposes platform disease operations behind PlatformDiseaseClient: paged listing, paging with
 * linked diagnoses, lookup by one or many codes, save, update, and a paged match search through
 * IMatchApiService. Read paths convert the request VO with PlatformDiseaseAssembler and wrap the
 * service result in Result.success. The two write paths go through ServiceTemplate with a
 * callback. Its check step validates the name and looks up name clashes through the service, and
 * its executeService step converts the VO and performs the write. No state is held between calls
 * beyond the injected services.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.api.PlatformDiseaseClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDiseaseService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDiagnosisAssembler;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDiseaseAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformDiagnosisVo;
import com.garneno.cloud.ba.idic.model.request.PlatformDiseaseVo;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiseaseDTO;
import com.garneno.cloud.ba.idic.model.response.ResponeListData;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "平台疾病表（对接：王磊）")
public class PlatformDiseaseController implements PlatformDiseaseClient{
    private static final Logger log = LoggerFactory.getLogger(PlatformDiseaseController.class);

    @Autowired
    private IPlatformDiseaseService platformDiseaseService;

    @Resource
    private IMatchApiService iMatchApiService;

    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * 分页获取平台疾病表
     * @param infoVo
     * @return
     */
    @ApiOperation(value = "获取平台疾病表,获取平台疾病信息）", notes = "获取平台疾病信息")
    public Result<Page<PlatformDiseaseDTO>> getPageByCondition(PlatformDiseaseVo infoVo){
        PlatformDiseaseDTO dto = PlatformDiseaseAssembler.toDTO(infoVo);
        log.info("分页平台疾病信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformDiseaseService.pageByCondition(dto));
    }

    /**
     * 分页获取平台疾病包含诊断列表
     * @param vo
     * @return
     */
    @ApiOperation(value = " 分页获取平台疾病包含诊断列表", notes = " 分页获取平台疾病包含诊断列表")
    public Result<Page<DiseaseAndDiagnosisDTO>> pageContainsDiagnosis(PlatformDiseaseVo vo){
        // Uses the same conversion as getPageByCondition but calls pageContainsDiagnosis, so the
        // page elements are DiseaseAndDiagnosisDTO instead of PlatformDiseaseDTO.
        PlatformDiseaseDTO dto = PlatformDiseaseAssembler.toDTO(vo);
        return Result.success(platformDiseaseService.pageContainsDiagnosis(dto));
    }

    /**
     * 新增平台疾病表,新增平台疾病信息）
     * @param infoVo
     * @return
     */
    @ApiOperation(value = "新增平台疾病表,新增平台疾病信息）", notes = "新增平台疾病信息")
    @Trimmed
    public Result save(PlatformDiseaseVo infoVo){
        log.info("新增平台疾病：{}", JsonUtil.toJSON(infoVo));
        // check and executeService are both handed to serviceTemplate.execute; the name
        // validations sit in check and the conversion and insert in executeService, so any new
        // rule on names belongs in check.
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {
                AssertUtil.isBlank(infoVo.getName());
                // The list of diseases already using this name is handed to isNotBlankCollection
                // as the duplicate check for a new record.
                List<PlatformDiseaseDTO> list = platformDiseaseService.isExistName(infoVo.getName());
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getName());
                log.info("新增平台人群分类：{}", list);
            }

            @Override
            public Result executeService() {
                PlatformDiseaseDTO dto =PlatformDiseaseAssembler.toDTO(infoVo);
                PlatformDiseaseDTO diseaseDTO = platformDiseaseService.save(dto);
                // ObjectUtils.isEmpty is true for a null DTO, so a save that returns null becomes
                // a BUSINESS_OPERATE_EXCEPTION failure, while any returned DTO is sent back as the
                // success payload.
                return ObjectUtils.isEmpty(diseaseDTO) ? Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION) :Result.success(diseaseDTO);
            }
        });
    }

    /**
     * 修改平台疾病表,修改平台疾病信息）
     * @param infoVo
     * @return
     */
    @ApiOperation(value = "修改平台疾病表,修改平台疾病信息）", notes = "修改平台疾病信息")
    @Trimmed
    public Result update(PlatformDiseaseVo infoVo){
        log.info("修改平台人群分类：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {
                // Unlike save, an id is required here, and the clash lookup isExistNameByEdit
                // receives the whole converted DTO, id included, rather than just the name.
                AssertUtil.isBlankObject(infoVo.getId());
                AssertUtil.isBlank(infoVo.getName());
                PlatformDiseaseDTO dto = PlatformDiseaseAssembler.toDTO(infoVo);
                List<PlatformDiseaseDTO> list = platformDiseaseService.isExistNameByEdit(dto);
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getName());
            }

            @Override
            public Result executeService() {
                PlatformDiseaseDTO dto =PlatformDiseaseAssembler.toDTO(infoVo);
                // The service returns a count: 0 or less yields a NOT_FOUND failure, and 1 or more
                // yields a success with no payload.
                return platformDiseaseService.update(dto) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);

            }
        });
    }

    /**
     * 智能配码平台疾病配码-带参
     * @param name
     * @param p :第几页
     * @param size :每页显示条数
     * @return
     */
    @ApiOperation(value = " 智能配码平台给药频次配码-带参", notes = " 智能配码平台给药频次配码-带参")
    public Result<Page> matchPlatformDisease( String name, Integer p, Integer size ){
        // Delegates the search to IMatchApiService with the caller's page number p and page size,
        // then reshapes its ResponeListData into a MyBatis-Plus Page.
        ResponeListData responeListData = iMatchApiService.matchPlatformDisease(name, p, size);
        // isNotEmpty is false for a null response, which falls through to an empty Page with
        // default paging values. Otherwise only records and total are copied, so current and size
        // in the returned Page stay at their defaults rather than echoing p and size.
        if (ObjectUtils.isNotEmpty(responeListData)) {
            Page responeListDataPages = new Page();
            responeListDataPages.setRecords((ArrayList) responeListData.getData());
            responeListDataPages.setTotal(responeListData.getTotal());
            return Result.success(responeListDataPages);
        }
        return Result.success(new Page());
    }

    /**
     * 分页获取疾病列表
     * @return
     */

    public Result<Page<PlatformDiseaseDTO>> listDisease(PlatformDiseaseVo infoVo){
        // Same conversion, logging and service call as getPageByCondition, so both return the same
        // result for the same input.
        PlatformDiseaseDTO dto = PlatformDiseaseAssembler.toDTO(infoVo);
        log.info("分页平台疾病信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformDiseaseService.pageByCondition(dto));
    }

    /**
     * 分页查询疾病关联诊断信息
     * @param infoVo
     * @return
     */
    public Result<Page<PlatformDiagnosisDTO>> getDiagnosisList(PlatformDiagnosisVo infoVo){
        PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(infoVo);
        // The code check runs after conversion but before the service call, so a null, empty or
        // whitespace-only code ends in a BusinessException with BUSINESS_OPERATE_EXCEPTION and no
        // diagnosis query is made.
        if (StringUtils.isBlank(infoVo.getCode())){ throw new BusinessException(ErrorCode.BUSINESS_OPERATE_EXCEPTION); }
        log.info("分页平台疾病关联诊断信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformDiseaseService.diagnosisList(dto));
    }

    /**
     * 根据code获取平台疾病
     * @param code
     * @return
     */
    @ApiOperation(value = "根据code获取平台疾病", notes = "根据code获取平台疾病")
    public Result<PlatformDiseaseDTO> getByCode(String code){
        // No validation happens in this layer; the code, like the codes list below, goes straight
        // to the service, which decides how null or empty input is handled.
        return Result.success(platformDiseaseService.getByCode(code));
    }

    /**
     * 根据code批量获取过疾病
     * @param codes
     * @return
     */
    @ApiOperation(value = "根据code批量获取过疾病", notes = "根据code批量获取过疾病")
    public Result<List<PlatformDiseaseDTO>> getByCodes(List<String> codes){
        return Result.success(platformDiseaseService.getByCodes(codes));
    }

}
