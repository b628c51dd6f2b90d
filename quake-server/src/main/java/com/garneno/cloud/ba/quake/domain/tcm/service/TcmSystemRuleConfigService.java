package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSystemRuleConfig;

/**
 * <p>
 * 系统规则配置表 服务类
 * </p>
 *
 */
public interface TcmSystemRuleConfigService extends IService<TcmSystemRuleConfig> {

}
