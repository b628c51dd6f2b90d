/*
 * Looks up organ drug frequencies by code and returns a DTO copy instead of the entity. The query
 * goes through the inherited list method, so the entity's logical-delete flag applies.
 */
package com.garneno.cloud.ba.quake.domain.platformdic.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.platformdic.dao.OrgUseDrugFrequencyMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugFrequency;
import com.garneno.cloud.ba.quake.domain.platformdic.service.IOrgUseDrugFrequencyService;
import com.garneno.cloud.ba.quake.model.response.org.OrgUseDrugFrequencyDTO;

import java.util.List;

import org.springframework.beans.BeanUtils;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构用药频次 服务实现类
 * </p>
 */
@Service
public class OrgUseDrugFrequencyServiceImpl extends ServiceImpl<OrgUseDrugFrequencyMapper, OrgUseDrugFrequency> implements IOrgUseDrugFrequencyService {

	@Override
	public OrgUseDrugFrequencyDTO getByCode(String code) {
		// Uses list rather than getOne so that several rows with the same code raise no error; a
		// null code becomes an equality with null, which matches no row.
		List<OrgUseDrugFrequency> list = list(new LambdaQueryWrapper<OrgUseDrugFrequency>().eq(OrgUseDrugFrequency::getCode, code));
		if (list.isEmpty()) {
			return null;
		}
		OrgUseDrugFrequencyDTO dto = new OrgUseDrugFrequencyDTO();
		// With duplicates, the first row of the unordered result wins; copyProperties copies only
		// properties whose names and types match between the entity and the DTO.
		BeanUtils.copyProperties(list.get(0), dto);
		return dto;
	}
}
