/*
 * REST endpoints for the platform drug chemical composition dictionary: a paged query, names
 * looked up by codes, a lookup by id, and a full list with an optional name filter. Each endpoint
 * delegates to the injected service and wraps the service's return value in Result.success. The
 * only path that returns a failure is listNameByCodes when it is given no codes.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugChemicalCompositionClient;
import com.garneno.cloud.ba.centerpharmacy.application.assembler.PlatformDrugChemicalCompositionAssembler;
import com.garneno.cloud.ba.centerpharmacy.exception.ErrorCode;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugChemicalCompositionService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformDrugChemicalCompositionVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "平台（药品成分）字典")
public class PlatDrugChemicalCompositionController implements PlatformDrugChemicalCompositionClient {

    private static final Logger log = LoggerFactory.getLogger(PlatDrugChemicalCompositionController.class);

    /**
     * Field injection; every endpoint uses this single service instance.
     */
    @Autowired
    private IPlatDrugChemicalCompositionService platformDrugChemicalCompositionService;

    /**
     * 平台（药品成分）字典
     */
    @ApiOperation(value = "分页获取平台（药品成分）字典表", notes = "分页获取平台（药品成分）字典表")
    @Override
    public Result<Page<PlatformDrugChemicalCompositionDTO>> page(PlatformDrugChemicalCompositionVo vo) {
        log.info("分页查询平台（药品成分）字典信息入参:{}", JsonUtil.toJSON(vo));
        // The assembler turns the request VO into the DTO that the service uses as its paging and
        // filter criteria.
        PlatformDrugChemicalCompositionDTO dto = PlatformDrugChemicalCompositionAssembler.toDTO(vo);
        return Result.success(platformDrugChemicalCompositionService.page(dto));
    }

    @ApiOperation(value = "根据成分编码获取成分名称", notes = "根据成分编码获取成分名称")
    @Override
    public Result<List<PlatformDrugChemicalCompositionDTO>> listNameByCodes(String[] codes) {
        // A null or empty array returns NOT_FOUND without calling the service. For example,
        // ["A","B"] reaches the service as a list of two codes.
        if (codes != null && codes.length > 0) {
            return Result.success(platformDrugChemicalCompositionService.listNameByCodes(Arrays.asList(codes)));
        }
        return Result.failure(ErrorCode.NOT_FOUND);
    }

    @Override
    public Result getById(Long id) {
        log.info("根据id查询平台（药品成分）字典信息入参:{}", id);
        // The id is not checked here; whatever the service returns, including null, is wrapped as
        // a success.
        return Result.success(platformDrugChemicalCompositionService.getById(id));
    }

    /**
     * 平台（药品成分）字典
     */
    @ApiOperation(value = "获取平台（药品成分）字典", notes = "获取平台（药品成分）字典")
    @Override
    public Result<List<PlatformDrugChemicalCompositionDTO>> listAll(String cnName) {
        log.info("获取平台（药品成分）字典入参：{}", JsonUtil.toJSON(cnName));
        PlatformDrugChemicalCompositionDTO dto = new PlatformDrugChemicalCompositionDTO();
        // A non-empty name is copied onto the fresh DTO; a null or empty name leaves the DTO
        // without one.
        if (!StringUtils.isEmpty(cnName)) {
            dto.setCnName(cnName);
        }
        return Result.success(platformDrugChemicalCompositionService.listAll(dto));
    }

}
