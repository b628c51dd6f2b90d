/*
 * Holds one drug-ingredient interaction rule on top of BaseRule, with column-mapped rule fields
 * plus transient fields and item lists for the two interacting sides; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * 相互作用药品成分禁忌信息
 * </p>
 *
 */
@Data
public class DdiRuleItem extends BaseRule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("编码")
    private String code;
    @ApiModelProperty("本位码")
    private String drugCscCode;
    @ApiModelProperty("所属机构")
    private String organCode;
    private String name;

    @ApiModelProperty("规则说明")
    private String description;
    /**
     * Stored as text, so the states compare as strings "0", "1" and "2", not as numbers.
     */
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;
    @ApiModelProperty("警告级别")
    private String warningLevel;
    @ApiModelProperty("规则信息来源")
    private String infoSource;
    /**
     * Kept alongside the String ruleGroupId below; the two share a description but are independent
     * fields of different types.
     */
    @ApiModelProperty("规则分组标识")
    private Long groupId;
    @ApiModelProperty("规则分组标识")
    private String ruleGroupId;
    @ApiModelProperty("修改时间")
    private Date updateTime;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("规则值 ")
    private String isDeleted;
    /**
     * exist = false makes MyBatis-Plus leave this field out of generated SQL, so only application
     * code or custom queries fill it.
     */
    @ApiModelProperty("相互作用药品成分信息")
    @TableField(exist = false)
    private String ddiItemInfos;

    @ApiModelProperty("相互作用药品成分信息code")
    @TableField(exist = false)
    private String ddiItemCode;
    @ApiModelProperty("相互作用药品成分信息ActCode")
    @TableField(exist = false)
    private String ddiItemActCode;

    @ApiModelProperty("相互作用成分信息")
    @TableField(exist = false)
    private String ddiContraryInfos;

    @ApiModelProperty("相互作用成分信息code")
    @TableField(exist = false)
    private String ddiContraryCode;
    @ApiModelProperty("相互作用成分信息ActCode")
    @TableField(exist = false)
    private String ddiContraryActCode;

    @ApiModelProperty("相互作用药品成分信息")
    @TableField(exist = false)
    private Long ruleId;

    private List<DdiContraryInfoItem> ddiContraryItemList;

    private List<DdiInfoItem> ddiItemList;

}
