/*
 * Serves the platform drug solvent dictionary over HTTP by implementing its client interface.
 * Paging and lookup endpoints convert the request to a DTO with the assembler and delegate to the
 * dictionary service. `save` and `update` instead hand `serviceTemplate` a callback: its `check()`
 * holds the field validation (and, for update, a uniqueness query), and its `executeService()`
 * does the conversion and write. Linking and unlinking drugs goes through a second, info service.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.PlatformDrugMenstruumDicClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugMenstruumDicService;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugMenstruumInfoService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDrugMenstruumDicAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugMenstruumDicVo;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugMenstruumRelatedVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumDicDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumRelatedDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * 平台药品溶媒字典表 对外服务实现类
 * </p>
 */
@RestController
@Api(tags = "平台药品溶媒字典表（对接：王明）")
public class PlatformDrugMenstruumDicController implements PlatformDrugMenstruumDicClient {


    private static final Logger log = LoggerFactory.getLogger(PlatformDrugMenstruumDicController.class);

    @Autowired
    private IPlatformDrugMenstruumDicService platformDrugMenstruumDicService;

    /**
     * Used only by `relatedPlatformDrugs`; all other endpoints use the dictionary service.
     */
    @Autowired
    private IPlatformDrugMenstruumInfoService platformDrugMenstruumInfoService;

    /**
     * Runs the callbacks built in `save` and `update`, and its return value is what those
     * endpoints send back.
     */
    @Autowired
    private ServiceTemplate serviceTemplate;

    @ApiOperation(value = "分页获取平台药品溶媒字典表", notes = "分页获取平台药品溶媒字典表")
    @Override
    public Result<Page<PlatformDrugMenstruumDicDTO>> page(PlatformDrugMenstruumDicVo query) {
        // The same DTO type carries both the filter fields and the paging fields to the service.
        PlatformDrugMenstruumDicDTO dto = PlatformDrugMenstruumDicAssembler.toDTO(query);
        log.info("分页平台药品溶媒字典表:{}", JsonUtil.toJSON(query));
        return Result.success(platformDrugMenstruumDicService.page(dto));
    }

    @ApiOperation(value = "根据溶媒编码分页获取关联的药品列表", notes = "根据溶媒编码分页获取关联的药品列表")
    @Override
    public Result<Page<PlatformDrugMenstruumDicDTO>> pageDrugLists(PlatformDrugMenstruumDicVo query) {
        // The query DTO carries the solvent code and paging; the service returns the page of
        // associated drug entries.
        PlatformDrugMenstruumDicDTO dto = PlatformDrugMenstruumDicAssembler.toDTO(query);
        log.info("根据溶媒编码分页获取关联的药品列表-带参:{}",JsonUtil.toJSON(query));
        return Result.success(platformDrugMenstruumDicService.pageDrugLists(dto));
    }


    @ApiOperation(value = "添加平台药品溶媒字典",notes = "添加平台药品溶媒字典")
    @Trimmed
    @Override
    public Result save(PlatformDrugMenstruumDicVo infoVo) {
        log.info("添加平台药品溶媒字典：{}",JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // Save requires a drug name and a solvent specification, and it runs no duplicate
                // lookup.
                AssertUtil.notEmpty(infoVo.getDrugName());
                AssertUtil.notEmpty(infoVo.getMenstruumSpecifications());
            }

            @Override
            public Object executeService() {
                PlatformDrugMenstruumDicDTO dto = PlatformDrugMenstruumDicAssembler.toDTO(infoVo);
                // The service's save result becomes the callback's result.
                return platformDrugMenstruumDicService.save(dto);
            }

        });
    }

    @Override
    @ApiOperation(value = "关联及取消关联平台药品及溶媒属性",notes = "关联及取消关联平台药品及溶媒属性")
    public Result relatedPlatformDrugs(PlatformDrugMenstruumRelatedVo infoVo){
        // Built field by field instead of through an assembler, so only the code, the drug code
        // list and the related flag reach the service.
        PlatformDrugMenstruumRelatedDTO dto = new PlatformDrugMenstruumRelatedDTO();
        dto.setCode(infoVo.getCode());
        dto.setPlatformDrugCodes(infoVo.getPlatformDrugCodes());
        dto.setRelated(infoVo.getRelated());
        // A false return from the service is reported as `ErrorCode.BUSINESS_OPERATE_EXCEPTION`
        // rather than not-found.
        return platformDrugMenstruumInfoService.relatedPlatformDrugs(dto) ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    @Override
    @ApiOperation(value = "根据药品本位码获取平台药品溶媒关联表",notes = "根据药品本位码获取平台药品溶媒关联表")
    public Result getPlatformDrugMenstruumRelateByScs(String drugStandardCode) {
        // The standard code must be non-empty before the lookup runs.
        AssertUtil.notEmpty(drugStandardCode);
        return Result.success(platformDrugMenstruumDicService.getPlatformDrugMenstruumInfo(drugStandardCode));
    }

    @ApiOperation(value = "修改平台药品溶媒字典",notes = "修改平台药品溶媒字典")
    @Trimmed
    @Override
    public Result update(PlatformDrugMenstruumDicVo infoVo) {
        log.info("修改平台药品溶媒字典：{}",JsonUtil.toJSON(infoVo));
        return  serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
               // Update checks `getSpecifications`, while save checks
               // `getMenstruumSpecifications`; the id is required so the duplicate filter below
               // can exclude the row being edited.
               AssertUtil.notEmpty(infoVo.getDrugName());
               AssertUtil.notEmpty(infoVo.getSpecifications());
               AssertUtil.notNull(infoVo.getId());

                // Keys are column names, and the capacity of 2 fits the two conditions, so this
                // lists every row sharing both the name and the specification.
                Map<String,Object> params = new HashMap<>(2);
                params.put("drug_name",infoVo.getDrugName());
                params.put("specifications",infoVo.getSpecifications());
                List<PlatformDrugMenstruumDicDTO> dtos = platformDrugMenstruumDicService.listDataByMap(params);
                // Drops the record being updated so it does not count as its own duplicate. The
                // request id is required above, so it is non-null here. Example:
                // updating id 7 when rows 7 and 9 share the name and specifications leaves [9], so
                // the check fails.
                List<PlatformDrugMenstruumDicDTO> collect = dtos.stream().filter(v -> !infoVo.getId().equals(v.getId())).collect(Collectors.toList());
                // 唯一值判断
                AssertUtil.isBlankCollection(collect);
            }

            @Override
            public Object executeService() {
                // Conversion happens only inside `executeService`, after the checks in `check()`;
                // the service's update result is returned as the callback result.
                PlatformDrugMenstruumDicDTO dto = PlatformDrugMenstruumDicAssembler.toDTO(infoVo);
                return platformDrugMenstruumDicService.update(dto);
            }
        });
    }

    @ApiOperation(value = "根据ID获取平台药品溶媒字典", notes = "根据ID获取平台药品溶媒字典")
    @Override
    public Result<PlatformDrugMenstruumDicDTO> getById(Long id) {
        log.info("根据id查询平台药品溶媒字典信息:{}", id);
        // The id is logged, and the service's value is wrapped without a not-found check.
        return Result.success(platformDrugMenstruumDicService.getById(id));
    }
}
