package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilitySource;

/**
 * <p>
 * 药品配伍来源表 服务类
 * </p>
 *
 */
public interface IIncompatibilitySourceService extends IService<IncompatibilitySource> {


}
