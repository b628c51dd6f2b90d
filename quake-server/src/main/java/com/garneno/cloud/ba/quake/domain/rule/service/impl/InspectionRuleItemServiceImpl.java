package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.InspectionRuleItemMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.InspectionRuleItemRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IInspectionRuleItemService;

import org.springframework.stereotype.Service;

/**
 * @Classname InspectionRuleItemServiceImpl
 * @Description 功能描述：检查快速选择-具体表
 **/
@Service
public class InspectionRuleItemServiceImpl extends ServiceImpl<InspectionRuleItemMapper, InspectionRuleItemRule> implements IInspectionRuleItemService  {


}
