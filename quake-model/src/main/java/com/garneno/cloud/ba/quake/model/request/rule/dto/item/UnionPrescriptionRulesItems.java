/*
 * Bundles one organization's prescription rules: organization code and name, rule state, rule id,
 * warning level, description, and separate duplicate-medication and drug-interaction item lists.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok setters store each list reference as passed, so null or empty lists pass through
 * unchanged.
 */
@Data
public class UnionPrescriptionRulesItems {
    /**
     * 机构编码
     */
    private String organCode;
    /**
     * 机构名称
     */
    private String organName;
    /**
     * 规则状态
     */
    private String ruleState;
    /**
     * 重复用药 List
     */
    private List<DupContraryInfoItem> dupContraryLists;
    /**
     * 重复用药提醒
     */
    private List<DupInfoItem> dupItemList;
    /**
     * 相互作用交互提醒List
     */
    private List<DdiContraryInfoItem> ddiContraryItemList;
    /**
     * 相互作用交互提醒
     */
    private List<DdiInfoItem> ddiItemList;
    /**
     * 规则id
     */
    private Long ruleId;
    /**
     * 警告级别
     */
    @ApiModelProperty("警告级别")
    private String warningLevel;
    /**
     * 规则说明
     */
    @ApiModelProperty("规则说明")
    private String description;
}
