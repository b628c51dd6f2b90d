/*
 * Extends RuleDTO with a days-of-treatment count and an operator string.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;

@Data
public class TreatmentRuleDTO extends RuleDTO {

    private static final long serialVersionUID = 1L;

    private Integer daysOfTreatment;

    private String operator;
}
