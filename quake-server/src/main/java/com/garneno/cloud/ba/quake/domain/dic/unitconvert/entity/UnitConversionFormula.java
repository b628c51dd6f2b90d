/*
 * Maps one row of the engine_unit_conversion_formula table for MyBatis-Plus, holding a formula's
 * number, name, formula text, common units and timestamps, with Lombok generating accessors,
 * equals and hashCode.
 */
package com.garneno.cloud.ba.quake.domain.dic.unitconvert.entity;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>
 * 单位转换公式表
 * </p>
 */
@Data
@TableName("engine_unit_conversion_formula")
@ApiModel(value="UnitConversionFormula对象", description="单位转换公式表")
public class UnitConversionFormula implements Serializable {

    private static final long serialVersionUID=1L;

    @ApiModelProperty(value = "单位转换公式编号")
    private String ucfNo;

    private String ucfName;


    @ApiModelProperty(value = "单位转换公式")
    private String formula;

    @ApiModelProperty(value = "常用单位")
    private String commonUnits;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * MyBatis-Plus treats this as the logical-delete flag, so deletes through its mappers update
     * this column instead of removing the row, and its generated queries skip flagged rows.
     */
    @TableLogic
    private String isDelete;
}
