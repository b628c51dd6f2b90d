package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;

/**
 * <p>
 * 适应角禁忌表 服务类
 * </p>
 *
 */
public interface IDiagnosisService extends IService<DiagnosisRule> {

}
