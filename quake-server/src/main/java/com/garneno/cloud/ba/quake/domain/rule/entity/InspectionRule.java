/*
 * Maps one diagnosis rule row of engine_rule_inspection_rule through MyBatis-Plus, with Lombok
 * generating accessors, equals and hashCode. Unlike the incompatibility rule it does not extend
 * Rule. It carries its own database id, a drug name and coding, a rule value and a stored
 * condition expression string.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

@TableName("engine_rule_inspection_rule")
@Data
@ApiModel(value = "InspectionRule对象", description ="诊断规则表" )
@EqualsAndHashCode(callSuper = false)
public class InspectionRule extends ToString {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the id on insert, so a new object keeps a null id until MyBatis-Plus
     * fills in the generated key after the insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("规则分组标识")
    private Long groupId;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("规则信息来源")
    private String infoSource;

    @ApiModelProperty("规则类型")
    private String ruleType;

    @ApiModelProperty("本位码")
    @TableField("drug_CSC_Code")
    private String drugCscCode;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("规则值 ")
    private String ruleValue;

    private String name;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("规则说明")
    private String description;

    @ApiModelProperty("条件表达式存贮串")
    @TableField("conditionExpressionString")
    private String conditionexpressionstring;

    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty("自定义规则药品唯一标识")
    private String drugCoding;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /* logical delete flag */
    @TableLogic
    private String isDelete;

}
