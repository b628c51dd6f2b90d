package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.RulePlatVersionPo;

/**
 * @description 运行版本记录
 */
public interface IEngineRulePlatVersionService extends IService<RulePlatVersionPo> {


}
