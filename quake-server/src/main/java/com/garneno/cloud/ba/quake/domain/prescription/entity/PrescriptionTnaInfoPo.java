/*
 * Persistent record mapped by MyBatis-Plus to table t_prescription_tna_info, holding one
 * prescription's TNA figures keyed by the platform's unified prescription number (jztClaimNo). It
 * stores eight ratio and concentration values plus a parameter-value list that sits in a single
 * text column. Each field names its column explicitly through @TableField, and @ApiModelProperty
 * supplies the Swagger descriptions. Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.springframework.data.annotation.Id;

/**
 * @description 处方TNA信息
 */
@Data
@TableName("t_prescription_tna_info")
public class PrescriptionTnaInfoPo {

    @Id
    private int Id;

    /**
     * 平台的统一处方编号
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    @TableField(value = "JZTClaimNo")
    private String jztClaimNo;

    /**
     * 丙氨酰谷氨酰胺与氨基酸比例
     */
    @TableField(value = "agToAminoAcidRatio")
    @ApiModelProperty(value = "丙氨酰谷氨酰胺与氨基酸比例")
    private double agToAminoAcidRatio;

    /**
     * 一价阳离子比例
     */
    @TableField(value = "monovalentCationRatio")
    @ApiModelProperty(value = "一价阳离子比例")
    private double monovalentCationRatio;

    /**
     * 二价阳离子比例
     */
    @TableField(value = "divalentCationRatio")
    @ApiModelProperty(value = "二价阳离子比例")
    private double divalentCationRatio;

    /**
     * 糖脂比
     */
    @TableField(value = "glycolipidRatio")
    @ApiModelProperty(value = "糖脂比")
    private double glycolipidRatio;

    /**
     * 热氮比
     */
    @TableField(value = "thermalNitrogenRatio")
    @ApiModelProperty(value = "热氮比")
    private double thermalNitrogenRatio;

    /**
     * 糖与胰岛素比例
     */
    @TableField(value = "sugarToInsulinRatio")
    @ApiModelProperty(value = "糖与胰岛素比例")
    private double sugarToInsulinRatio;

    /**
     * 氨基酸浓度
     */
    @TableField(value = "aminoAcidCon")
    @ApiModelProperty(value = "氨基酸浓度")
    private double aminoAcidCon;

    /**
     * 葡萄糖浓度
     */
    @TableField(value = "glucoseCon")
    @ApiModelProperty(value = "葡萄糖浓度")
    private double glucoseCon;

    /**
     * TNA参数值列表
     */
    @TableField(value = "tnaParameterValueList")
    @ApiModelProperty(value = "TNA参数值")
    private String tnaParameterValueList;

}
