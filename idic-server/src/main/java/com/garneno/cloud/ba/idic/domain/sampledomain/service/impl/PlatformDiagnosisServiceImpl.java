/*
 * Service behind the platform diagnosis dictionary: it converts diagnosis DTOs with
 * PlatformDiagnosisAssembler and runs PlatformDiagnosisMapper queries for paged search, insert,
 * update, name checks and lookups by code, ICD10 code or disease code. A second group of methods
 * manages links between a code and a set of ids: checkRelation and cancelRelation call the mapper
 * once per id through modifyDiagnosis and cancelDiagnosis. relationPage pages the linked rows,
 * then marks each row with the requested disease code and a "yes"/"no" status from one extra
 * getIcdStatus query per row. Inserts and updates carry SyncIDic markers for the diagnosis event.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDiagnosisAssembler;
import com.garneno.cloud.ba.idic.config.rabbitmq.annotation.SyncIDic;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDiagnosisMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiagnosisPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDiagnosisService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 *  服务实现类
 *
 */
@Service
public class PlatformDiagnosisServiceImpl extends ServiceImpl<PlatformDiagnosisMapper, PlatformDiagnosisPo> implements IPlatformDiagnosisService {

	private static final Logger log = LoggerFactory.getLogger(PlatformDiagnosisServiceImpl.class);

	/**
	 * Mapper shared by every method here, covering the custom relation queries and the inherited
	 * MyBatis-Plus CRUD.
	 */
	@Autowired
	private PlatformDiagnosisMapper platformDiagnosisMapper;

	/**
	 * Builds the page from current and size (null keeps the Page defaults, 0 is passed on) and
	 * queries with the DTO's fields as filters.
	 */
	@Override
	public Page<PlatformDiagnosisDTO> pageByCondition(PlatformDiagnosisDTO record) {
		log.info("分页查询诊断表信息传参:{}", JsonUtil.toJSON(record));
		Page page = new Page();
		if (!ObjectUtils.isEmpty(record.getCurrent())) {
			page.setCurrent(Integer.valueOf(record.getCurrent().intValue()));
		}
		if (!ObjectUtils.isEmpty(record.getSize())) {
			page.setSize(Integer.valueOf(record.getSize().intValue()));
		}

		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(record);
		Page<PlatformDiagnosisDTO> pages = platformDiagnosisMapper.pageByCondition(page, platformDiagnosisPo);
		log.info("分页查询平台过敏信息信息结果:{}", JsonUtil.toJSON(pages));
		return pages;
	}

	@Override
	public Page<PlatformDiagnosisDTO> relationPage(PlatformDiagnosisDTO record) {
		log.info("分页查询ICD10信息传参:{}", JsonUtil.toJSON(record));
		Page page = new Page();
		if (!ObjectUtils.isEmpty(record.getCurrent())) {
			page.setCurrent(Integer.valueOf(record.getCurrent().intValue()));
		}
		if (!ObjectUtils.isEmpty(record.getSize())) {
			page.setSize(Integer.valueOf(record.getSize().intValue()));
		}

		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(record);
		Page<PlatformDiagnosisDTO> pages = platformDiagnosisMapper.relationPage(page, platformDiagnosisPo);
		// Records are read from the page object handed to the mapper; the copy holds the same DTO
		// objects, so setting fields on them changes the entries held in that page.
		List<PlatformDiagnosisDTO> list = new ArrayList<>(page.getRecords());
		list.forEach(l -> l.setSelfNode(record.getDiseaseCode()));
		// Runs one getIcdStatus query per row, so a page of 20 rows costs 20 extra database calls.
		listInfo(list);
		return pages;
	}

	@SyncIDic(event = EventTypeEnum.DIAGNOSIS, operate = OperateTypeEnum.INSERT)
	@Override
	public PlatformDiagnosisDTO save(PlatformDiagnosisDTO platformDiagnosisDTO) {
		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(platformDiagnosisDTO);
		// The code is generated with the ICD type code before the insert and replaces any code the
		// DTO already had.
		platformDiagnosisPo.setCode(getCodeInfo(GeneralCodeTypeEnum.ICD.code()));
		int result = platformDiagnosisMapper.insert(platformDiagnosisPo);
		if( result > 0 ) {
			platformDiagnosisDTO.setId(platformDiagnosisPo.getId());
			platformDiagnosisDTO.setCode(platformDiagnosisPo.getCode());
			return platformDiagnosisDTO;
		}
		return null;
	}

