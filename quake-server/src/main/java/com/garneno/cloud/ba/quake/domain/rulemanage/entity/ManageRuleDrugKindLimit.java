/*
 * Holds one drug-management rule row mapped to engine_manage_rule_drug_kind_limit, plus doctor and
 * drug dictionary lists that are not stored in that table. Lombok generates accessors with chained
 * setters, and equals/hashCode that by default compare only this class's fields and not those
 * inherited from Rule. The two gt methods override Rule's accessors to expose this row's
 * warningLevel and description.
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
 * <p>
 * 用药管理规则
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("engine_manage_rule_drug_kind_limit")
@ApiModel(value = "ManageRuleDrugKindLimit对象", description = "用药管理规则")
public class ManageRuleDrugKindLimit extends Rule {

    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "规则编码")
    private String code;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;
	
    /**
     * Boxed Boolean, so besides true and false it can be null when the column has no value.
     */
    @ApiModelProperty(value = "用药管理标志 0 非 1 是")
    private Boolean flag;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;
	
    @ApiModelProperty(value = "是否是医生类型 是/否")
    private String whetherType;
	
    @ApiModelProperty(value = "枚举: 医生,职级,科室,处方类型")
    private String enumType;
	
    @ApiModelProperty(value = "单位Code")
    private String unitCode;
	
    @ApiModelProperty(value = "枚举: 包装单位,剂量单位")
    private String unitType;
	
    @ApiModelProperty(value = "规则说明")
    private String description;
	
    @ApiModelProperty(value = "0 启用 1停用 ")
    private String ruleState;
	
    @ApiModelProperty(value = "添加时间")
    private Date createTime;
	
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * Logical-delete column: MyBatis-Plus updates it instead of removing the row and filters
     * deleted rows out of queries.
     */
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * Excluded from SQL by MyBatis-Plus, so after a plain select it stays null until filled by
     * separate code.
     */
    @ApiModelProperty(value = "医生字典相关")
    @TableField(exist = false)
    private List<ManageDoctorInfo> manageDoctorInfos;

    /**
     * Also excluded from SQL, but as a field it still takes part in the Lombok equals/hashCode, so
     * rules with equal columns and different drug lists compare unequal.
     */
    @ApiModelProperty(value = "药品字典相关")
    @TableField(exist = false)
    private List<ManageDrugInfo> manageDrugInfos;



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
