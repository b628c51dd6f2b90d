/*
 * Rule-condition table service over MyBatis-Plus, adding a lookup that turns a list of rule codes
 * into rule list rows.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleCondition;

import java.util.List;

/**
 * <p>
 * 规则条件表 服务类
 * </p>
 *
 */
public interface TcmRuleConditionService extends IService<TcmRuleCondition> {


    List<MangerRuleListDto> listRulesByCode(List<String> ruleCodes);

}
