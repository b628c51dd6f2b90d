/*
 * Spring service for rule check configuration detail records that inherits MyBatis-Plus CRUD and
 * hands the parameter-map lookup straight to its mapper.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao.RuleCheckConfigDetailMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.IRuleCheckConfigDetailService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class RuleCheckConfigDetailServiceImpl extends ServiceImpl<RuleCheckConfigDetailMapper, RuleCheckConfigDetail> implements IRuleCheckConfigDetailService {

	@Override
	public List<RuleCheckConfigDetail> getRuleCheckConfigDetailsByParams(Map queryMap) {
		// The map is passed through unchanged and unvalidated, so only the mapper query decides
		// which keys matter.
		return baseMapper.getRuleCheckConfigDetailsByParams(queryMap);
	}
}