	@SyncIDic(event = EventTypeEnum.DIAGNOSIS, operate = OperateTypeEnum.UPDATE)
	@Override
	public int update(PlatformDiagnosisDTO platformDiagnosisDTO) {
		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(platformDiagnosisDTO);
		return platformDiagnosisMapper.updateById(platformDiagnosisPo);
	}

	/**
	 * Delegates to IdGenerator, which builds a new id from the given type code on each call.
	 */
	public String getCodeInfo(String platformCode) {
		return IdGenerator.getNewId(platformCode);
	}

	@Override
	public List<Map> listDiagnosis(PlatformDiagnosisDTO platformDiagnosisDTO) {
		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(platformDiagnosisDTO);
		return platformDiagnosisMapper.listDiagnosis(platformDiagnosisPo);
	}

	@Override
	public List<PlatformDiagnosisDTO> listDiagnosisByCondition(PlatformDiagnosisDTO platformDiagnosisDTO) {
		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(platformDiagnosisDTO);
		return platformDiagnosisMapper.listDiagnosisByCondition(platformDiagnosisPo);
	}

	@Override
	public List<PlatformDiagnosisDTO> isExistName(String platformDiagnosisName) {
		return platformDiagnosisMapper.isExistName(platformDiagnosisName);
	}

	@Override
	public List<PlatformDiagnosisDTO> isExistNameByEdit(PlatformDiagnosisDTO platformDiagnosisDTO) {
		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(platformDiagnosisDTO);
		return platformDiagnosisMapper.isExistNameByEdit(platformDiagnosisPo);
	}

	@Override
	public Page<PlatformDiagnosisDTO> getRelationCount(PlatformDiagnosisDTO record) {
		log.info("分页查询ICD10信息传参:{}", JsonUtil.toJSON(record));
		Page page = new Page();
		if (!ObjectUtils.isEmpty(record.getCurrent())) {
			page.setCurrent(Integer.valueOf(record.getCurrent().intValue()));
		}
		if (!ObjectUtils.isEmpty(record.getSize())) {
			page.setSize(Integer.valueOf(record.getSize().intValue()));
		}

		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(record);
		return platformDiagnosisMapper.getRelationCount(page, platformDiagnosisPo);
	}

	@Override
	public Integer checkRelation(PlatformDiagnosisDTO record) {
		log.info("分页查询ICD10信息传参", JsonUtil.toJSON(record.getIds()));
		log.info("分页查询ICD10信息传参", JsonUtil.toJSON(record.getCode()));
		for (String id : record.getIds()) {
			modifyDiagnosis(record.getCode(), id);
		}
		// Returns 1 whatever the per-id mapper calls reported, so a 0 from modifyDiagnosis is not
		// visible to the caller.
		return 1;
	}

	@Override
	public Page<PlatformDiagnosisDTO> listPlatformDiagnosis(PlatformDiagnosisDTO platformDiagnosisDTO) {
		log.info("分页查询诊断表信息传参:{}", JsonUtil.toJSON(platformDiagnosisDTO));
		Page page = new Page();
		if (!ObjectUtils.isEmpty(platformDiagnosisDTO.getCurrent())) {
			page.setCurrent(Integer.valueOf(platformDiagnosisDTO.getCurrent().intValue()));
		}
		if (!ObjectUtils.isEmpty(platformDiagnosisDTO.getSize())) {
			page.setSize(Integer.valueOf(platformDiagnosisDTO.getSize().intValue()));
		}

		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(platformDiagnosisDTO);
		Page<PlatformDiagnosisDTO> pages = platformDiagnosisMapper.pageByCondition(page, platformDiagnosisPo);
		log.info("分页查询平台过敏信息信息结果:{}", JsonUtil.toJSON(pages));
		return pages;
	}

	@Override
	public LinkedHashMap<String, List<PlatformDiagnosisDTO>> listByDiseaseCodes(List<String> platformDiseaseCodes) {
		List<PlatformDiagnosisDTO> orgDiagnosisDTOS = platformDiagnosisMapper.listByDiseaseCodes(platformDiseaseCodes);
		// An empty or null result gives null instead of an empty map.
		if ((org.springframework.util.CollectionUtils.isEmpty(orgDiagnosisDTOS))) {
			return null;
		}
		// Collectors.groupingBy throws NullPointerException if any row has a null platform disease
		// code.
		return orgDiagnosisDTOS.stream().collect(Collectors.groupingBy(PlatformDiagnosisDTO::getPlatformDiseaseCode, LinkedHashMap::new, Collectors.toList()));
	}

