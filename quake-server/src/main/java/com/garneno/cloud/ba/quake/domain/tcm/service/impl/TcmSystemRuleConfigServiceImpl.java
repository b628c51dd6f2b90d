package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmSystemRuleConfigDao;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSystemRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmSystemRuleConfigService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统规则配置表 服务实现类
 * </p>
 *
 */
@Service("tcmSystemRuleConfigService")
public class TcmSystemRuleConfigServiceImpl extends ServiceImpl<TcmSystemRuleConfigDao, TcmSystemRuleConfig> implements TcmSystemRuleConfigService {

}
