/*
 * Extends RuleDTO with a gender; Lombok's equals and hashCode here skip inherited fields.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;

@Data
public class GenderRuleDTO extends RuleDTO {

    private static final long serialVersionUID = 1L;

    private String gender;
}
