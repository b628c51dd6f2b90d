/*
 * Serves REST endpoints for platform gestational medication grade records by implementing
 * PlatformGestationalInfoClient and handing storage to IPlatformGestationalInfoService. Reads go
 * straight to the service. Save and update put their validation and their write in a
 * ServiceCallback and pass it to ServiceTemplate. Requests and responses carry the use time and
 * its suffix as two fields, but they are stored as one string joined by DIVIDER. Save and update
 * join them, and getById splits them back. The enum endpoint serves GestationalInfoEnum constants
 * without touching the service.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.PlatformGestationalInfoClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformGestationalInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformGestationalInfoService;
import com.garneno.cloud.ba.idic.enums.GestationalInfoEnum;
import com.garneno.cloud.ba.idic.model.assembler.PlatformGestationalInfoAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformGestationalInfoVo;
import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformGestationalInfoDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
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
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台妊娠期用药级别 前端控制器
 * </p>
 */
@RestController
@Api(tags = "平台妊娠期用药级别（对接：王五）")
public class PlatformGestationalInfoController implements PlatformGestationalInfoClient {
    private static final Logger log = LoggerFactory.getLogger(PlatformGestationalInfoController.class);
    @Autowired
    private IPlatformGestationalInfoService platformGestationalInfoService;
    @Autowired
    private ServiceTemplate serviceTemplate;


    /**
     * Separator between use time and suffix in the stored value. The joining in save and update
     * and the split in getById must use the same separator, or stored values no longer split back
     * into the two fields.
     */
    private static final String DIVIDER = "-";

    @ApiOperation(value = "分页获取平台妊娠期用药级别", notes = "分页获取平台妊娠期用药级别")
    public Result<Page<PlatformGestationalInfoDTO>> pageByCondition(PlatformGestationalInfoVo vo) {
        // The VO is converted before logging, but the log shows the raw request VO, not the DTO
        // sent to the service.
        PlatformGestationalInfoDTO dto = PlatformGestationalInfoAssembler.toDTO(vo);
        log.info("分页查询平台妊娠期用药级别信息-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(platformGestationalInfoService.pageByCondition(dto));
    }

    @ApiOperation(value = "根据ID获取平台妊娠期用药级别", notes = "根据ID获取平台妊娠期用药级别")
    public Result<PlatformGestationalInfoDTO> getById(Long id) {
        log.info("根据id查询平台妊娠期用药级别信息:{}", id);
        PlatformGestationalInfoDTO gestationalInfoDTO = platformGestationalInfoService.getById(id);
        // Only a found record whose stored use time contains the divider is split. Any other
        // record is returned with useTime exactly as stored and its suffix left as the service set
        // it.
        if (!ObjectUtils.isEmpty(gestationalInfoDTO) && gestationalInfoDTO.getUseTime().contains(DIVIDER)) {
            // Limit -1 keeps a trailing empty piece. So "12-", saved with a null suffix, gives
            // ["12",""] and split[1] exists. Without the limit, split returns only ["12"] and
            // split[1] throws. A value like "1-2-x" yields "1" and "2", and the rest is not copied
            // back.
            String[] split = gestationalInfoDTO.getUseTime().split(DIVIDER, -1);
            gestationalInfoDTO.setUseTime(split[0]);
            gestationalInfoDTO.setUseTimeSuffix(split[1]);
        }
        return Result.success(gestationalInfoDTO);
    }


    @ApiOperation(value = "添加平台妊娠期用药级别", notes = "添加平台妊娠期用药级别")
    @Trimmed
    public Result save(PlatformGestationalInfoVo infoVo) {
        log.info("添加平台妊娠期用药级别：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            public void check() {
                // 参数校验
                AssertUtil.notEmpty(infoVo.getComponentCode());
                AssertUtil.notEmpty(infoVo.getGrade());
                AssertUtil.notEmpty(infoVo.getUseTime());
                AssertUtil.notEmpty(infoVo.getUseDrugRoute());
                // 唯一性校验
                Map<String, Object> map = new HashMap<>(2);
                // The keys are column names for listByMap, so the lookup finds rows with this
                // component code and drug route. The pair together is the uniqueness key, so the
                // same component can be saved again under another route.
                map.put("component_code", infoVo.getComponentCode());
                map.put("use_drug_route", infoVo.getUseDrugRoute());
                Collection<PlatformGestationalInfoPo> infoPos = platformGestationalInfoService.listByMap(map);
                AssertUtil.isBlankCollection(infoPos);

            }

            @Override
            public Object executeService() {
                PlatformGestationalInfoDTO dto = PlatformGestationalInfoAssembler.toDTO(infoVo);
                // Joins use time and suffix for storage. useTime "12" with suffix "w" stores
                // "12-w". A null suffix stores "12-", which getById reads back with suffix "".
                dto.setUseTime(infoVo.getUseTime() + DIVIDER + (infoVo.getUseTimeSuffix() == null ? "" : infoVo.getUseTimeSuffix()));
                return platformGestationalInfoService.save(dto);
            }
        });

    }

    @ApiOperation(value = "修改平台妊娠期用药级别", notes = "修改平台妊娠期用药级别")
    @Trimmed
    public Result update(PlatformGestationalInfoVo infoVo) {
        log.info("修改平台妊娠期用药级别：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            public void check() {
                // 参数校验
                AssertUtil.notNull(infoVo.getId());
                AssertUtil.notEmpty(infoVo.getGrade());
                AssertUtil.notEmpty(infoVo.getUseTime());
                AssertUtil.notEmpty(infoVo.getUseDrugRoute());
                // 唯一性校验
                Map<String, Object> map = new HashMap<>(2);
                map.put("component_code", infoVo.getComponentCode());
                map.put("use_drug_route", infoVo.getUseDrugRoute());
                Collection<PlatformGestationalInfoPo> infoPos = platformGestationalInfoService.listByMap(map);
                // The record being edited is removed from the matches, so keeping its own code and
                // route still passes. For example, editing id 5 when the lookup returns only id 5
                // leaves an empty list.
                List<PlatformGestationalInfoPo> collect = infoPos.stream().filter(v -> !infoVo.getId().equals(v.getId())).collect(Collectors.toList());
                AssertUtil.isBlankCollection(collect);

            }

            @Override
            public Object executeService() {
                PlatformGestationalInfoDTO dto = PlatformGestationalInfoAssembler.toDTO(infoVo);
                // Same joining as in save, so that getById can split the value again.
                dto.setUseTime(infoVo.getUseTime() + DIVIDER + (infoVo.getUseTimeSuffix() == null ? "" : infoVo.getUseTimeSuffix()));
                return platformGestationalInfoService.update(dto);
            }
        });
    }

    @ApiOperation(value = "获取平台哺乳期用药级别枚举", notes = "获取平台哺乳期用药级别枚举")
    public Result<List<EnumDataDTO>> listGestationalInfoCode() {
        // Returns the enum's list directly, with no service or database access.
        return Result.success(GestationalInfoEnum.getList());
    }

}
