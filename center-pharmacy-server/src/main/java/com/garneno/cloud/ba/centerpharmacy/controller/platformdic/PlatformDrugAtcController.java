/*
 * Exposes the platform ATC drug classification dictionary over REST as the server side of the ATC
 * client interface. Paging converts the request VO into a DTO through the assembler before the
 * service sees it. The classify listing instead builds its DTO by hand from a single optional
 * name. The lookups by standard code and by id pass their argument through unchanged, and every
 * result is wrapped in Result.success.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugAtcClient;
import com.garneno.cloud.ba.centerpharmacy.assembler.PlatformDrugAtcAssembler;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugAtcService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatformDrugAtcVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台药品ATC药物分类表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "平台药品ATC药物分类表")
public class PlatformDrugAtcController implements PlatformDrugAtcClient {

	private static final Logger log = LoggerFactory.getLogger(PlatformDrugAtcController.class);

	@Autowired
	private IPlatDrugAtcService platformDrugAtcService;

	/**
	 * 分页查询平台药品ATC药物分类表
	 */
	@Override
	@ApiOperation(value = "分页获取平台药品ATC药物分类表")
	public Result<Page<PlatformDrugAtcDTO>> page(PlatformDrugAtcVo vo) {
		log.info("分页查询平台药品ATC药物分类信息入参:{}", JsonUtil.toJSON(vo));
		// The service pages on the DTO, not the VO, so any paging or filter field must survive the
		// assembler's mapping to reach the query.
		PlatformDrugAtcDTO dto = PlatformDrugAtcAssembler.toDTO(vo);
		return Result.success(platformDrugAtcService.page(dto));
	}
	
	@Override
	@ApiOperation(value = "获取平台药品ATC药物成分类别", notes = "获取平台药品ATC药物成分类别")
	public Result<List<PlatformDrugAtcClassifyDTO>> listAtcClassify(String classifyName) {
	    log.info("获取平台药品ATC药物成分类别入参：{}", JsonUtil.toJSON(classifyName));
	    
	    PlatformDrugAtcDTO dto = new PlatformDrugAtcDTO();
	    // Spring's isEmpty is true for both null and "", so either value leaves the DTO's classify
	    // name unset instead of storing an empty string.
	    if (!org.springframework.util.StringUtils.isEmpty(classifyName)) {
			dto.setClassifyName(classifyName);
		}
	    return Result.success(platformDrugAtcService.listAtcClassify(dto));
	}

	@Override
	@ApiOperation(value = "根据药品本位码获取药品成分类别", notes = "根据药品本位码获取药品成分类别")
	public Result<List<PlatformDrugAtcClassifyDTO>> listAtcByDrugStandardCode(String drugStandardCode) {
		return Result.success(platformDrugAtcService.listAtcByDrugStandardCode(drugStandardCode));
	}

	@Override
	public Result getById(Long id) {
		log.info("根据id查询平台药品ATC药物分类信息入参:{}", id);
		return Result.success(platformDrugAtcService.getById(id));
	}
}
