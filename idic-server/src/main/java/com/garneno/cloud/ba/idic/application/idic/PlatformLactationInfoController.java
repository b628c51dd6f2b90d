/*
 * Handles create, update, get-by-id, paged search and option listing for lactation medication
 * levels. Save and update go through ServiceTemplate with a ServiceCallback. In these, check()
 * validates required fields and looks up rows with the same component code, and executeService()
 * builds a DTO with PlatformLocationInfoAssembler and calls the service. Reads call the service
 * directly, without the template.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.PlatformLactationInfoClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformLactationInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformLactationInfoService;
import com.garneno.cloud.ba.idic.enums.LocationInfoEnum;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformLocationInfoAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformLactationInfoVo;
import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformLactationInfoDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.ApiOperation;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Lactation level controller. Its DTOs are built by PlatformLocationInfoAssembler.
 */
@RestController
public class PlatformLactationInfoController implements PlatformLactationInfoClient {
    private static final Logger log = LoggerFactory.getLogger(PlatformLactationInfoController.class);
    @Autowired
    private IPlatformLactationInfoService iPlatformLactationInfoService;
    @Autowired
    private ServiceTemplate serviceTemplate;

    @ApiOperation(value = "添加平台哺乳期用药级别", notes = "添加平台哺乳期用药级别")
    @Trimmed
    public Result save(@RequestBody PlatformLactationInfoVo infoVo) {
        log.info("添加平台哺乳期用药级别入参：{}", JsonUtil.toJSON(infoVo));
        // The callback's executeService here returns a Result it built itself, so the template
        // receives an already wrapped value. Update returns the service's raw return value
        // instead.
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            public void check() {
                // 参数校验
                AssertUtil.notNull(infoVo);
                // Only code and grade are required on save. No useTime or route field is checked,
                // unlike the gestational save.
                AssertUtil.notEmpty(infoVo.getComponentCode());
                AssertUtil.notEmpty(infoVo.getGrade());
                // 唯一性校验
                Map<String, Object> map = new HashMap<>(2);
                // Uniqueness here is by component code alone. Unlike the gestational levels, the
                // route is not part of the key.
                map.put("component_code", infoVo.getComponentCode());
                // The map key is the database column name, so this matches stored rows whose
                // component_code equals the request's code.
                Collection<PlatformLactationInfoPo> infoPos = iPlatformLactationInfoService.listByMap(map);
                // Any stored row with this code, whatever its grade, blocks the insert.
                AssertUtil.isBlankCollection(infoPos);

            }

            @Override
            public Object executeService() {
                // Fields go to the DTO as the assembler maps them. No useTime and suffix joining
                // happens here, unlike the gestational save.
                PlatformLactationInfoDTO dto = PlatformLocationInfoAssembler.toDTO(infoVo);
                PlatformLactationInfoDTO lactationInfoDTO = iPlatformLactationInfoService.save(dto);
                // An empty DTO from save is reported as a business-operation failure rather than a
                // success with no data.
                return ObjectUtils.isEmpty(lactationInfoDTO)?Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION):Result.success(lactationInfoDTO);
            }
        });
    }

    @ApiOperation(value = "修改平台哺乳期用药级别", notes = "修改平台哺乳期用药级别")
    @Trimmed
    public Result update(PlatformLactationInfoVo infoVo) {
        log.info("修改平台哺乳期用药级别入参：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            // Update checks id, code and grade with notNull rather than notEmpty. The component
            // code must not belong to another record, as on save.
            public void check() {
                AssertUtil.notNull(infoVo.getId());
                AssertUtil.notNull(infoVo.getComponentCode());
                AssertUtil.notNull(infoVo.getGrade());
                Map<String, Object> map = new HashMap<>(2);
                map.put("component_code", infoVo.getComponentCode());
                Collection<PlatformLactationInfoPo> infoPos = iPlatformLactationInfoService.listByMap(map);
                // The filter calls equals on the request id, which check() asserts non-null above.
                // For example, editing id 5 with code "A" passes when only record 5 holds "A", but
                // fails if record 7 also holds "A".
                List<PlatformLactationInfoPo> collect = infoPos.stream().filter(v -> !infoVo.getId().equals(v.getId())).collect(Collectors.toList());
                AssertUtil.isBlankCollection(collect);
            }

            @Override
            public Object executeService() {
                PlatformLactationInfoDTO dto = PlatformLocationInfoAssembler.toDTO(infoVo);
                // The service's return value is handed back as is, with no empty-result failure
                // like the one save applies.
                return iPlatformLactationInfoService.update(dto);
            }
        });
    }

    /**
     * Returns the stored record as is. There is no useTime split here, unlike the gestational
     * getById.
     */
    @ApiOperation(value = "根据id查询平台哺乳期用药级别", notes = "根据id查询平台哺乳期用药级别")
    public Result<PlatformLactationInfoDTO> getById(Long id) {
        log.info("根据id查询平台哺乳期用药级别入参:{}", id);
        // Whatever the service returns for this id, including an empty result, is wrapped as a
        // success.
        return Result.success(iPlatformLactationInfoService.getById(id));
    }

    @ApiOperation(value = "分页查询平台哺乳期用药级别", notes = "分页查询平台哺乳期用药级别")
    public Result<Page<PlatformLactationInfoDTO>> pageByCondition(PlatformLactationInfoVo query) {
        // The request VO is converted to a DTO, which the service takes as the search condition
        // for the page.
        PlatformLactationInfoDTO dto = PlatformLocationInfoAssembler.toDTO(query);
        log.info("分页查询平台妊娠期用药级别信息-带参:{}", JsonUtil.toJSON(query));
        return Result.success(iPlatformLactationInfoService.pageByCondition(dto));
    }

    @ApiOperation(value = "获取平台哺乳期用药级别枚举", notes = "获取平台哺乳期用药级别枚举")
    public Result<List<EnumDataDTO>> listLactationInfoEnum() {
        // Options come from LocationInfoEnum, not from the database.
        return Result.success(LocationInfoEnum.getList());
    }

}
