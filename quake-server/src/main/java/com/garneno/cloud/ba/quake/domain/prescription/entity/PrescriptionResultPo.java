/*
 * Each instance is one stored result of a prescription review, mapped by MyBatis-Plus to table
 * t_prescription_result with every column named in @TableField, and Lombok generates the getters,
 * setters, equals/hashCode and toString. Both timestamp fields are filled with the local time as
 * "yyyy-MM-dd HH:mm:ss" text when the object is constructed, so equals compares these too.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 医审结果返回值记录
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@TableName("t_prescription_result")
public class PrescriptionResultPo  {


    /**
     * Together with prescriptionNo, this is the number the transcoding rows repeat under the same
     * column names.
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    @TableField("JZTClaimNo")
    private String jztClaimNo;

    @ApiModelProperty(value = "处方编号")
    @TableField("PrescriptionNo")
    private String prescriptionNo;

    /**
     * Held as a free string; nothing here restricts it to the four codes listed in the
     * description.
     */
    @ApiModelProperty(value = "OK/通过,I/提示,D/禁用,ERR/暂无结果")
    @TableField("ActionCode")
    private String actionCode;

    @ApiModelProperty(value = "结果")
    @TableField("ActionMsg")
    private String actionMsg;

    /**
     * The capitalised name makes Lombok generate getEngineCode and setEngineCode.
     */
    @ApiModelProperty(value = "引擎")
    @TableField("EngineCode")
    private String EngineCode;

    /**
     * The JSON is kept as unparsed text, and Lombok names the accessors getMessages and
     * setMessages.
     */
    @ApiModelProperty(value = "dst返回结果json串")
    @TableField("Messages")
    private String Messages;

    //数据创建时间
    @TableField("CreateTime")
    @ApiModelProperty(value = "创建时间")
    private String createTime= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    //数据最后修改时间
    @TableField("LastmodifiedTime")
    @ApiModelProperty(value = "最后修改时间")
    private String lastmodifiedTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

}
