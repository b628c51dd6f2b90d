/*
 * Converts treatment-limit rules between the domain entity and the request VO. toVOs builds each
 * VO field by field, turns state and warning-level codes into display names, and passes the
 * maximum usage time and repeated time through unchanged. toPojo goes the other way by plain
 * property copy alone.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.imedcloud.common.util.BeanUtils;
import com.imedcloud.common.util.DateUtils;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleStateType;
import com.garneno.cloud.ba.quake.domain.common.enums.WarningLevel;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TreatmentLimit;
import com.garneno.cloud.ba.quake.model.request.rule.TreatmentLimitVO;

import java.util.ArrayList;
import java.util.List;

public class TreatmentLimitAssembler {
    public static List<TreatmentLimitVO> toVOs(List<TreatmentLimit> treatmentLimits) {
        List<TreatmentLimitVO> treatmentLimitVOS = new ArrayList<>();

        for (TreatmentLimit rule : treatmentLimits) {
            TreatmentLimitVO treatmentLimitRuleVo = new TreatmentLimitVO();
            treatmentLimitRuleVo.setId(rule.getId());
            treatmentLimitRuleVo.setCode(rule.getCode());
            // Every VO gets the BASE rule-source name as its type name, whatever the entity holds,
            // so no per-rule type code is looked up as it is for TNA rules.
            treatmentLimitRuleVo.setRuleTypeName(RuleFromType.BASE.getName());
            treatmentLimitRuleVo.setPromptContent(rule.getPromptContent());
            treatmentLimitRuleVo.setRuleContent(rule.getRuleContent());
            // This is the same three-way state match as for TNA rules: a state that equals none of
            // STOP, ON or INTERCRPT, null included, leaves ruleStateName unset.
            if (RuleStateType.STOP.getType().equals(rule.getRuleState())) {
                treatmentLimitRuleVo.setRuleStateName(RuleStateType.STOP.getValue());
            } else if (RuleStateType.ON.getType().equals(rule.getRuleState())) {
                treatmentLimitRuleVo.setRuleStateName(RuleStateType.ON.getValue());
            } else if (RuleStateType.INTERCRPT.getType().equals(rule.getRuleState())) {
                treatmentLimitRuleVo.setRuleStateName(RuleStateType.INTERCRPT.getValue());
            }
            treatmentLimitRuleVo.setWarningLevelName(WarningLevel.getWarningLevelByCode(rule.getWarningLevel()).get());
            treatmentLimitRuleVo.setMaximumUsageTime(rule.getMaximumUsageTime());
            treatmentLimitRuleVo.setRepeatedTime(rule.getRepeatedTime());
            // The last-modify time comes from the entity's create time.
            treatmentLimitRuleVo.setLastModifyTime(DateUtils.parseTime(rule.getCreateTime()));
            treatmentLimitVOS.add(treatmentLimitRuleVo);

        }
        return treatmentLimitVOS;
    }

    public static TreatmentLimit toPojo(TreatmentLimitVO treatmentLimitVo) {
        TreatmentLimit treatmentLimit = new TreatmentLimit();
        BeanUtils.copyProperties(treatmentLimitVo, treatmentLimit);
        return treatmentLimit;
    }
}
