/*
 * Represents one duplicate-therapy rule row that MyBatis-Plus maps to the
 * engine_rule_duplicatetherapy table, and reports its description and warning level through the
 * two overrides of Rule. Lombok generates the accessors, and equals/hashCode ignore fields
 * inherited from Rule.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.Date;

/**
 * <p>
 * 重复用药 规则表
 * </p>
 */
@Data
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("engine_rule_duplicatetherapy")
@ApiModel(value = "Duplicatetherapy对象", description = "重复用药 规则表")
public class DuplicatetherapyRule extends Rule {

    private static final long serialVersionUID = 1L;

    /**
     * Returns the stored description field as is, so it is null when the column was empty or the
     * object was never filled.
     */
    @Override
    public String gtDescription() {
        return this.description;
    }

    /**
     * Returns the stored warningLevel string unchanged, with no default when it is null.
     */
    @Override
    public String gtWarningLevel() {
        return this.warningLevel;
    }

    @ApiModelProperty(value = "编码")
    private String code;
    @ApiModelProperty(value = "规则名称")
    private String name;
    @ApiModelProperty(value = "本位码")
    private String drugCscCode;
    @ApiModelProperty(value = "警告级别")
    private String warningLevel;
    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;
    @ApiModelProperty(value = "所属机构")
    private String organCode;
    @ApiModelProperty(value = "规则说明")
    private String description;
    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;
    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    /**
     * MyBatis-Plus logical delete: mapper deletes update this column instead of removing the row,
     * and generated queries skip rows marked as deleted.
     */
    @TableLogic
    private String isDelete;

    /**
     * This and the fields below are marked exist = false, so they are not table columns:
     * MyBatis-Plus never writes them, and they stay null after a plain table query unless code
     * fills them in.
     */
    @ApiModelProperty(value = "重复用药药品成分信息")
    @TableField(exist = false)
    private String dupItemInfos;
    @ApiModelProperty(value = "重复用药药品成分信息code")
    @TableField(exist = false)
    private String dupItemCode;
    @ApiModelProperty(value = "重复用药药品成分信息ActCode")
    @TableField(exist = false)
    private String dupItemActCode;
    @ApiModelProperty(value = "重复用药重复成分信息")
    @TableField(exist = false)
    private String dupContraryInfos;
    @ApiModelProperty(value = "重复用药重复成分信息code")
    @TableField(exist = false)
    private String dupContraryCode;
    @ApiModelProperty(value = "重复用药重复成分信息ActCode")
    @TableField(exist = false)
    private String dupContraryActCode;

    /**
     * Also not a column, so it is unrelated to any persisted key of this table.
     */
    @ApiModelProperty(value = "规则id")
    @TableField(exist = false)
    private Long ruleId;

}
