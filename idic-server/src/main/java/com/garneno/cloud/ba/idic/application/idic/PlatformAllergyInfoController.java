/*
 * Serves platform allergy records through the PlatformAllergyInfoClient contract. Each request
 * object is turned into a DTO by PlatformAllergyInfoAssembler and handed to
 * IPlatformAllergyInfoService. The reads (a paged query, and lookups by one code or by a list of
 * codes) call the service directly and wrap its answer in Result.success. Save and update go
 * through ServiceTemplate with a ServiceCallback: its check() holds the field and duplicate-name
 * checks, and its executeService() converts the request again and writes. Name matching is sent to
 * IMatchApiService, and its list response is repacked as a MyBatis-Plus Page.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.api.PlatformAllergyInfoClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformAllergyInfoService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformAllergyInfoAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformAllergyInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformAllergyInfoDTO;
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
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台过敏信息表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "平台过敏信息表（对接：张伟）")
public class PlatformAllergyInfoController implements PlatformAllergyInfoClient {

    private static final Logger log = LoggerFactory.getLogger(PlatformAllergyInfoController.class);
    /**
     * Backs every read and write here; apart from the logger, the controller's only fields are
     * these injected beans, so it keeps no request state between calls.
     */
    @Autowired
    private IPlatformAllergyInfoService platformAllergyInfoService;
    /**
     * Runs the callbacks built by save and update, which keep validation in check() apart from the
     * write in executeService().
     */
    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * Used only by matchPlatformAllergyInfo.
     */
    @Resource
    private IMatchApiService iMatchApiService;


    @Override
    @ApiOperation(value = "平台过敏信息表,获取平台过敏信息表）", notes = "平台过敏信息表")
    public Result<Page<PlatformAllergyInfoDTO>> getPageByCondition(PlatformAllergyInfoVo infoVo) {
        // The service receives only the converted DTO, so a paging or filter field of the request
        // takes effect only if PlatformAllergyInfoAssembler copies it across.
        PlatformAllergyInfoDTO dto = PlatformAllergyInfoAssembler.toDTO(infoVo);
        log.info("分页平台人群分类信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformAllergyInfoService.pageByCondition(dto));
    }

    @Override
    @Trimmed
    @ApiOperation(value = "新增平台过敏信息表,新增平台过敏信息）", notes = "新增平台过敏信息")
    public Result save(PlatformAllergyInfoVo infoVo) {
        log.info("新增平台过敏信：{}",JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {
                // A name is required. The rows that already carry this name are then fetched, and
                // that list goes to isNotBlankCollection, so whether the save is accepted depends
                // on whether such a row exists.
                AssertUtil.isBlank(infoVo.getName());
                List<PlatformAllergyInfoDTO> list = platformAllergyInfoService.isExistName(infoVo.getName());
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getName());
                log.info("新增平台人群分类：{}",list);
            }

            @Override
            public Result executeService() {
                // The DTO is built again here, not shared with check(). If save returns a null or
                // empty DTO the caller gets BUSINESS_OPERATE_EXCEPTION; otherwise the caller gets
                // the saved DTO.
                PlatformAllergyInfoDTO dto = PlatformAllergyInfoAssembler.toDTO(infoVo);
                PlatformAllergyInfoDTO allergyInfoDTO = platformAllergyInfoService.save(dto);
                return  !ObjectUtils.isEmpty(allergyInfoDTO) ? Result.success(allergyInfoDTO):Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
            }
        });
    }

    @Override
    @Trimmed
    @ApiOperation(value = "修改平台过敏信息表,修改平台过敏信息）", notes = "修改平台过敏信息")
    public Result update(PlatformAllergyInfoVo infoVo) {
        log.info("修改平台人群分类：{}",JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {
                // Update needs both id and name. The lookup in isExistNameByEdit gets the whole
                // DTO, including the id, whereas the lookup in save gets only the name.
                AssertUtil.isBlankObject(infoVo.getId());
                AssertUtil.isBlank(infoVo.getName());
                PlatformAllergyInfoDTO dto =  PlatformAllergyInfoAssembler.toDTO(infoVo);
                List<PlatformAllergyInfoDTO> list = platformAllergyInfoService.isExistNameByEdit(dto);
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getName());
            }

            @Override
            public Result executeService() {
                PlatformAllergyInfoDTO dto = PlatformAllergyInfoAssembler.toDTO(infoVo);
                // The service returns an affected-row count. For example, an id that matches no
                // row gives 0 and the caller gets NOT_FOUND, while 1 gives an empty success.
                return platformAllergyInfoService.update(dto) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
            }
        });
    }

    /**
     * Follows the same path as getPageByCondition but carries no ApiOperation documentation.
     */
    @Override
    public Result<Page<PlatformAllergyInfoDTO>> listPlatformAllergyInfo(PlatformAllergyInfoVo infoVo) {
        PlatformAllergyInfoDTO dto = PlatformAllergyInfoAssembler.toDTO(infoVo);
        log.info("分页平台人群分类信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformAllergyInfoService.pageByCondition(dto));
    }

    @Override
    @ApiOperation(value = " 智能配码平台过敏配码-带参", notes = " 智能配码平台过敏配码-带参")
    public Result<Page> matchPlatformAllergyInfo(String name, Integer p, Integer size) {
        // p and size are only forwarded to the matching service. The Page built here copies just
        // the returned records and total, so its page number and size stay at the Page defaults. A
        // null response gives an empty Page, not an error.
        ResponeListData responeListData = iMatchApiService.matchPlatformAllergyInfo(name, p, size);
        if (ObjectUtils.isNotEmpty(responeListData)) {
            Page responeListDataPages = new Page();
            responeListDataPages.setRecords((ArrayList<?>) responeListData.getData());
            responeListDataPages.setTotal(responeListData.getTotal());
            return Result.success(responeListDataPages);
        }
        return Result.success(new Page());
    }



    @Override
    @ApiOperation(value = "根据code获取平台过敏史", notes = "根据code获取平台过敏史")
    public Result<PlatformAllergyInfoDTO> getByCode(String code) {
        // The code goes through unchanged; what an unknown code returns is up to the service.
        return Result.success(platformAllergyInfoService.getByCode(code));
    }

    @Override
    @ApiOperation(value = "根据code批量获取过过敏", notes = "根据code批量获取过过敏")
    public Result<List<PlatformAllergyInfoDTO>> getByCodes(List<String> codes) {
        // The list goes through unchanged; what an empty or unknown list returns is up to the
        // service.
        return Result.success(platformAllergyInfoService.getByCodes(codes));
    }
}
