/*
 * Query form for the rule list: it filters by id, category, config type, status and updater, and
 * takes current and size for paging.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dto;

import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;

import lombok.Data;

@Data
public class MangerRuleQueryDto {

    private Long id;
    private String categoryCode;
    private String categoryName;
    private Integer ruleConfigType;
    private Integer ruleStatus;
    private String updateBy;
    private Integer current;
    private Integer size;

    /**
     * Derived from the rule config type, as in MangerRuleListDto and TcmRuleDto.
     */
    public boolean isSmallCategory() {
        // equals runs on the enum's code, so an unset ruleConfigType gives false instead of
        // throwing.
        return DictEnums.RuleConfigTypeEnum.SMALL_CATEGORY.code.equals(ruleConfigType);
    }
}
