package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.IncompatibilityTargetMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityTarget;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilityTargetService;

import org.springframework.stereotype.Service;

/**
 * @Classname IncompatibilityTargetServiceImpl
 * @Description 功能描述：相互作用配伍禁忌-控制药品信息类实现类
 **/

@Service
public class IncompatibilityTargetServiceImpl extends ServiceImpl<IncompatibilityTargetMapper, IncompatibilityTarget> implements IIncompatibilityTargetService {

}
