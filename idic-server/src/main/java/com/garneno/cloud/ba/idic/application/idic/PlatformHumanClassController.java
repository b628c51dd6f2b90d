/*
 * Serves REST endpoints for the platform population classification through
 * PlatformHumanClassClient, handing paging, writes and code lookups to IPlatformHumanClassService.
 * Save and update run their name checks and their write through ServiceTemplate callbacks. Their
 * executeService builds the Result itself, so a write that yields no object or no updated row
 * becomes a failure Result rather than a success. Name matching goes to IMatchApiService, and its
 * list response is repackaged as a MyBatis-Plus Page.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.api.PlatformHumanClassClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformHumanClassService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformHumanClassAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformHumanClassVo;
import com.garneno.cloud.ba.idic.model.response.PlatformHumanClassDTO;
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
 * 平台人群分类表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "平台人群分类表（对接：赵六）")
public class PlatformHumanClassController implements PlatformHumanClassClient {
    private static final Logger log = LoggerFactory.getLogger(PlatformHumanClassController.class);

    @Autowired
    private IPlatformHumanClassService platformHumanClassService;
    @Autowired
    private ServiceTemplate serviceTemplate;

    @Resource
    private IMatchApiService iMatchApiService;

    @ApiOperation(value = "获取平台人群分类表,获取平台人群分类信息）", notes = "获取平台人群分类信息")
    public Result<Page<PlatformHumanClassDTO>> getPageByCondition(PlatformHumanClassVo infoVo) {
        PlatformHumanClassDTO dto = PlatformHumanClassAssembler.toDTO(infoVo);
        log.info("分页平台人群分类信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformHumanClassService.pageByCondition(dto));
    }

    @ApiOperation(value = "新增平台人群分类表,新增平台人群分类信息）", notes = "新增平台人群分类信息")
    @Trimmed
    public Result save(PlatformHumanClassVo infoVo) {
        log.info("新增平台人群分类：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            public void check() {
                // The name checks run in this order: blank, then existing name via the service,
                // then length. The duplicate lookup therefore queries with a name that has not yet
                // passed the length check.
                AssertUtil.isBlank(infoVo.getName());
                List<PlatformHumanClassDTO> list = platformHumanClassService.isExistName(infoVo.getName());
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getName());
                log.info("新增平台人群分类：{}", list);
            }

            @Override
            public Result executeService() {
                PlatformHumanClassDTO dto = PlatformHumanClassAssembler.toDTO(infoVo);
                PlatformHumanClassDTO humanClassDTO = platformHumanClassService.save(dto);
                // The service result decides the response. An empty DTO gives
                // BUSINESS_OPERATE_EXCEPTION; otherwise the saved DTO is returned as data.
                return ObjectUtils.isEmpty(humanClassDTO)?Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION):Result.success(humanClassDTO);
            }
        });
    }

    @ApiOperation(value = "修改平台人群分类表,修改平台人群分类信息）", notes = "修改平台人群分类信息")
    @Trimmed
    public Result update(PlatformHumanClassVo infoVo) {
        log.info("修改平台人群分类：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            public void check() {
                // The id is checked first because the edit-time duplicate lookup gets the whole
                // DTO, id included, rather than only the name as in save.
                AssertUtil.isBlankObject(infoVo.getId());
                AssertUtil.isBlank(infoVo.getName());
                PlatformHumanClassDTO dto = PlatformHumanClassAssembler.toDTO(infoVo);
                List<PlatformHumanClassDTO> list = platformHumanClassService.isExistNameByEdit(dto);
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getName());
                log.info("编辑平台人群分类：{}", list);

            }

            @Override
            public Result executeService() {
                PlatformHumanClassDTO dto = PlatformHumanClassAssembler.toDTO(infoVo);
                // The affected row count decides the response. A count of 0 gives NOT_FOUND, and
                // any positive count gives a success with no data.
                return platformHumanClassService.update(dto) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
            }
        });
    }


    /**
     * Same conversion and paged query as getPageByCondition, exposed under the client's list
     * method without a Swagger operation.
     */
    public Result<Page<PlatformHumanClassDTO>> listPlatformHumanClass(PlatformHumanClassVo infoVo) {
        PlatformHumanClassDTO dto = PlatformHumanClassAssembler.toDTO(infoVo);
        log.info("分页平台人群分类信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformHumanClassService.pageByCondition(dto));
    }

    @ApiOperation(value = " 智能配码平台给药频次配码-带参", notes = " 智能配码平台给药频次配码-带参")
    public Result<Page> matchPlatformHumanClass(String name, Integer p, Integer size) {
        // The name, p and size pass unchanged to the matching service.
        ResponeListData responeListData = iMatchApiService.matchHumanClass(name, p, size);
        if(ObjectUtils.isNotEmpty(responeListData)){
            Page responeListDataPages = new Page();
            // getData() must be an ArrayList at runtime, or the cast throws ClassCastException.
            // Only records and total are copied, so current and size keep the Page defaults.
            responeListDataPages.setRecords((ArrayList) responeListData.getData());
            responeListDataPages.setTotal(responeListData.getTotal());
            return Result.success(responeListDataPages);
        }
        // A null or empty match response gives an empty Page with success, not a failure.
        return Result.success(new Page());
    }

    @ApiOperation(value = "根据code批量获取过人群", notes = "根据code批量获取过人群")
    public Result<List<PlatformHumanClassDTO>> getByCodes(List<String> codes){
        // The codes pass straight to the service and are not checked here.
        return Result.success(platformHumanClassService.getByCodes(codes));
    }
}
