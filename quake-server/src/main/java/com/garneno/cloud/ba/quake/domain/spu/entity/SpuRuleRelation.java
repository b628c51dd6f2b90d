/*
 * Maps engine_spu_rule_relation, adding only an spu id, timestamps and a logical-delete flag to
 * the fields of AbstractRelation.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import lombok.Data;

/**
 * Equality also compares the inherited AbstractRelation fields.
 */
@Data
@lombok.EqualsAndHashCode(callSuper = true)
@TableName("engine_spu_rule_relation")
public class SpuRuleRelation extends AbstractRelation {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * spuId is a String here, while SpuDrugCscRelationChange holds it as a Long.
     */
    private String spuId;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDelete;
}
