/*
 * Holds a daily prescription count per source channel and issuing institution, stored in
 * prescription_stat_day. Selects use the named result map prescriptionStatResultMap instead of one
 * generated from these fields, while inserts and updates still follow the field annotations.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.ba.prescriptionCenter.service.impl.CustomTypeHandler;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;


/**
 * 〈PrescriptionStatDay实体〉
 */
@Data
@TableName(value = "prescription_stat_day",resultMap = "prescriptionStatResultMap")
@ApiModel(value = "prescriptionStatDay对象", description = "prescriptionStatDay对象")
public class PrescriptionStatDay implements Serializable {

    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("处方数量")
    private Integer countNumber;

    /**
     * An eight-digit string in the stated pattern, so comparing two values as text gives the same
     * order as comparing the dates.
     */
    @ApiModelProperty("统计日期 yyyyMMdd")
    private String dateOfInt;

    @ApiModelProperty("处方来源渠道Id")
    private String bussinessChannelId;

    @ApiModelProperty("处方来源渠道名称")
    private String bussinessChannel;

    @ApiModelProperty("处方开具机构编码")
    private String hosCode;

    @ApiModelProperty("处方开具机构名称")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String hosName;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    /**
     * Not a column: exist = false keeps it out of every generated insert, update and select, so it
     * holds a value only when set in code or filled by the result map.
     */
    @TableField(exist = false)
    private Date prescriptionTime;
}
