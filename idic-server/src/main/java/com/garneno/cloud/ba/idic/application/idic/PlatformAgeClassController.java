/*
 * REST controller for platform age classes, offering a paged query, an unfiltered listing, a
 * create and an update. Each read converts the request Vo with PlatformAgeClassAssembler and wraps
 * the service result in Result.success. Create and update each hand ServiceTemplate.execute a
 * callback that pairs a check step with an executeService step. The check step asserts the
 * required fields, runs a name lookup through the service and limits the name length. The
 * executeService step converts the Vo again and writes through IPlatformAgeClassService.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.PlatformAgeClassClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformAgeClassService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformAgeClassAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformAgeClassVo;
import com.garneno.cloud.ba.idic.model.response.PlatformAgeClassDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台年龄分类表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags="平台年龄分类表信息表（对接：李四）")
public class PlatformAgeClassController implements PlatformAgeClassClient {
    private static final Logger log = LoggerFactory.getLogger(PlatformAgeClassController.class);

    @Autowired
    private IPlatformAgeClassService platformAgeClassService;

    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * 平台年龄分类表,获取平台年龄分类）
     */
    @ApiOperation(value = "平台年龄分类表,获取平台年龄分类）", notes = "平台年龄分类表")
    public Result<Page<PlatformAgeClassDTO>> getPageByCondition (PlatformAgeClassVo infoVo) {
        // The conversion happens before logging, and the log shows the incoming Vo rather than the
        // converted DTO.
        PlatformAgeClassDTO dto = PlatformAgeClassAssembler.toDTO(infoVo);
        log.info("平台年龄分类信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformAgeClassService.pageByCondition(dto));
    }

    /**
     * A newly constructed DTO with no fields copied from a request is passed as the condition, and
     * the list the service returns is wrapped as it is.
     */
    public Result<Page<PlatformAgeClassDTO>> listAll() {
        return Result.success(platformAgeClassService.list(new PlatformAgeClassDTO()));
    }

    /**
     * 平台年龄分类表,新增平台年龄分类）
     */
    @ApiOperation(value = "新增平台年龄分类表,新增平台年龄分类）", notes = "新增平台年龄分类表")
    @Trimmed
    public Result save(PlatformAgeClassVo infoVo) {
        log.info("新增平台年龄：{}", JsonUtil.toJSON(infoVo));
        // Unlike insert in the other controller, a successful save is returned wrapped in
        // Result.success.
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            public void check() {
                // These assertions cover the name, the age unit and both age bounds. The bounds
                // are objects rather than strings, so they go through isBlankObject instead of
                // isBlank.
                AssertUtil.isBlank(infoVo.getName());
                AssertUtil.isBlank(infoVo.getAgeUnit());
                AssertUtil.isBlankObject(infoVo.getAgeMin());
                AssertUtil.isBlankObject(infoVo.getAgeMax());
                // The name lookup runs before the length assertion, so the lookup also receives
                // names that are too long.
                List<PlatformAgeClassDTO> list= platformAgeClassService.isExistName(infoVo.getName());
                // The matches found for the name decide this assertion, so the uniqueness rule
                // depends on whether the lookup list is empty.
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getName());
                // This logs the list returned by the name lookup, not the request.
                log.info("新增平台年龄分类：{}", list);
            }
            @Override
            public Result executeService() {
                PlatformAgeClassDTO dto = PlatformAgeClassAssembler.toDTO(infoVo);
                PlatformAgeClassDTO ageDTO = platformAgeClassService.save(dto);
                // ObjectUtils here comes from MyBatis-Plus, not commons-lang3 as in the other
                // controller. An empty save result becomes BUSINESS_OPERATE_EXCEPTION.
                return  ObjectUtils.isEmpty(ageDTO)?  Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION): Result.success(ageDTO);
            }
        });
    }

    /**
     * 平台年龄分类表,修改平台年龄分类）
     */
    @ApiOperation(value = "修改平台年龄分类表,修改平台年龄分类）", notes = "修改平台年龄分类表")
    @Trimmed
    public Result update(PlatformAgeClassVo infoVo) {
        log.info("修改平台年龄分类：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            public void check() {
                // Update also requires an id, which save does not check.
                AssertUtil.isBlankObject(infoVo.getId());
                AssertUtil.isBlank(infoVo.getName());
                AssertUtil.isBlank(infoVo.getAgeUnit());
                AssertUtil.isBlankObject(infoVo.getAgeMin());
                AssertUtil.isBlankObject(infoVo.getAgeMax());
                // The full DTO, id included, is passed to the edit lookup, while save passes only
                // the name. The DTO is converted again in executeService.
                PlatformAgeClassDTO dto = PlatformAgeClassAssembler.toDTO(infoVo);
                // Passing the whole DTO gives the edit lookup both the id and the name, so the
                // record being edited can be told apart from others with the same name.
                List<PlatformAgeClassDTO> list= platformAgeClassService.isExistNameByEdit(dto);
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isTooLong(infoVo.getName());
            }
            @Override
            public Result executeService() {
                // This second conversion is independent of the DTO built in check, so anything
                // check changed on its own copy does not reach the update.
                PlatformAgeClassDTO dto = PlatformAgeClassAssembler.toDTO(infoVo);
                // Zero updated rows is reported as NOT_FOUND. The other controller uses
                // BUSINESS_OPERATE_EXCEPTION for the same case.
                return platformAgeClassService.update(dto) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
            }
        });
    }

}
