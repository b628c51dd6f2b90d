/*
 * Exposes the platform drug ingredient operations over HTTP by implementing the client interface,
 * with every method delegating to the single injected ingredient service. Request value objects
 * are converted to DTOs through the assembler where the service expects one. Results are wrapped
 * in `Result.success` unchanged. The exception is `update`, which turns a zero row count into a
 * not-found failure. No state is kept between calls beyond the injected service and the logger.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.api.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugIngredientService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDrugIngredientAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugIngredientVo;
import com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugIngredientDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台药品成分表 （药品成分属性） 对外服务实现类
 * </p>
 *
 */
@RestController
@Api(tags = "平台药品成分表 （药品成分属性）（对接：王明）")
public class PlatformDrugIngredientController implements PlatformDrugIngredientClient {

    private static final Logger log = LoggerFactory.getLogger(PlatformDrugIngredientController.class);

    /**
     * The service that every endpoint in this controller delegates to.
     */
    @Autowired
    private IPlatformDrugIngredientService platformDrugIngredientService;

    @ApiOperation(value = "修改平台药品成分表 （药品成分属性）", notes = "修改平台药品成分表 （药品成分属性）")
    @Trimmed
    @Override
    public Result update(PlatformDrugIngredientVo query) {
        // Logs the raw request as JSON before it is converted, so the log shows exactly what the
        // caller sent.
        log.info("修改平台药品成分表 （药品成分属性）入参：{}", JsonUtil.toJSON(query));
        PlatformDrugIngredientDTO dto = PlatformDrugIngredientAssembler.toDTO(query);
        // The service returns an affected-row count: any positive count means success, while 0
        // (for example, an id that matches no row) is reported as `ErrorCode.NOT_FOUND`.
        return platformDrugIngredientService.update(dto) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
    }

    @ApiOperation(value = "根据药品本位码获取药品成分", notes = "根据药品本位码获取药品成分")
    @Override
    public Result<List<PlatformDrugChemicalCompositionDTO>> listDrugIngredients(String drugStandardCode) {
        // No validation or logging here: the code is passed straight through and the service's
        // list is wrapped as returned.
        return Result.success(platformDrugIngredientService.listDrugIngredients(drugStandardCode));
    }

    @ApiOperation(value = "根据ID获取平台药品成分表 （药品成分属性）", notes = "根据ID获取平台药品成分表 （药品成分属性）")
    @Override
    public Result<PlatformDrugInfoPageDTO> getById(Long id) {
        log.info("根据id查询平台药品成分表 （药品成分属性）入参:{}", id);
        // There is no not-found check at this level; whatever the service returns for the id is
        // wrapped in a success result.
        return Result.success(platformDrugIngredientService.getById(id));
    }
    @ApiOperation(value = "分页获取平台药品成分表 （药品成分属性）", notes = "分页获取平台药品成分表 （药品成分属性）")
    @Override
    public Result<Page<PlatformDrugInfoPageDTO>> page(PlatformDrugIngredientVo query) {
        // Paging and filter fields travel inside the converted DTO, and the service builds the
        // page from it.
        PlatformDrugIngredientDTO dto = PlatformDrugIngredientAssembler.toDTO(query);
        log.info("分页查询平台妊娠期用药级别信息-带参:{}", JsonUtil.toJSON(query));
        return Result.success(platformDrugIngredientService.page(dto));
    }

    @ApiOperation(value = "根据药品本位码获取药品成分名称", notes = "根据药品本位码获取药品成分名称")
    @Override
    public Result<Map<String,String>> listByDrugStandardCode( List<String> drugStandardCodes) {
        log.info("根据药品本位码获取药品成分名称-带参:{}", JsonUtil.toJSON(drugStandardCodes));
        // The service's map is returned as is, so callers see exactly the keys it produced for the
        // given codes.
        return Result.success(platformDrugIngredientService.listByDrugStandardCode(drugStandardCodes));
    }

    @Override
    public Result<List> drugRefChemicalListByDrugStandardCode(List<UnionPreCheckVO> upcs) {
        // The result is a raw `List`, so element types are not checked here and depend entirely on
        // the service.
        return Result.success(platformDrugIngredientService.drugRefChemicalListByDrugStandardCode(upcs));
    }

    @Override
    public Result<List<UnionPreCheckVO>> getAllParantCodesByActCode(List<UnionPreCheckVO> actCodes) {
        // Pure pass-through: the same request objects go to the service and its list is wrapped
        // unchanged.
        return Result.success(platformDrugIngredientService.getAllParantCodesByActCode(actCodes));
    }

    @ApiOperation(value = "初始化平台药品成分 （药品成分属性）编码", notes = "初始化平台药品成分 （药品成分属性）编码")
    @GetMapping(value = { "/platformDrugIngredient/initIngredientCode" })
    public void initIngredientCode() {
        platformDrugIngredientService.initIngredientCode();
    }

}
