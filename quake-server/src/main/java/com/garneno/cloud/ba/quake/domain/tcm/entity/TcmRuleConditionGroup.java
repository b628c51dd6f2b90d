/*
 * Maps tcm_rule_condition_group: a named group under one rule config, whose conditions are
 * combined by the string in conditionOperator.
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
@TableName("tcm_rule_condition_group")
public class TcmRuleConditionGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    // The assemblers link config, groups and conditions by ids they generate themselves (IdWorker).
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * Id of the owning config row, already known before insert; ruleConfigType records the
     * config's type code beside it.
     */
    private Long ruleConfigId;
    private Integer ruleConfigType;
    private String groupName;
    private String conditionOperator;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDeleted;
}
