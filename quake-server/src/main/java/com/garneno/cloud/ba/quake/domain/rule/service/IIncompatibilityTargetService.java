package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityTarget;

/**
 * <p>
 * 药品配伍目标表 服务类
 * </p>
 *
 */
public interface IIncompatibilityTargetService extends IService<IncompatibilityTarget> {


}
