/*
 * Holds one age-range rule row from the engine_rule_age table as a MyBatis-Plus entity, with
 * Lombok generating accessors, equals and hashCode. It extends Rule and fills Rule's gt/st methods
 * with its own description and warning level fields, so code working through Rule reads and writes
 * these values.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * <p>
 * 年龄规则表
 * </p>
 *
 */
@Data
@TableName("engine_rule_age")
@ApiModel(value = "Age对象", description = "年龄规则表")
public class AgeRule extends Rule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "所属机构")
    private String organCode;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;

    /**
     * The explicit column name is needed because MyBatis-Plus's default camel-to-underscore
     * mapping would give drug_csc_code instead of this mixed-case name.
     */
    @ApiModelProperty(value = "本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;

    @ApiModelProperty(value = "年月单位  天（D）  月(M)  年(Y) ，缺省是年 ")
    private String ageUnit;

    @ApiModelProperty(value = " 最小年龄")
    private Integer minAge;

    @ApiModelProperty(value = " 最大年龄")
    private Integer maxAge;

    @ApiModelProperty(value = "规则说明")
    private String description;

    @ApiModelProperty(value = "人群年龄编码")
    private String humanCode;

    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "规则分组标识")
    private Long groupId;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDeleted;

    /**
     * Reads the same field as Lombok's getDescription.
     */
    @Override
    public String gtDescription() {
        return description;
    }

    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }

    /**
     * Writes the field that Lombok's setDescription also sets, so a change made through Rule shows
     * in this entity.
     */
    @Override
    public void stDescription(String description) {
        this.description = description;
    }
}
