/*
 * Wraps one DosageRuleItem in a Lombok @Data class so DrugRulesVo can list dosage rules.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DosageRuleItem;
import lombok.Data;

/**
 * @ClassName DosageRuleItemVo
 */
@Data
public class DosageRuleItemVo {

    private DosageRuleItem dosageRuleList;
}
