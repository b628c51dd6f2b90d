/*
 * Maps one row of the prescription_center_prescription_diagns table: a diagnosis code and name,
 * with an optional traditional Chinese medicine syndrome and its code, keyed to a prescription by
 * the platform's unified prescription number. Lombok generates the accessors, equals, hashCode and
 * toString, and chained setters return the object, so fields can be set in one expression.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@TableName("prescription_center_prescription_diagns")
@ApiModel(value="PrescriptionDiagns对象", description="")
@Data
@Accessors(chain = true)
public class PrescriptionDiagns implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id is left to the database's auto-increment, so it stays null until the row is inserted.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty(value = "诊断编码")
    private String diagnosisCode;

    @ApiModelProperty(value = "诊断名称")
    private String diagnosisName;

    @ApiModelProperty(value = "中医证候")
    private String chineseMedicineSyndrome;

    @ApiModelProperty(value = "中医证候编码")
    private String chineseMedicineSyndromeCoding;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;


}
