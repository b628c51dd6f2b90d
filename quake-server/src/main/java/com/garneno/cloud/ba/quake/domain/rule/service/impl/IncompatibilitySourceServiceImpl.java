package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.IncompatibilitySourceMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilitySource;
import com.garneno.cloud.ba.quake.domain.rule.service.IIncompatibilitySourceService;

import org.springframework.stereotype.Service;

/**
 * @Classname IncompatibilitySourceServiceImpl
 * @Description 功能描述：相互作用配伍禁忌-药品基础信息类实现类
 **/

@Service
public class IncompatibilitySourceServiceImpl extends ServiceImpl<IncompatibilitySourceMapper, IncompatibilitySource> implements IIncompatibilitySourceService {

}
