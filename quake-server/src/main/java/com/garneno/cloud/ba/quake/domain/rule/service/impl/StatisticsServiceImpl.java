package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.StatisticsMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.StatisticsRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IStatisticsService;

import org.springframework.stereotype.Service;

/**
 * @Classname StatisticsServiceImpl
 **/
@Service
public class StatisticsServiceImpl extends ServiceImpl<StatisticsMapper, StatisticsRule> implements IStatisticsService  {


}