	@Override
	public PlatformDiagnosisDTO getByCode(String code) {
		// No match returns null; several rows with the same code make selectOne raise an error.
		PlatformDiagnosisPo po = platformDiagnosisMapper.selectOne(new QueryWrapper<PlatformDiagnosisPo>().eq("code", code));
		if (!ObjectUtils.isEmpty(po)) {
			return PlatformDiagnosisAssembler.toDTO(po);
		}
		return null;
	}

	@Override
	public List<PlatformDiagnosisDTO> listByParams(PlatformDiagnosisDTO platformDiagnosisDTO) {
		PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(platformDiagnosisDTO);
		return platformDiagnosisMapper.listByParams(platformDiagnosisPo);
	}

	@Override
	public Integer cancelRelation(PlatformDiagnosisDTO record) {
		log.info("分页查询ICD10信息传参", JsonUtil.toJSON(record.getIds()));
		log.info("分页查询ICD10信息传参", JsonUtil.toJSON(record.getCode()));
		for (String id : record.getIds()) {
			cancelDiagnosis(record.getCode(), id);
		}
		return 1;
	}

	/**
	 * Single-id step of checkRelation; returns the mapper's result, which checkRelation ignores.
	 */
	public Integer modifyDiagnosis(String code, String id) {
		log.info("分页查询ICD10信息传参", JsonUtil.toJSON(code));
		log.info("分页查询ICD10信息传参", JsonUtil.toJSON(id));
		return platformDiagnosisMapper.modifyDiagnosis(code, id);
	}

	/**
	 * Single-id step of cancelRelation; its mapper result is likewise ignored by the caller.
	 */
	public Integer cancelDiagnosis(String code, String id) {
		log.info("分页查询ICD10信息传参", JsonUtil.toJSON(code));
		log.info("分页查询ICD10信息传参", JsonUtil.toJSON(id));
		return platformDiagnosisMapper.cancelDiagnosis(code, id);
	}

	/**
	 * Fills status in place on each DTO and returns the same list; relationPage relies on selfNode
	 * being set before this runs.
	 */
	private List<PlatformDiagnosisDTO> listInfo(List<PlatformDiagnosisDTO> list) {
		for (PlatformDiagnosisDTO data : list) {
			data.setStatus(getIcdStatus(data.getSelfNode(), data.getId()));
		}
		return list;
	}

	/**
	 * Any non-empty string from the mapper counts as linked; null or "" gives "no".
	 */
	public String getIcdStatus(String code, Long id) {
		String diagnosisCode = platformDiagnosisMapper.getIcdStatus(code, id);
		if (!ObjectUtils.isEmpty(diagnosisCode)) {
			return "yes";
		}
		return "no";
	}

	@Override
	public List<PlatformDiagnosisDTO> getByCodes(List<String> codes) {
		// Null or empty input, and a query with no matches, both return null rather than an empty
		// list.
		if (CollectionUtils.isEmpty(codes)) {
			return null;
		}
		List<PlatformDiagnosisDTO> result = new ArrayList<>();
		List<PlatformDiagnosisPo> list = platformDiagnosisMapper.selectList(new QueryWrapper<PlatformDiagnosisPo>().in("code", codes));
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		for (PlatformDiagnosisPo po : list) {
			PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(po);
			result.add(dto);
		}
		return result;
	}

	@Override
	public List<PlatformDiagnosisDTO> getByIcd10Codes(List<String> icd10Codes) {
		if (CollectionUtils.isEmpty(icd10Codes)) {
			return null;
		}
		List<PlatformDiagnosisDTO> result = new ArrayList<>();
		// Filters on the icd10_code column instead of code; results follow database order and may
		// hold several rows per ICD10 code.
		List<PlatformDiagnosisPo> list = platformDiagnosisMapper.selectList(new QueryWrapper<PlatformDiagnosisPo>().in("icd10_code", icd10Codes));
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		for (PlatformDiagnosisPo po : list) {
			PlatformDiagnosisDTO dto = PlatformDiagnosisAssembler.toDTO(po);
			result.add(dto);
		}
		return result;
	}
}
