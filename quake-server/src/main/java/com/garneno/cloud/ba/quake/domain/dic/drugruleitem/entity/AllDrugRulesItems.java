/*
 * A flat record that pairs one drug's channel, application, organization, department and product
 * codes with a single DrugRules object and its rule and review status fields.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, but adds no
 * constructor because two are declared explicitly.
 */
@Data
public class AllDrugRulesItems {
    /**
     * Starts rules as a fresh DrugRules, so callers can fill it in without a null check.
     */
    public AllDrugRulesItems() {
        rules=new DrugRules();
    }

    // Leaves rules unset; the argument is ignored.
    public AllDrugRulesItems(String isEmpty) {
    }

    @ApiModelProperty(value = "内部来源id")
    private String businessChannelId;

    @ApiModelProperty(value = "内部来源名称")
    private String businessChannel;

    @ApiModelProperty(value = "应用编码")
    private String preAppCode;

    @ApiModelProperty(value = "应用编码名称")
    private String preAppName;

    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    @ApiModelProperty(value = "本位码")
    private String drugCscCode;

    @ApiModelProperty(value = "skuId")
    private String skuId;

    @ApiModelProperty(value = "机构药品编码")
    private String custDrugsCode;

    /**
     * Primitive int, so it reads 0 until set, never null.
     */
    @ApiModelProperty(value = "审核状态")
    private int submitReview;

    @ApiModelProperty(value = "审核状态")
    private String drugType;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "机构编码")
    private String organCode;

    @ApiModelProperty(value = "机构名称")
    private String organName;

    @ApiModelProperty(value = "科室编码")
    private String departmentCode;

    @ApiModelProperty(value = "科室名称")
    private String departmentName;

    @ApiModelProperty(value = "启用状态")
    private int ruleState;

    private String manufactory;

    /**
     * Generated equals and hashCode compare this nested object too.
     */
    @ApiModelProperty(value = "具体规则实体")
    private DrugRules rules ;

    @ApiModelProperty(value = "规则主键")
    private String ruleId;

    /**
     * Boxed Boolean, so null means "not set", which is distinct from false.
     */
    @ApiModelProperty(value = "是否含有成分信息")
    private Boolean existDrugComposition;



}
