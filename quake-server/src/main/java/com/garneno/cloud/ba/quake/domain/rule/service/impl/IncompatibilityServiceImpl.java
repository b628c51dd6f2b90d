/*
 * Serves the interaction incompatibility rules. It inherits MyBatis-Plus generic CRUD over
 * IncompatibilityRule and adds a list query and an update. Each of these hands its work straight
 * to a custom IncompatibilityMapper statement, with no filtering or caching in between. The
 * source, target and organ relation services are injected alongside, but neither method calls
 * them.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.IncompatibilityMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilityService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilitySourceService;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilityTargetService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname IncompatibilityServiceImpl
 * @Description 功能描述：相互作用配伍禁忌服务实现类
 **/

@Service
public class IncompatibilityServiceImpl extends ServiceImpl<IncompatibilityMapper, IncompatibilityRule> implements IIncompatibilityService {

	@Autowired
	IOrganRelationService organRelationService;

	@Autowired
	IIncompatibilitySourceService iIncompatibilitySourceService;

	@Autowired
	IIncompatibilityTargetService incompatibilityTargetService;

	/**
	 * Typed as IncompatibilityMapper so the two custom statements below can be called; inherited
	 * CRUD calls go through ServiceImpl's own baseMapper.
	 */
	@Autowired
	IncompatibilityMapper incompatibilityMapper;

	/**
	 * 功能描述：获取相互作用配伍禁忌信息列表
	 */
	@Override
	public List<IncompatibilityRule> getIncompatibilityRuleList() {
		return incompatibilityMapper.getIncompatibilityRuleList();
	}

	/**
	 * 功能描述：根据ID更新相互作用-配伍禁忌表
	 *
	 * @return: Boolean
	 */
	@Override
	public Boolean updateIncompatibilityRule(IncompatibilityRule incompatibilityRule) {
		// The mapper's Boolean comes back unchanged, and nothing here checks that the argument is
		// non-null or that its ID exists.
		return incompatibilityMapper.updateIncompatibilityRule(incompatibilityRule);
	}

}
