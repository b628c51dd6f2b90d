/*
 * Holds one drug-duration rule row, which MyBatis-Plus maps to
 * engine_manage_rule_drug_duration_limit, with Lombok supplying getters and setters that return
 * this so calls can be chained. It extends Rule and overrides Rule's two gt accessors, so code
 * holding a Rule reads this row's own warning level and description.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * <p>
 * 用药时长规则
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("engine_manage_rule_drug_duration_limit")
@ApiModel(value = "ManageRuleDrugDurationLimit对象", description = "用药时长规则")
public class ManageRuleDrugDurationLimit extends Rule {

    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "规则编码")
    private String code;
	
    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;
	
    @ApiModelProperty(value = "处方类型名称")
    private String prescriptionName;
	
    @ApiModelProperty(value = "处方类型Code")
    private String prescriptionCode;
	
    /**
     * Kept as a plain text code; the default to years is only stated in the annotation, since
     * nothing in this class fills in a value when it is empty.
     */
    @ApiModelProperty(value = "年月单位  天（D）  月(M)  年(Y) ，缺省是年 ")
    private String timePeriod;
	
    @ApiModelProperty(value = "操作符 用药时长判断 > >= = != < <=")
    private String operator;
	
    /**
     * Boxed Float, so it can be null when the column is empty, and unboxing it without a check
     * would throw.
     */
    @ApiModelProperty(value = "用药时长数值")
    private Float quantity;
	
    @ApiModelProperty(value = "警告级别")
    private String warningLevel;
	
    @ApiModelProperty(value = "规则说明")
    private String description;
	
    @ApiModelProperty(value = "0 启用 1停用 ")
    private String ruleState;
	
    @ApiModelProperty(value = "冗余，为了清洗数据")
    private String bizType;
	
    @ApiModelProperty(value = "添加时间")
    private Date createTime;
	
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * MyBatis-Plus turns deletes into an update of this column and adds its not-deleted value to
     * queries, so deleted rows stay in the table but drop out of reads.
     */
    @TableLogic
    @ApiModelProperty(value = "逻辑删除")
    private String isDelete;


    /**
     * 返回警告级别
     */
    @Override
    public String gtWarningLevel() {
        return this.warningLevel;
    }
    /**
     * 返回规则说明
     */
    @Override
    public String gtDescription() {
        return this.description;
    }
}
