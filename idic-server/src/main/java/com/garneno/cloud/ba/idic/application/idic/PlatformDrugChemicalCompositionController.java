/*
 * Serves REST endpoints for the platform drug-composition dictionary: paged and full listings,
 * lookup by id or by a set of codes, and create and update. Reads build or convert a
 * PlatformDrugChemicalCompositionDTO and wrap the service result in Result.success. Create and
 * update run through ServiceTemplate. Their check step first queries existing rows by cnName with
 * listAllByMap and passes the matches to AssertUtil. executeService then converts the VO and
 * writes it. The controller keeps no state besides its injected beans and logger.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.PlatformDrugChemicalCompositionClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugChemicalCompositionService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformDrugChemicalCompositionAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugChemicalCompositionVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;
import com.garneno.cloud.ba.idic.util.StrUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台（药品成分）字典表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "平台（药品成分）字典（对接：李明）")
public class PlatformDrugChemicalCompositionController implements PlatformDrugChemicalCompositionClient {

	private static final Logger log = LoggerFactory.getLogger(PlatformDrugChemicalCompositionController.class);

	/**
	 * Handles every read and write of this controller, including the name lookups inside the check
	 * steps.
	 */
	@Autowired
	private IPlatformDrugChemicalCompositionService platformDrugChemicalCompositionService;

	/**
	 * Runs save and update as check-then-write callbacks and builds their Result.
	 */
	@Autowired
	private ServiceTemplate serviceTemplate;

	@ApiOperation(value = "分页获取平台（药品成分）字典表", notes = "分页获取平台（药品成分）字典表")
	@Override
	public Result<Page<PlatformDrugChemicalCompositionDTO>> page(PlatformDrugChemicalCompositionVo vo) {
		log.info("分页查询平台（药品成分）字典信息入参:{}", JsonUtil.toJSON(vo));
		PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO = PlatformDrugChemicalCompositionAssembler.toDTO(vo);
		return Result.success(platformDrugChemicalCompositionService.page(platformDrugChemicalCompositionDTO));
	}

	@ApiOperation(value = "根据ID获取平台（药品成分）字典表", notes = "根据ID获取平台（药品成分）字典表")
	@Override
	public Result<PlatformDrugChemicalCompositionDTO> getById(Long id) {
		log.info("根据id查询平台（药品成分）字典信息入参:{}", id);
		// There is no existence check; whatever the service returns, including nothing found, is
		// wrapped in Result.success.
		return Result.success(platformDrugChemicalCompositionService.getById(id));
	}

	@ApiOperation(value = "添加平台（药品成分）字典表", notes = "添加平台（药品成分）字典表")
	@Override
	@Trimmed
	public Result save(PlatformDrugChemicalCompositionVo vo) {
		log.info("添加平台（药品成分）字典入参：{}", JsonUtil.toJSON(vo));
		return serviceTemplate.execute(new ServiceCallback<Object>() {
			@Override
			public void check() {
				// cnName is asserted before it is used as the lookup key.
				AssertUtil.notNull(vo.getCnName());
				// The map keys must match the names listAllByMap reads; capacity 2 leaves room for
				// the single entry.
				Map<String, Object> params = new HashMap<>(2);
				params.put("cnName", vo.getCnName());
				List<PlatformDrugChemicalCompositionDTO> dtos = platformDrugChemicalCompositionService.listAllByMap(params);
				// Rows already stored under this cnName go to isBlankCollection before any write,
				// so the save is tied to that lookup's result.
				AssertUtil.isBlankCollection(dtos);
			}

			@Override
			public Object executeService() {
				// The VO is converted afresh here rather than reused from check(), and this
				// controller does no id handling before the save.
				PlatformDrugChemicalCompositionDTO dto = PlatformDrugChemicalCompositionAssembler.toDTO(vo);
				return platformDrugChemicalCompositionService.save(dto);
			}
		});
	}

	@ApiOperation(value = "获取平台（药品成分）字典", notes = "获取平台（药品成分）字典")
	@Override
	public Result<List<PlatformDrugChemicalCompositionDTO>> listAll(String cnName) {
		log.info("获取平台（药品成分）字典入参：{}", JsonUtil.toJSON(cnName));
		PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO = new PlatformDrugChemicalCompositionDTO();
		// A null or blank cnName leaves the field unset, so the service receives an empty probe
		// DTO rather than a blank name.
		if (!StrUtils.isBlank(cnName)) {
			platformDrugChemicalCompositionDTO.setCnName(cnName);
		}
		return Result.success(platformDrugChemicalCompositionService.listAll(platformDrugChemicalCompositionDTO));
	}

	@ApiOperation(value = "根据成分编码获取成分名称", notes = "根据成分编码获取成分名称")
	@Override
	public Result<List<PlatformDrugChemicalCompositionDTO>> listNameByCodes(String[] codes) {
		// A null or zero-length array returns NOT_FOUND without a service call. For example, codes
		// = {} fails, while codes = {"A1"} queries one code.
		if (codes != null && codes.length > 0) {
			// Arrays.asList gives a fixed-size list view backed by the request array, without
			// copying it.
			return Result.success(platformDrugChemicalCompositionService.listNameByCodes(Arrays.asList(codes)));
		} else {
			return Result.failure(ErrorCode.NOT_FOUND);
		}
	}


	@ApiOperation(value = "修改平台（药品成分）字典表", notes = "修改平台（药品成分）字典表")
	@Override
	@Trimmed
	public Result update(PlatformDrugChemicalCompositionVo vo) {
		log.info("修改平台（药品成分）字典入参：{}", JsonUtil.toJSON(vo));
		return serviceTemplate.execute(new ServiceCallback<Object>() {
			@Override
			public void check() {
				// The record must exist first: the id is looked up and the result asserted
				// non-null before the name check.
				PlatformDrugChemicalCompositionDTO platformDrugChemicalCompositionDTO = platformDrugChemicalCompositionService.getById(vo.getId());
				AssertUtil.notNull(platformDrugChemicalCompositionDTO);
				AssertUtil.notNull(vo.getCnName());
				Map<String, Object> params = new HashMap<>(2);
				params.put("cnName", vo.getCnName());
				// Unlike save, the lookup also carries the record's own id under idNotEqual. That
				// lets the name match leave out the row being edited, for example when id 5 keeps
				// its current name.
				params.put("idNotEqual", vo.getId());
				List<PlatformDrugChemicalCompositionDTO> list = platformDrugChemicalCompositionService.listAllByMap(params);
				AssertUtil.isBlankCollection(list);
			}

			@Override
			public Object executeService() {
				// The whole VO, id included, is converted and passed to the service's update.
				PlatformDrugChemicalCompositionDTO dto = PlatformDrugChemicalCompositionAssembler.toDTO(vo);
				return platformDrugChemicalCompositionService.update(dto);
			}
		});
	}


}
