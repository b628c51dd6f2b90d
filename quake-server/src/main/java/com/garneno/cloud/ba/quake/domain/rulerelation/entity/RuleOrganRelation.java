/*
 * Maps one row of engine_rule_organ_relation: drug, organ and department, business channel,
 * pre-app, channel and rule version columns, on top of the fields AbstractRelation adds.
 */
package com.garneno.cloud.ba.quake.domain.rulerelation.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Equality and hash code also compare the inherited AbstractRelation fields, so two rows with
 * identical own fields but different inherited ones are unequal.
 */
@Data
@lombok.EqualsAndHashCode(callSuper = true)
@TableName("engine_rule_organ_relation")
public class RuleOrganRelation extends AbstractRelation {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills this auto-increment id on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @TableField("drug_coding")
    private String drugCoding;
    @TableField("manufactory")
    private String manufactory;
    @TableField("drug_name")
    private String drugName;
    private String ruleGroupId;
    private String organCode;
    private String organName;
    private String departmentCode;
    private String departmentName;
    private Integer ruleState;
    @TableField("business_channel_id")
    private String businessChannelId;
    @TableField("business_channel")
    private String businessChannel;
    @TableField("pre_app_code")
    private String preAppCode;
    @TableField("pre_app_name")
    private String preAppName;
    @TableField("channel_name")
    private String channelName;
    @TableField("channel_code")
    private String channelCode;
    @TableField("version_date")
    private String versionDate;
    @TableField("rule_version")
    private String ruleVersion;
    /**
     * order is not a column: MyBatis-Plus never writes or selects it, so it only holds a value set
     * in memory.
     */
    @TableField(exist = false)
    private Integer order;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: MyBatis-Plus turns deletes into updates of this column and adds its
     * not-deleted value to generated queries.
     */
    @TableLogic
    private String isDelete;
}
