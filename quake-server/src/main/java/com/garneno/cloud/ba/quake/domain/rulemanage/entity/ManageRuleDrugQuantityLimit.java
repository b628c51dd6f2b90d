/*
 * Maps one row of engine_manage_rule_drug_quantity_limit to a Rule subtype holding a drug quantity
 * limit: period, operator, quantity and unit. Lombok generates accessors, and setters return this
 * so calls can be chained.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * 用量管理规则-引擎
 */
@TableName(value = "engine_manage_rule_drug_quantity_limit")
@ApiModel(value="ManageRuleDrugQuantityLimit对象", description="用量管理规则")
@Data
@Accessors(chain = true)
public class ManageRuleDrugQuantityLimit extends Rule {

    private static final long serialVersionUID = 1L;

    /**
     * Returns the warningLevel column value unchanged, null included.
     */
    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }

    /**
     * Exposes the description field to Rule in the same way.
     */
    @Override
    public String gtDescription() {
        return description;
    }

    @ApiModelProperty(value = "规则编码")
    private String code;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty(value = "年月单位  天（D）  月(M)  年(Y) ，缺省是年 ")
    private String timePeriod;

    @ApiModelProperty(value = "操作符 > >= = != < <=")
    private String operator;

    /**
     * Boxed Float, so a row may carry no quantity at all.
     */
    @ApiModelProperty(value = "数量")
    private Float quantity;

    @ApiModelProperty(value = "药品单位")
    private String unit;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    @ApiModelProperty(value = "枚举: 医生,职级,科室,处方类型")
    private String enumType;

    @ApiModelProperty(value = "单位Code")
    private String unitCode;

    @ApiModelProperty(value = "枚举: 包装单位,剂量单位")
    private String unitType;

    @ApiModelProperty(value = "规则说明")
    private String description;

    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "添加时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * Under MyBatis-Plus logical deletion, mapper deletes update this column instead of removing
     * the row, and generated queries skip rows marked deleted.
     */
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * exist = false keeps this list and manageDrugInfos out of generated SQL, so they stay empty
     * unless filled separately.
     */
    @ApiModelProperty(value = "医生字典相关")
    @TableField(exist = false)
    private List<ManageDoctorInfo> manageDoctorInfos;

    @ApiModelProperty(value = "药品字典相关")
    @TableField(exist = false)
    private List<ManageDrugInfo> manageDrugInfos;

}
