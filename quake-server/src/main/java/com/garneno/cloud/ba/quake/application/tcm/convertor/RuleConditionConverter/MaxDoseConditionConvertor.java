/*
 * Converts maximum-dose rule conditions, registered under the MAX_DOSE rule type, to and from JSON
 * with fastjson and into an expression string.
 */
package com.garneno.cloud.ba.quake.application.tcm.convertor.RuleConditionConverter;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.quake.domain.tcm.dto.RuleConditionRule;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmSmallCategoryService;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MaxDoseConditionConvertor implements IRuleConditionConvertor{

    @Autowired
    private TcmSmallCategoryService tcmSmallCategoryService;

    @Override
    public String convertToJson(RuleConditionRule ruleConditionRule) {
        // Only the condition list is serialized, as a JSON array that jsonToObj reads back.
        return JSON.toJSONString(ruleConditionRule.getRuleConditionJsonVos());
    }

    @Override
    public List<RuleConditionJsonVo> jsonToObj(String json) {
        return JSON.parseArray(json, RuleConditionJsonVo.class);
    }


    @Override
    public Integer ruleType() {
        return DictEnums.RuleTypeEnum.MAX_DOSE.code;
    }

    @Override
    public String convertToRuleExpression(RuleConditionRule ruleConditionRule) {
        StringBuffer sb = new StringBuffer();
        // Each condition adds its own MAX_DOSE prefix with no separator between conditions, and
        // only the first right value is used. For a trimmed condition code C with value 2 in kg
        // this appends MAX_DOSEC2000, while 2 in g appends MAX_DOSEC2.
        for (RuleConditionJsonVo<Integer> jsonVo: ruleConditionRule.getRuleConditionJsonVos()) {
            sb.append(DictEnums.RuleTypeEnum.MAX_DOSE.name());
            sb.append(jsonVo.getConditionCode().trim());
            // kg 换算为 g
            if (jsonVo.getRightValueUnitCode().equalsIgnoreCase("kg") ){
                sb.append(jsonVo.getRightValues().get(0)*1000);
            }else {
                sb.append((Object) jsonVo.getRightValues().get(0));
            }
        }
        return sb.toString();
    }
}
