/*
 * Handles age-class records for OrgAgeClassClient, delegating to IOrgAgeClassService after
 * converting VOs with OrgAgeClassAssembler. Paged and plain listing, deletion and lookup by id
 * wrap the service result in a success Result. save and update run through ServiceTemplate: a
 * check callback asserts the same four fields, name, ageUnit, ageMin and ageMax, and an
 * executeService callback converts the VO and calls the service.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.OrgAgeClassClient;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgAgeClassService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.OrgAgeClassAssembler;
import com.garneno.cloud.ba.idic.model.request.OrgAgeClassVo;
import com.garneno.cloud.ba.idic.model.response.OrgAgeClassDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "机构年龄管理")
public class OrgAgeClassController implements OrgAgeClassClient {

	private static final Logger log = LoggerFactory.getLogger(OrgAgeClassController.class);

	@Autowired
	private ServiceTemplate serviceTemplate;
	@Autowired
	private IOrgAgeClassService orgAgeClassService;

	@ApiOperation(value = "分页获取机构年龄列表", notes = "分页获取机构年龄列表")
	@Override
	public Result<Page<OrgAgeClassDTO>> page(OrgAgeClassVo vo) {
		// Paging and filter fields travel inside the converted DTO, so the service sees only what
		// the assembler copies over.
		OrgAgeClassDTO dto = OrgAgeClassAssembler.toDTO(vo);
		return Result.success(orgAgeClassService.page(dto));
	}

	@ApiOperation(value = "获取机构年龄列表", notes = "获取机构年龄列表")
	@Override
	public Result<List<OrgAgeClassDTO>> list(OrgAgeClassVo vo) {
		OrgAgeClassDTO dto = OrgAgeClassAssembler.toDTO(vo);
		return Result.success(orgAgeClassService.list(dto));
	}

	@ApiOperation(value = "新增机构年龄", notes = " 新增机构年龄")
	@Override
	public Result save(OrgAgeClassVo vo) {
		// The request is logged as JSON before the template runs its checks, so rejected requests
		// are logged too.
		log.info("添加机构年龄:{}", JsonUtil.toJSON(vo));
		return serviceTemplate.execute(new ServiceCallback<Object>() {
			@Override
			public void check() {
				// name and ageUnit go through notEmpty, while the numeric bounds go through
				// isBlankObject; update repeats exactly these four assertions.
				AssertUtil.notEmpty(vo.getName());
				AssertUtil.notEmpty(vo.getAgeUnit());
				AssertUtil.isBlankObject(vo.getAgeMin());
				AssertUtil.isBlankObject(vo.getAgeMax());
			}

			@Override
			public Object executeService() {
				OrgAgeClassDTO dto = OrgAgeClassAssembler.toDTO(vo);
				OrgAgeClassDTO ageClassDTO = orgAgeClassService.save(dto);
				// ObjectUtils.isEmpty is true for a null DTO, which yields a failure with
				// BUSINESS_OPERATE_EXCEPTION; a returned DTO is wrapped in a success Result, so
				// the callback's value is itself a Result.
				return ObjectUtils.isEmpty(ageClassDTO) ? Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION) : Result.success(ageClassDTO);
			}
		});
	}

	@ApiOperation(value = "修改机构年龄", notes = " 修改机构年龄")
	@Override
	public Result update(OrgAgeClassVo vo) {
		return serviceTemplate.execute(new ServiceCallback<Object>() {
			@Override
			public void check() {
				AssertUtil.notEmpty(vo.getName());
				AssertUtil.notEmpty(vo.getAgeUnit());
				AssertUtil.isBlankObject(vo.getAgeMin());
				AssertUtil.isBlankObject(vo.getAgeMax());
			}

			@Override
			public Object executeService() {
				OrgAgeClassDTO dto = OrgAgeClassAssembler.toDTO(vo);
				log.info("修改机构过敏史:{}", JsonUtil.toJSON(vo));
				// The service's return value goes back unwrapped, unlike save, which builds its
				// own success or failure Result.
				return orgAgeClassService.update(dto);
			}
		});
	}

	@ApiOperation(value = "根据主键ID删除机构年龄", notes = " 根据主键ID删除机构年龄")
	@Override
	public Result delete(Long id) {
		// Always a success Result; the removal outcome is carried only in the payload from
		// removeById.
		return Result.success(orgAgeClassService.removeById(id));
	}

	@ApiOperation(value = "根据主键ID查询机构年龄", notes = " 根据主键ID查询机构年龄")
	@Override
	public Result selectById(Long id) {
		return Result.success(orgAgeClassService.selectById(id));
	}
}
