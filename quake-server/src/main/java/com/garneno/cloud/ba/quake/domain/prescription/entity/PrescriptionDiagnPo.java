/*
 * MyBatis-Plus entity for one diagnosis row of table t_prescription_diagns, linked to its
 * prescription by the platform claim number; Lombok @Data supplies the accessors.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实体类
 */
@Data
@TableName("t_prescription_diagns")
public class PrescriptionDiagnPo {


    /**
     * The database assigns this key on insert; Lombok still generates getId and setId for the
     * capitalised name.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer Id;

    @ApiModelProperty("平台的统一处方编号")
    @TableField("JZTClaimNo")
    private String jztClaimNo;

    @ApiModelProperty("诊断编码")
    @TableField("DiagnosisCode")
    private String diagnosisCode;

    @ApiModelProperty("诊断名称")
    @TableField("DiagnosisName")
    private String diagnosisName;

    /**
     * Both timestamps are yyyy-MM-dd HH:mm:ss strings taken when the object is constructed, not
     * when it is saved, each from a new SimpleDateFormat per instance.
     */
    @TableField("CreateTime")
    @ApiModelProperty("创建时间")
    private String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    @TableField("LastmodifiedTime")
    @ApiModelProperty("最后修改时间")
    private String lastmodifiedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
}
