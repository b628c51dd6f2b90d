/*
 * Holds one age rule for a drug: the standard drug code, the owning organization, an age range
 * from minAge to maxAge in the unit named by ageUnit, and the rule's warning level, state and
 * group links. Lombok generates the accessors, and MyBatis-Plus maps drugCscCode to the
 * drug_CSC_code column.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AgeRuleItem extends BaseRule {

    private static final long serialVersionUID = 1L;

    /**
     * 编码
     */
    @ApiModelProperty("编码")
    private String code;

    /**
     *  所属机构
     */
    @ApiModelProperty("所属机构")
    private String organCode;

    /**
     *  警告级别
     */
    @ApiModelProperty("警告级别")
    private String warningLevel;

    /**
     *  规则信息来源
     */
    @ApiModelProperty("规则信息来源")
    private String infoSource;

    /**
     *  本位码
     */
    @ApiModelProperty("本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;

    /**
     *  年月单位  天（D）  月(M)  年(Y) ，缺省是年
     */
    @ApiModelProperty("年月单位  天（D）  月(M)  年(Y) ，缺省是年 ")
    private String ageUnit;

    /**
     *  最小年龄
     */
    @ApiModelProperty(" 最小年龄")
    private Integer minAge;

    /**
     *  最大年龄
     */
    @ApiModelProperty(" 最大年龄")
    private Integer maxAge;

    /**
     *  规则说明
     */
    @ApiModelProperty("规则说明")
    private String description;

    /**
     *  人群年龄编码
     */
    @ApiModelProperty("人群年龄编码")
    private String humanCode;

    /**
     *  0 未启用 1 启用 2 删除
     */
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     *  规则分组标识
     */
    @ApiModelProperty("规则分组标识")
    private Long groupId;


    /**
     * 规则组ID 外键
     */
    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

}
