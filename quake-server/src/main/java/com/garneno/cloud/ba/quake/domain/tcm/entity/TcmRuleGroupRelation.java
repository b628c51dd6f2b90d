/*
 * Maps tcm_rule_group_relation, pairing a group id with a rule condition id, with timestamps and a
 * logical-delete flag.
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
@TableName("tcm_rule_group_relation")
public class TcmRuleGroupRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the group and condition ids it joins, this id comes from database auto-increment, so
     * it is only known after insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private Long groupId;
    private Long ruleConditionId;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDeleted;
}
