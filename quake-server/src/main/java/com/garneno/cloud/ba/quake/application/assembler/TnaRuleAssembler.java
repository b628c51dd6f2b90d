/*
 * Builds display VOs for TNA rules and sets each field by hand rather than by property copy. Codes
 * for rule type, state and warning level are turned into display names through their enums, and
 * the raw rule type code is also kept on the VO.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.imedcloud.common.util.DateUtils;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleStateType;
import com.garneno.cloud.ba.quake.domain.common.enums.TNARuleTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.WarningLevel;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaRule;
import com.garneno.cloud.ba.quake.model.request.rule.TnaRuleVO;

import java.util.ArrayList;
import java.util.List;

public class TnaRuleAssembler {

    public static List<TnaRuleVO> toVos(List<TnaRule> tnaRules) {
        List<TnaRuleVO> tnaRuleVoList=new ArrayList<>();
        for (TnaRule m:tnaRules) {
            TnaRuleVO tnaRuleVo=new TnaRuleVO();
            tnaRuleVo.setId(m.getId());
            tnaRuleVo.setCode(m.getCode());
            tnaRuleVo.setRuleTypeName(TNARuleTypeEnum.getTNARuleTypeEnumByCode(m.getRuleType()).getName());
            tnaRuleVo.setPromptContent(m.getPromptContent());
            tnaRuleVo.setRuleContent(m.getRuleContent());
            // The state is checked against STOP, ON and INTERCRPT in turn, with the constant's
            // type as the receiver of equals. A state that matches none of them, null included,
            // leaves ruleStateName unset.
            if (RuleStateType.STOP.getType().equals(m.getRuleState())){
                tnaRuleVo.setRuleStateName(RuleStateType.STOP.getValue());
            }else if (RuleStateType.ON.getType().equals(m.getRuleState())){
                tnaRuleVo.setRuleStateName(RuleStateType.ON.getValue());
            }else if (RuleStateType.INTERCRPT.getType().equals(m.getRuleState())){
                tnaRuleVo.setRuleStateName(RuleStateType.INTERCRPT.getValue());
            }
            tnaRuleVo.setRuleType(m.getRuleType());
            tnaRuleVo.setWarningLevelName(WarningLevel.getWarningLevelByCode(m.getWarningLevel()).get());
            // The VO's last-modify time is taken from the entity's create time, not from an update
            // time.
            tnaRuleVo.setLastModifyTime(DateUtils.parseTime(m.getCreateTime()));
            tnaRuleVoList.add(tnaRuleVo);
        }
        return tnaRuleVoList;
    }
}
