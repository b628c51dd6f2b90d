/*
 * Serves the intravenous drip speed rules. It combines inherited MyBatis-Plus CRUD over
 * InstillationspeedRule with two methods that hand calls directly to custom
 * InstillationspeedMapper statements. The service adds no logic of its own between caller and
 * mapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.InstillationspeedMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.InstillationspeedRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IInstillationspeedService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname InstillationspeedServiceImpl
 * @Description 功能描述：静滴速度实现类
 **/

@Service
public class InstillationspeedServiceImpl extends ServiceImpl<InstillationspeedMapper, InstillationspeedRule> implements IInstillationspeedService {

	@Autowired
	IOrganRelationService organRelationService;

	/**
	 * Needed because the list and update statements are custom queries on this mapper, not
	 * inherited CRUD operations.
	 */
	@Autowired
	InstillationspeedMapper instillationspeedMapper;


	/**
	 * 功能描述：获取静滴速度信息
	 */
	@Override
	public List<InstillationspeedRule> getInstillationspeedRuleList() {
		return instillationspeedMapper.getInstillationspeedRuleList();
	}


	/**
	 * 功能描述：根据ID更新静滴速度表
	 *
	 * @return: Boolean
	 */
	@Override
	public Boolean updateInstillationspeedRule(InstillationspeedRule instillationspeedRule){
		// Whatever Boolean the mapper reports goes back to the caller as is; this method does no
		// existence or null check first.
		return instillationspeedMapper.updateInstillationspeedRule(instillationspeedRule);
	}

}
