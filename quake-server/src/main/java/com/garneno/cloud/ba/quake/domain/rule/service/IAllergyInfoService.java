package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;

/**
 * <p>
 * 过敏反应结构化列表 服务类
 * </p>
 *
 */
public interface IAllergyInfoService extends IService<AllergyInfoRule> {

}
