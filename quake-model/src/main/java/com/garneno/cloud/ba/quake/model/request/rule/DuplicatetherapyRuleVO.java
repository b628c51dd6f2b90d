/*
 * Request shape for a rule keyed by ruleId, with descriptive strings and grouping ids. It holds
 * two item kinds both as typed lists and as plain strings, and Lombok @Data generates the
 * accessors and value equality.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import java.util.Date;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DupContraryInfoItem;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DupInfoItem;
import java.util.List;

import lombok.Data;

@Data
public class DuplicatetherapyRuleVO {

    private Long ruleId;
    private String code;
    private String drugCscCode;
    private String organCode;
    private String name;
    private String description;
    private String ruleState;
    private String warningLevel;
    private String infoSource;
    private Long groupId;
    private String ruleGroupId;
    /**
     * Both times are Strings here, while DuplicatetherapyRuleItem holds them as Date, so moving
     * values between the two classes needs a conversion.
     */
    private String updateTime;
    private String createTime;
    private String isDelete;
    private List<DupInfoItem> dupItemLists;
    private List<DupContraryInfoItem> dupContraryLists;
    private String dupItemInfos;
    private String dupContraryInfos;
}
