/*
 * Maps one row of the engine_rule_chemical_composition table to a MyBatis-Plus entity describing a
 * drug ingredient: code, Chinese and English names, category name, ATC code and timestamps. Lombok
 * generates accessors, equals, hashCode and toString, and chained setters return this. The
 * database assigns the id on insert.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 化学成分表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("engine_rule_chemical_composition")
@ApiModel(value = "ChemicalComposition对象", description = "化学成分表")
public class ChemicalComposition implements Serializable {

    /**
     * Serialized instances only deserialize against a class with the same value, so changing it
     * breaks reading them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * '编码'
     */
    @ApiModelProperty(value = "编码")
    private String code;

    /**
     * '成分中文名(药品成分)'
     */
    @ApiModelProperty(value = "成分中文名(药品成分)")
    private String chineseName;

    /**
     * '英文名(药品成分英文名)'
     */
    @ApiModelProperty(value = "英文名(药品成分英文名)")
    private String enName;

    /**
     * '成分类别名'
     */
    @ApiModelProperty(value = "成分类别名")
    private String compositionTypeName;

    /**
     * 'ATC编码'
     */
    @ApiModelProperty(value = "ATC编码")
    private String atcCode;

    /**
     * '修改时间'
     */
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * '创建时间'
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * As the logical-delete column, MyBatis-Plus turns mapper deletes into updates of this flag
     * and excludes flagged rows from its generated queries.
     */
    @TableLogic
    private String isDelete;

}
