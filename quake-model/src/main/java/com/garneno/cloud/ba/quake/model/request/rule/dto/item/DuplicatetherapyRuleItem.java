/*
 * Rule data extending BaseRule, with two item kinds held both as strings with code/act-code pairs
 * and as typed lists, plus Date timestamps.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * By default, the equals and hashCode that Lombok generates here use only the fields declared in
 * this class, not those inherited from BaseRule.
 */
@Data
public class DuplicatetherapyRuleItem extends BaseRule {

    private String code;
    private String drugCscCode;
    private String name;
    private String description;
    private String ruleState;
    private String warningLevel;
    private String infoSource;
    /**
     * groupId is an Integer here but a Long in DuplicatetherapyRuleVO, and the delete flag is
     * named isDeleted rather than isDelete.
     */
    private Integer groupId;
    private String ruleGroupId;
    private Date updateTime;
    private Date createTime;
    private String isDeleted;
    private String dupItemInfos;
    private String dupItemCode;
    private String dupItemActCode;
    private String dupContraryInfos;
    private String dupContraryCode;
    private String dupContraryActCode;
    private Long ruleId;
    private List<DupContraryInfoItem> dupContraryItemList;
    private List<DupInfoItem> dupInfoLists;
}
