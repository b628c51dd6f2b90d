/*
 * Serves the treatment course rules. It adds a list query and an update-by-ID method on top of the
 * inherited MyBatis-Plus CRUD over TreatmentRule. Both added methods go straight to custom
 * TreatmentRuleMapper statements, with no transaction or checks of their own.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.TreatmentRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rule.service.ITreatmentRuleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname TreatmentRuleServiceImpl
 * @Description 功能描述：疗程信息服务类实现类
 **/

@Service
public class TreatmentRuleServiceImpl extends ServiceImpl<TreatmentRuleMapper, TreatmentRule> implements ITreatmentRuleService {

	@Autowired
	IOrganRelationService organRelationService;

	/**
	 * Holds the mapper that carries the two custom statements used below.
	 */
	@Autowired
	TreatmentRuleMapper treatmentRuleMapper;


	/**
	 * 功能描述：获取疗程信息
	 */
	@Override
	public List<TreatmentRule> getTreatmentRuleList() {
		return treatmentRuleMapper.getTreatmentRuleList();
	}


	/**
	 * 功能描述：根据ID更新疗程表
	 *
	 * @return: Boolean
	 */
	@Override
	public Boolean updateTreatmentRule(TreatmentRule treatmentRule){
		// The mapper's Boolean is returned unchanged, so a null argument or an unknown ID is left
		// to the statement to handle.
		return treatmentRuleMapper.updateTreatmentRule(treatmentRule);
	}

}
