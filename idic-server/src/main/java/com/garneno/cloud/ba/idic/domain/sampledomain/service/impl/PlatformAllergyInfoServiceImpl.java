/*
 * Service behind the platform allergy dictionary: it turns allergy DTOs into persistence objects
 * with PlatformAllergyInfoAssembler and hands them to PlatformAllergyInfoMapper for paged search,
 * insert, update, name-duplicate checks and lookup by code. Paging requests are built from the
 * DTO's current and size fields before the mapper query runs. New rows get their code from
 * IdGenerator with the JB code type before the insert. Inserts and updates carry SyncIDic markers
 * for the allergy-info event.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformAllergyInfoAssembler;
import com.garneno.cloud.ba.idic.config.rabbitmq.annotation.SyncIDic;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformAllergyInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformAllergyInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformAllergyInfoService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformAllergyInfoDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class PlatformAllergyInfoServiceImpl extends ServiceImpl<PlatformAllergyInfoMapper, PlatformAllergyInfoPo> implements IPlatformAllergyInfoService {

	private static final Logger log = LoggerFactory.getLogger(PlatformAllergyInfoServiceImpl.class);

	/**
	 * Mapper used for both the custom queries (pageByCondition, isExistName, isExistNameByEdit)
	 * and the inherited MyBatis-Plus CRUD calls.
	 */
	@Autowired
	private PlatformAllergyInfoMapper platformAllergyInfoMapper;

	/**
	 * Logs the request and the result as JSON, so each call writes both the criteria and the whole
	 * returned page to the log.
	 */
	@Override
	public Page<PlatformAllergyInfoDTO> pageByCondition(PlatformAllergyInfoDTO record) {
		log.info("分页查询平台过敏信息传参:{}", JsonUtil.toJSON(record));
		Page page = new Page();
		// ObjectUtils.isEmpty treats only null as empty for a number, so 0 is passed on; when
		// current or size is null the Page defaults are kept, while current 3 and size 20 ask for
		// the third page of 20 rows.
		if (!ObjectUtils.isEmpty(record.getCurrent())) {
			page.setCurrent(Integer.valueOf(record.getCurrent().intValue()));
		}
		if (!ObjectUtils.isEmpty(record.getSize())) {
			page.setSize(Integer.valueOf(record.getSize().intValue()));
		}

		// The same DTO supplies both the paging values above and the filter criteria, which are
		// copied into a persistence object for the mapper.
		PlatformAllergyInfoPo platformAllergyInfoPo = PlatformAllergyInfoAssembler.toPo(record);
		Page<PlatformAllergyInfoDTO> pages = platformAllergyInfoMapper.pageByCondition(page, platformAllergyInfoPo);
		log.info("分页查询平台过敏信息信息结果:{}", JsonUtil.toJSON(pages));
		return pages;
	}

	@SyncIDic(event = EventTypeEnum.ALLERGY_INFO, operate = OperateTypeEnum.INSERT)
	@Override
	public PlatformAllergyInfoDTO save(PlatformAllergyInfoDTO platformAllergyInfoDTO) {
		PlatformAllergyInfoPo platformAllergyInfoPo = PlatformAllergyInfoAssembler.toPo(platformAllergyInfoDTO);
		// A fresh code is generated on every save, so any code already set on the incoming DTO is
		// overwritten.
		platformAllergyInfoPo.setCode(getCodeInfo(GeneralCodeTypeEnum.JB.code()));
		int result = platformAllergyInfoMapper.insert(platformAllergyInfoPo);
		if( result > 0 ) {
			// The id is read from the entity after insert, which relies on the insert writing the
			// generated key back into the persistence object.
			platformAllergyInfoDTO.setId(platformAllergyInfoPo.getId());
			platformAllergyInfoDTO.setCode(platformAllergyInfoPo.getCode());
			return platformAllergyInfoDTO;
		}
		return null;
	}

	@SyncIDic(event = EventTypeEnum.ALLERGY_INFO, operate = OperateTypeEnum.UPDATE)
	@Override
	public int update(PlatformAllergyInfoDTO platformAllergyInfoDTO) {
		PlatformAllergyInfoPo platformAllergyInfoPo = PlatformAllergyInfoAssembler.toPo(platformAllergyInfoDTO);
		return platformAllergyInfoMapper.updateById(platformAllergyInfoPo);
	}

	@Override
	public List<PlatformAllergyInfoDTO> isExistName(String platformAllergyInfoName) {
		return platformAllergyInfoMapper.isExistName(platformAllergyInfoName);
	}

	@Override
	public List<PlatformAllergyInfoDTO> isExistNameByEdit(PlatformAllergyInfoDTO platformAllergyInfoDTO) {
		PlatformAllergyInfoPo platformAllergyInfoPo = PlatformAllergyInfoAssembler.toPo(platformAllergyInfoDTO);
		return platformAllergyInfoMapper.isExistNameByEdit(platformAllergyInfoPo);
	}

	@Override
	public Page<PlatformAllergyInfoDTO> listPlatformAllergyInfo(PlatformAllergyInfoDTO platformAllergyInfoDTO) {
		log.info("分页查询平台过敏信息传参:{}", JsonUtil.toJSON(platformAllergyInfoDTO));
		Page page = new Page();
		if (!ObjectUtils.isEmpty(platformAllergyInfoDTO.getCurrent())) {
			page.setCurrent(Integer.valueOf(platformAllergyInfoDTO.getCurrent().intValue()));
		}
		if (!ObjectUtils.isEmpty(platformAllergyInfoDTO.getSize())) {
			page.setSize(Integer.valueOf(platformAllergyInfoDTO.getSize().intValue()));
		}

		PlatformAllergyInfoPo platformAllergyInfoPo = PlatformAllergyInfoAssembler.toPo(platformAllergyInfoDTO);
		Page<PlatformAllergyInfoDTO> pages = platformAllergyInfoMapper.pageByCondition(page, platformAllergyInfoPo);
		log.info("分页查询平台过敏信息信息结果:{}", JsonUtil.toJSON(pages));
		return pages;
	}

	@Override
	public PlatformAllergyInfoDTO getByCode(String code) {
		// If several rows share the code, selectOne raises an error instead of choosing one; no
		// match yields null.
		PlatformAllergyInfoPo po = platformAllergyInfoMapper.selectOne(new QueryWrapper<PlatformAllergyInfoPo>().eq("code", code));
		if (!ObjectUtils.isEmpty(po)) {
			return PlatformAllergyInfoAssembler.toDTO(po);
		}
		return null;
	}

	/**
	 * 获取平台编码
	 * @param platformCode
	 * @return
	 */
	public String getCodeInfo(String platformCode) {
		// Each call asks IdGenerator for a new id built from the given type code; save passes the
		// JB type code.
		return IdGenerator.getNewId(platformCode);
	}

	@Override
	public List<PlatformAllergyInfoDTO> getByCodes(List<String> codes) {
		// Both an empty or null input and a query with no matches return null instead of an empty
		// list, so callers must handle null.
		if (CollectionUtils.isEmpty(codes)) {
			return null;
		}
		List<PlatformAllergyInfoDTO> result = new ArrayList<>();
		List<PlatformAllergyInfoPo> list = platformAllergyInfoMapper.selectList(new QueryWrapper<PlatformAllergyInfoPo>().in("code", codes));
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		// Results keep the database's row order, not the order of the requested codes, and codes
		// with no row are silently absent.
		for (PlatformAllergyInfoPo po : list) {
			PlatformAllergyInfoDTO dto = PlatformAllergyInfoAssembler.toDTO(po);
			result.add(dto);
		}
		return result;
	}
}
