/*
 * Serves platform dosage form records through PlatformDosageFormInfoClient: lookup by id, paged
 * search and update. Reads call the service directly and wrap its result in Result.success. Update
 * goes through ServiceTemplate. Its check step requires an id and a name and collects other
 * records already holding that name, and its executeService step converts the VO with
 * PlatformDosageFromInfoAssembler and calls the service update.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.PlatformDosageFormInfoClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDosageformInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDosageformInfoService;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDosageFromInfoAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformDosageformInfoVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDosageformInfoDTO;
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
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台药品剂型表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "平台药品剂型表（对接：李明）")
public class PlatformDosageFormInfoController implements PlatformDosageFormInfoClient {
    private static final Logger log = LoggerFactory.getLogger(PlatformDosageFormInfoController.class);
    @Autowired
    private IPlatformDosageformInfoService platformDosageformInfoService;

    @Autowired
    private ServiceTemplate serviceTemplate;

    /**
     * 修改平台药品剂型信息
     *
     * @param infoVo
     * @return
     */
    @ApiOperation(value = "修改平台药品剂型信息", notes = "修改平台药品剂型信息")
    @Trimmed
    public Result update(PlatformDosageformInfoVo infoVo) {
        log.info("修改平台药品剂型信息入参：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                AssertUtil.notNull(infoVo.getId());
                AssertUtil.notEmpty(infoVo.getName());
                // listByMap matches rows whose name column equals the given name; a capacity of 2
                // is enough for the single entry.
                Map<String, Object> map = new HashMap<>(2);
                map.put("name", infoVo.getName());
                Collection<PlatformDosageformInfoPo> infoPos = platformDosageformInfoService.listByMap(map);
                // The record being edited is filtered out by id, so keeping its current name is
                // not a clash. For example, editing id 5 named X when ids 5 and 9 both hold X
                // leaves only 9 in collect for isBlankCollection.
                List<PlatformDosageformInfoPo> collect = infoPos.stream().filter(v -> !infoVo.getId().equals(v.getId())).collect(Collectors.toList());
                AssertUtil.isBlankCollection(collect);
            }

            @Override
            public Object executeService() {
                PlatformDosageformInfoDTO dto = PlatformDosageFromInfoAssembler.toDTO(infoVo);
                // The service's return value is passed back unwrapped as the callback result,
                // unlike the read methods, which build Result themselves.
                return platformDosageformInfoService.update(dto);
            }
        });

    }

    /**
     * 根据id查询平台药品剂型信息
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "根据id查询平台药品剂型信息", notes = "根据id查询平台药品剂型信息")
    public Result<PlatformDosageformInfoDTO> getById(Long id) {
        log.info("根据id查询平台药品剂型信息入参:{}", id);
        return Result.success(platformDosageformInfoService.getById(id));
    }

    /**
     * 分页查询平台药品剂型信息-带参
     *
     * @param infoVo
     * @return
     */
    @ApiOperation(value = " 分页查询平台药品剂型信息-带参", notes = " 分页查询平台药品剂型信息-带参")
    public Result<Page<PlatformDosageformInfoDTO>> getPageByCondition(PlatformDosageformInfoVo infoVo) {
        // The VO is turned into a DTO, and that DTO, not the VO, is what pageByCondition receives;
        // the log line records the original VO.
        PlatformDosageformInfoDTO dto = PlatformDosageFromInfoAssembler.toDTO(infoVo);
        log.info("分页查询平台药品剂型信息-不带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformDosageformInfoService.pageByCondition(dto));
    }

}
