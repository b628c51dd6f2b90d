package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.EngineRulePlatVersionMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.RulePlatVersionPo;
import com.garneno.cloud.ba.quake.domain.rule.service.IEngineRulePlatVersionService;

import org.springframework.stereotype.Service;

/**
 * @description 运行版本记录
 */
@Service
public class EngineRulePlatVersionServiceImpl extends ServiceImpl<EngineRulePlatVersionMapper, RulePlatVersionPo> implements IEngineRulePlatVersionService {

}
