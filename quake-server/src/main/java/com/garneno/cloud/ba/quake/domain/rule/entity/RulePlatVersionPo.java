/*
 * Holds one row of engine_rule_plat_version, linking a drug (standard code, name, manufacturer) to
 * a rule id together with its source channel, application, organization and department.
 * MyBatis-Plus maps the fields to columns, and Lombok generates the accessors.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * Lombok builds getters, setters, equals, hashCode and toString over every field, so adding a
 * field also changes equality.
 */
@Data
@ApiModel(value="EngineRulePlatVersion对象", description="平台药品规则版本表")
@TableName("engine_rule_plat_version")
public class RulePlatVersionPo {

    private static final long serialVersionUID=1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so the id should be null on
     * insert.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "药品本位码")
    @TableField(value="drug_csc_code")
    private String drugCscCode;

    @ApiModelProperty(value = "药品名称")
    @TableField(value="drug_name")
    private String drugName;

    @ApiModelProperty(value = "规则id")
    @TableField(value="rule_id")
    private Long ruleId;

    @ApiModelProperty(value = "药品状态(1.待编辑 2.待审核 3.已审核 4.已驳回 5.暂存 )")
    private String drugState;

    @ApiModelProperty(value = "内部来源id")
    @TableField(value="business_channel_id")
    private String businessChannelId;

    @ApiModelProperty(value = "内部来源名称")
    @TableField(value="business_channel")
    private String businessChannel;

    @ApiModelProperty(value = "应用编码")
    @TableField(value="pre_app_code")
    private String preAppCode;

    @ApiModelProperty(value = "应用编码名称")
    @TableField(value="pre_app_name")
    private String preAppName;

    @ApiModelProperty(value = "渠道名称")
    @TableField(value="channel_name")
    private String channelName;

    @ApiModelProperty(value = "渠道编码")
    @TableField(value="channel_code")
    private String channelCode;

    @ApiModelProperty(value = "添加时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    @ApiModelProperty(value = "厂家")
    @TableField(value="manufactory")
    private String manufactory;

    @ApiModelProperty(value = "药品编码")
    @TableField(value="drug_coding")
    private String drugCoding;

    @ApiModelProperty(value = "单据编码")
    private String ruleGroupId;

    @ApiModelProperty(value = "机构编码")
    private String organCode;

    @ApiModelProperty(value = "机构名称")
    private String organName;

    @ApiModelProperty(value = "科室编码")
    private String departmentCode;

    @ApiModelProperty(value = "科室名称")
    private String departmentName;

    /**
     * Unlike the string drugState, this status is an Integer, so compare it numerically.
     */
    @ApiModelProperty(value = "启用状态")
    private Integer ruleState;

    @ApiModelProperty(value = "表的性质")
    private String ruleType;

    @ApiModelProperty(value = "规则类型")
    private String ruleFromType;


}
