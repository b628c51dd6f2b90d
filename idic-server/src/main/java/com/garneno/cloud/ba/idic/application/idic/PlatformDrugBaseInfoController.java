/*
 * Serves REST endpoints for platform drug records: paged listings, a single-record lookup, enum
 * option lists and two kinds of property update. Each listing turns the request VO into a
 * PlatformDrugBaseInfoDTO with the assembler. It may then force one filter flag, hands the DTO to
 * IPlatformDrugBaseInfoService and wraps the page in Result.success. The base-drug flag update
 * runs through ServiceTemplate, with a check step ahead of the service call. The extended-info
 * update goes to IPlatformDrugsExtInfoService and turns the affected-row count into success or
 * NOT_FOUND. The controller keeps no state beyond its injected beans and logger.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.PlatformDrugBaseInfoClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugBaseInfoService;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugsExtInfoService;
import com.garneno.cloud.ba.idic.enums.AntibacterialsLevelEnum;
import com.garneno.cloud.ba.idic.enums.DrugAttrEnum;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDrugBaseInfoAssembler;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDrugsExtInfoAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugBaseInfoVo;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugsExtInfoVo;
import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoMenstruumDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugsExtInfoDTO;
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
 * 平台药品基本信息表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "平台药品基本信息表（对接：李明）")
public class PlatformDrugBaseInfoController implements PlatformDrugBaseInfoClient {

	private static final Logger log = LoggerFactory.getLogger(PlatformDrugBaseInfoController.class);

	/**
	 * Backs all three flag-filtered listings, the menstruum listing, the by-id lookup and the
	 * base-drug flag update.
	 */
	@Autowired
	private IPlatformDrugBaseInfoService platformDrugBaseInfoService;
	/**
	 * Used only by updatePlatformDrugExtInfo.
	 */
	@Autowired
	private IPlatformDrugsExtInfoService platformDrugsExtInfoService;

	/**
	 * Wraps the base-drug update in a check-then-execute callback and produces its Result.
	 */
	@Autowired
	private ServiceTemplate serviceTemplate;


	@ApiOperation(value = "分页获取平台基药药品属性列表", notes = "分页获取平台基药药品属性列表")
	@Override
	public Result<Page<PlatformDrugInfoPageDTO>> pageBaseDrugProperties(PlatformDrugBaseInfoVo vo) {
		log.info("分页获取平台基药药品属性列表入参:{}", JsonUtil.toJSON(vo));
		// The flag is set after assembly, so this listing always queries with isBaseDrug YES,
		// whatever the caller sent.
		PlatformDrugBaseInfoDTO platformDrugBaseInfoDTO = PlatformDrugBaseInfoAssembler.toDTO(vo);
		//基药标识(基药)
		platformDrugBaseInfoDTO.setIsBaseDrug(YesOrNoEnum.YES.code());
		return Result.success(platformDrugBaseInfoService.pageBaseDrugProperties(platformDrugBaseInfoDTO));
	}

	@ApiOperation(value = "分页获取平台药品信息关联溶媒属性列表", notes = "分页获取平台药品信息关联溶媒属性列表")
	@Override
	public Result<Page<PlatformDrugBaseInfoMenstruumDTO>> pageMenstruumProperties(PlatformDrugBaseInfoVo vo) {
		log.info("分页获取平台基药药品属性列表入参:{}", JsonUtil.toJSON(vo));
		PlatformDrugBaseInfoDTO platformDrugBaseInfoDTO = PlatformDrugBaseInfoAssembler.toDTO(vo);
		// No flag is forced here, so the service filters only on what the assembler copied from
		// the request.
		return Result.success(platformDrugBaseInfoService.pageMenstruumProperties(platformDrugBaseInfoDTO));
	}

	@ApiOperation(value = "修改取平台基药药品属性", notes = "修改取平台基药药品属性")
	@Override
	@Trimmed
	public Result updateBaseDrugProperties(PlatformDrugsExtInfoVo platformDrugsExtInfoVo) {
		// check() holds the AssertUtil calls on id and isBaseDrug, and executeService() passes
		// only those two values to the service. Any other field of the VO is ignored, and the
		// Result comes from ServiceTemplate.
		return serviceTemplate.execute(new ServiceCallback<Object>() {
			@Override
			public void check() {
				AssertUtil.isBlankObject(platformDrugsExtInfoVo.getId());
				AssertUtil.isBlankObject(platformDrugsExtInfoVo.getIsBaseDrug());
			}

			@Override
			public Object executeService() {
				return platformDrugBaseInfoService.updateBaseDrugProperties(platformDrugsExtInfoVo.getId(), platformDrugsExtInfoVo.getIsBaseDrug());
			}

		});
	}

	@ApiOperation(value = "分页获取注射剂/抗菌药品属性列表", notes = "分页获取注射剂/抗菌药品属性列表")
	@Override
	public Result<Page<PlatformDrugInfoPageDTO>> pageInjectionAndAntibacterials(PlatformDrugBaseInfoVo vo) {
		log.info("分页获取注射剂/抗菌药品属性列表入参:{}", JsonUtil.toJSON(vo));
		// This shares the base-drug service query; only antiFlag is forced to YES and isBaseDrug
		// keeps its assembled value. That is what makes this listing differ from
		// pageBaseDrugProperties.
		PlatformDrugBaseInfoDTO platformDrugBaseInfoDTO = PlatformDrugBaseInfoAssembler.toDTO(vo);
		//抗菌标识(抗菌药)
		platformDrugBaseInfoDTO.setAntiFlag(YesOrNoEnum.YES.code());
		return Result.success(platformDrugBaseInfoService.pageBaseDrugProperties(platformDrugBaseInfoDTO));
	}

	@ApiOperation(value = "分页获取麻醉/精神药品属性列表", notes = "分页获取麻醉/精神药品属性列表")
	@Override
	public Result<Page<PlatformDrugInfoPageDTO>> pageAnaesthesiaAndSpirit(PlatformDrugBaseInfoVo vo) {
		log.info("分页分页获取麻醉/精神药品属性列表入参:{}", JsonUtil.toJSON(vo));
		// Same service query again, but with attrFlag forced to YES instead. So one service method
		// serves three listings that differ only in which flag is set.
		PlatformDrugBaseInfoDTO platformDrugBaseInfoDTO = PlatformDrugBaseInfoAssembler.toDTO(vo);
		//精神麻醉属性标识
		platformDrugBaseInfoDTO.setAttrFlag(YesOrNoEnum.YES.code());
		return Result.success(platformDrugBaseInfoService.pageBaseDrugProperties(platformDrugBaseInfoDTO));
	}

	@ApiOperation(value = "根据主键ID获取麻醉/精神(注射剂/抗菌)药品属性", notes = "根据主键ID获取麻醉/精神(注射剂/抗菌)药品属性")
	@Override
	public Result<PlatformDrugInfoPageDTO> getBaseAndExtInfoById(Long id) {
		// The service result goes into Result.success unchecked, so an id with no record still
		// yields a success Result carrying whatever the service returned.
		return Result.success(platformDrugBaseInfoService.getBaseAndExtInfoById(id));
	}

	@ApiOperation(value = "获取抗菌药物级别枚举", notes = "获取抗菌药物级别枚举")
	@Override
	public Result<List<EnumDataDTO>> listAntibacterialsLevelEnum() {
		// Builds the option list from the enum alone, with no service or database call.
		return Result.success(AntibacterialsLevelEnum.getList());
	}

	@ApiOperation(value = "获取药品类别枚举", notes = "获取药品类别枚举")
	@Override
	public Result<List<EnumDataDTO>> listDrugAttrEnum() {
		// Like the antibacterial level list, this comes straight from the enum.
		return Result.success(DrugAttrEnum.getList());
	}

	@ApiOperation(value = "修改麻醉/精神(注射剂/抗菌)药品属性", notes = "修改麻醉/精神(注射剂/抗菌)药品属性")
	@Override
	@Trimmed
	public Result updatePlatformDrugExtInfo(PlatformDrugsExtInfoVo platformDrugsExtInfoVo) {
		// No check runs before the update; the VO is only converted to a DTO.
		PlatformDrugsExtInfoDTO oneByMap = PlatformDrugsExtInfoAssembler.toDTO(platformDrugsExtInfoVo);

		// A count of zero, for example an id that matches no row, maps to NOT_FOUND. One or more
		// affected rows gives an empty success.
		return platformDrugsExtInfoService.updatePlatformDrugExtInfo(oneByMap) > 0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
	}
}
