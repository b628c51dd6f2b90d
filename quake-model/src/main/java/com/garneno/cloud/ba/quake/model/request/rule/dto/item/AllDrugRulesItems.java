/*
 * Flat record of one drug's rule: its channel and application, organization and department,
 * operator, drug codes, rule id, review and enabled flags, and a nested DrugRules with the rule
 * details. Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AllDrugRulesItems {

    @ApiModelProperty("内部来源id")
    private String businessChannelId;

    @ApiModelProperty("内部来源名称")
    private String businessChannel;

    @ApiModelProperty("应用编码")
    private String preAppCode;

    @ApiModelProperty("应用编码名称")
    private String preAppName;

    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("渠道编码")
    private String channelCode;

    @ApiModelProperty("本位码")
    private String drugCscCode;

    @ApiModelProperty("机构药品编码")
    private String custDrugsCode;

    /**
     * This is a primitive int, so an unset review status reads as 0 rather than null.
     */
    @ApiModelProperty("审核状态")
    private int submitReview;

    @ApiModelProperty("审核状态")
    private String drugType;

    @ApiModelProperty("药品名称")
    private String drugName;

    /** 机构编码 */
    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("机构名称")
    private String organName;

    @ApiModelProperty("科室编码")
    private String departmentCode;

    @ApiModelProperty("科室名称")
    private String departmentName;

    @ApiModelProperty("操作人id")
    private String userId;

    @ApiModelProperty("操作人名称")
    private String userName;

    /**
     * 启用状态
     */
    @ApiModelProperty("启用状态")
    private int ruleState;

    /**
     * 生产厂家
     */
    private String manufactory;

    /**
     * This starts as an empty DrugRules, so callers can fill it in without a null check, though a
     * setter call can still replace it with null.
     */
    @ApiModelProperty("具体规则实体")
    private DrugRules rules = new DrugRules();

    @ApiModelProperty("规则主键")
    private String ruleId;
}
