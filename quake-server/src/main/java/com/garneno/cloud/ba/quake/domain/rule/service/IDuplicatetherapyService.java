package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;

/**
 * <p>
 * 异名同药禁忌表 服务类
 * </p>
 *
 */
public interface IDuplicatetherapyService extends IService<DuplicatetherapyRule> {
}
