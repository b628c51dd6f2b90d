/*
 * Maps engine_spu_drug_csc_relation_change: one row per spu and sku pair, with a drug standard
 * code, an integer refresh status and timestamps.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_spu_drug_csc_relation_change")
public class SpuDrugCscRelationChange implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this auto-increment id on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private Long spuId;
    private Long skuId;
    private String drugCscCode;
    private Integer refreshStatus;
    private Date createTime;
    private Date updateTime;
    /**
     * MyBatis-Plus deletes only flag this column, and its generated queries skip flagged rows.
     */
    @TableLogic
    private String isDelete;
}
