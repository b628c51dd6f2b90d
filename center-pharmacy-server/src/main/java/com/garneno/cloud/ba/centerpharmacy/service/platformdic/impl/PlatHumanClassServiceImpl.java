/*
 * Serves the crowd-classification entries of the platform dictionary through the dictionary detail
 * service. Each row's value, id and lable are mapped to the code, id and name of a
 * PlatformHumanClassDTO. Both queries keep only rows with delete status 0 and the
 * CROWD_CLASSIFICATION dictionary id. The paged query also adds optional name and update-time
 * filters.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.centerpharmacy.common.enums.MainDictTypeEnum;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDictDetail;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDictDetailService;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatHumanClassService;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformHumanClassDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PlatHumanClassServiceImpl implements IPlatHumanClassService {
	private static final Logger log = LoggerFactory.getLogger(PlatHumanClassServiceImpl.class);

	@Autowired
	private IPlatDictDetailService iPlatDictDetailService;

	/**
	 * 分页查询平台人群分类
	 * @param infoVo
	 * @return
	 */
	@Override
	public Page<PlatformHumanClassDTO> pageByCondition(PlatformHumanClassDTO infoVo) {
		// Page number and size are unboxed with intValue, so both must be set on the request.
		Page<PlatDictDetail> page = new Page<>();
		page.setCurrent(infoVo.getCurrent().intValue());
		// The name is a LIKE filter applied only when non-empty; begin and end time bound the
		// update time inclusively, each only when non-blank; rows are ordered by update time, then
		// dictionary id, both descending.
		page.setSize(infoVo.getSize().intValue());
		//分页查询人群分类
		IPage<PlatDictDetail> pageResult = iPlatDictDetailService.page(page,
			new LambdaQueryWrapper<PlatDictDetail>()
				.eq(PlatDictDetail::getDeleteStatus, 0)
				.eq(PlatDictDetail::getDictId, MainDictTypeEnum.CROWD_CLASSIFICATION.getId())
				.like(StringUtils.isNoneEmpty(infoVo.getName()), PlatDictDetail::getLable, infoVo.getName())
				.ge(StringUtils.isNotBlank(infoVo.getBeginTime()), PlatDictDetail::getUpdateTime, infoVo.getBeginTime())
				.le(StringUtils.isNotBlank(infoVo.getEndTime()), PlatDictDetail::getUpdateTime, infoVo.getEndTime())
				.orderByDesc(PlatDictDetail::getUpdateTime, PlatDictDetail::getDictId)
		);
		//拼装返回结果
		Page<PlatformHumanClassDTO> platformHumanClassDTOPage = new Page<>();
		// Only the records are converted; size, current page, total and page count are copied over
		// so the DTO page reports the same paging as the dictionary query.
		List<PlatformHumanClassDTO> collect = pageResult.getRecords().stream().map(platDictDetail -> {
			PlatformHumanClassDTO platformHumanClassDTO = new PlatformHumanClassDTO();
			platformHumanClassDTO.setCode(platDictDetail.getValue());
			platformHumanClassDTO.setId(platDictDetail.getId());
			platformHumanClassDTO.setName(platDictDetail.getLable());
			return platformHumanClassDTO;
		}).collect(Collectors.toList());
		platformHumanClassDTOPage.setRecords(collect);
		platformHumanClassDTOPage.setSize(pageResult.getSize());
		platformHumanClassDTOPage.setCurrent(pageResult.getCurrent());
		platformHumanClassDTOPage.setTotal(pageResult.getTotal());
		platformHumanClassDTOPage.setPages(pageResult.getPages());


		return platformHumanClassDTOPage;
	}

	/**
	 * 根据编号查询人群分类
	 * @param codes
	 * @return
	 */
	@Override
	public List<PlatformHumanClassDTO> getByCodes(List<String> codes) {
		// An empty code list returns an empty list without querying; a null list would fail here.
		if (codes.isEmpty()) {
			return new ArrayList<>();
		}
		//查询编号对应的人群分类
		List<PlatformHumanClassDTO> collect = iPlatDictDetailService.list(new LambdaQueryWrapper<PlatDictDetail>()
				.eq(PlatDictDetail::getDeleteStatus, 0)
				.eq(PlatDictDetail::getDictId, MainDictTypeEnum.CROWD_CLASSIFICATION.getId())
				.in(PlatDictDetail::getValue, codes))
			.stream().map(platDictDetail -> {
			// Same field mapping as the paged query: value becomes code, lable becomes name.
			PlatformHumanClassDTO platformHumanClassDTO = new PlatformHumanClassDTO();
			platformHumanClassDTO.setCode(platDictDetail.getValue());
			platformHumanClassDTO.setId(platDictDetail.getId());
			platformHumanClassDTO.setName(platDictDetail.getLable());
			return platformHumanClassDTO;
		}).collect(Collectors.toList());

		return collect;
	}
}
