package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.StatisticsRule;

/**
 * <p>
 * 统计禁忌 服务类
 * </p>
 *
 */
public interface IStatisticsService extends IService<StatisticsRule> {

}
