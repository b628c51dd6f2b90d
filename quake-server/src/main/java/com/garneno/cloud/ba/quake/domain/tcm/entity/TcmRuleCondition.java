/*
 * Maps tcm_rule_condition, one condition inside a group: its type and origin codes, warning level
 * and message with a default message, its condition as JSON, an expression with a useExpression
 * flag, and an integer zfRule.
 */
package com.garneno.cloud.ba.quake.domain.tcm.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("tcm_rule_condition")
public class TcmRuleCondition implements Serializable {

    private static final long serialVersionUID = 1L;

    // The assemblers link config, groups and conditions by ids they generate themselves (IdWorker).
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * Holds the owning group's id; since that id is generated before insert, the link can be set
     * before either row is saved.
     */
    private Long groupRuleConditionId;
    private Integer ruleType;
    private Integer ruleFrom;
    private String warnLevel;
    private String warnMsg;
    private String defaultWarnMsg;
    private String conditionJsonValue;
    private String ruleExpression;
    private Integer useExpression;
    private Integer zfRule;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDeleted;
}
