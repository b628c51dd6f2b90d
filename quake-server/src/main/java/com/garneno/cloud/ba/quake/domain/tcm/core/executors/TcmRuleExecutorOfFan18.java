/*
 * Reuses the WEI_19 pairing check unchanged but registers under the FAN_18 rule type. It also
 * words the system message with 反 between the drug's category name and the partner rule name, so
 * category A against rule B gives A反B.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.executors;

import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 中药规则校验核心执行器-十八反，继承十九畏，只替换规则类型和提示信息
 *
 */
@Component
public class TcmRuleExecutorOfFan18 extends TcmRuleExecutorOfWei19 {

    private static final Logger log = LoggerFactory.getLogger(TcmRuleExecutorOfFan18.class);

    @Override
    public DictEnums.RuleTypeEnum getRuleType() {
        return DictEnums.RuleTypeEnum.FAN_18;
    }

    @Override
    public String genSystemMsg(TcmPrescription.TcmSku sku, TcmRuleDto tcmRuleDto) {
        return sku.getCategoryCodeName() + "反" + tcmRuleDto.getName();
    }

}
