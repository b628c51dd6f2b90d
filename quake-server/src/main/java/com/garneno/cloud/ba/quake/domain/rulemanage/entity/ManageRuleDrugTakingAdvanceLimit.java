/*
 * Holds one advance drug-taking limit rule as a row of
 * engine_manage_rule_drug_taking_advance_limit, mapped by MyBatis-Plus. Lombok generates the
 * accessors, and the setters return the object so calls can be chained. The class extends Rule and
 * answers that type's gtWarningLevel and gtDescription from its own warningLevel and description
 * fields, so code holding a Rule reads them without knowing the subtype.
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

@Data
@Accessors(chain = true)
@TableName(value ="engine_manage_rule_drug_taking_advance_limit")
@ApiModel(value="ManageRuleDrugAdvanceLimit对象", description="提前拿药规则")
public class ManageRuleDrugTakingAdvanceLimit extends Rule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("规则编码")
    private String code;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty("处方类型")
    private String prescriptionName;
    /**
     * 处方类型Code
     */
    @ApiModelProperty("处方类型Code")
    private String prescriptionCode;

    /**
     * Stored as free text, and this class does not check it against D, M or Y.
     */
    @ApiModelProperty("年月单位 "+
" 天（D） "+
" 月(M) "+
" 年(Y) "+
"，缺省是年 ")
    private String timePeriod;

    /**
     * Kept as a raw symbol string that is compared against quantity, and nothing here restricts it
     * to the six listed operators.
     */
    @ApiModelProperty("操作符 用药时长判断 "+
"> "+
">= "+
"= "+
"!= "+
"< "+
"<=")
    private String operator;

    @ApiModelProperty("用药时长数值")
    private Float quantity;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("规则说明")
    private String description;

    @ApiModelProperty("0 启用 1停用 ")
    private String ruleState;

    @ApiModelProperty("冗余，为了清洗数据")
    private String bizType;

    @ApiModelProperty("添加时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("逻辑删除")
    @TableLogic
    private String isDelete;

    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }

    @Override
    public String gtDescription() {
        return description;
    }
}
