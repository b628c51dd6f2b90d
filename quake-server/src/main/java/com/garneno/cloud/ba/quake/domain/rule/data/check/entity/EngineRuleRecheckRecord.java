/*
 * MyBatis-Plus entity for one engine_rule_recheck_record row. isDelete is a logical-delete flag,
 * so deletes through MyBatis-Plus mark the row and its generated queries skip marked rows.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.check.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_rule_recheck_record")
public class EngineRuleRecheckRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves id null on insert, and MyBatis-Plus fills it from the database-generated
     * value.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String entityId;
    private Long ruleId;
    private String ruleType;
    private String ruleFromType;
    private Long ruleRelationId;
    private String organCode;
    private String invalidType;
    private String invalidRuleJson;
    private Integer recheckStatus;
    private String tips;
    private Date dataCreateTime;
    private Date dataUpdateTime;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDelete;
}
