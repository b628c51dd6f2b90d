/*
 * Each instance is one transcoded rule hit for a prescription, mapped by MyBatis-Plus to
 * t_prescription_result_transcoding. It carries the same JZTClaimNo and PrescriptionNo columns as
 * t_prescription_result, so its rows can be matched to a stored review result. Lombok supplies the
 * accessors, equals/hashCode and toString. Both timestamps are set at construction as "yyyy-MM-dd
 * HH:mm:ss" local-time strings.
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

import org.springframework.data.annotation.Id;

/**
 * 医审结果返回值记录转码
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@TableName("t_prescription_result_transcoding")
public class PrescriptionResultTranscodingPo  {

    /**
     * Being a primitive int, this reads 0 rather than null until a key is assigned.
     */
    @Id
    @ApiModelProperty(value = "自增主键")
    private int id;

    @TableField("JZTClaimNo")
    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;

    @TableField("PrescriptionNo")
    @ApiModelProperty(value = "处方编号")
    private String prescriptionNo;

    /**
     * This is the code key for the category, and title holds its display text, for example
     * diagnosis pairs with 诊断. Nothing here checks that the two agree.
     */
    @TableField("TitleValue")
    @ApiModelProperty(value = "转码类型：diagnosis，allergy，humanclass")
    private String titleValue;

    @TableField("Title")
    @ApiModelProperty(value = "转码类型文本：诊断，过敏史、人群")
    private String title;

    /**
     * This pairs with ruleMsg, which holds the name of the same violated dictionary entry.
     */
    @TableField("RuleMsgCode")
    @ApiModelProperty(value = "违反的字典编码")
    private String ruleMsgCode;

    @TableField("RuleMsg")
    @ApiModelProperty(value = "违反的字典名称")
    private String ruleMsg;

    /**
     * The returned text is stored as it is, beside the code and name it was transcoded into.
     */
    @TableField("RuleMsgText")
    @ApiModelProperty(value = "yfzl返回值")
    private String ruleMsgText;

    //数据创建时间
    @TableField("CreateTime")
    @ApiModelProperty(value = "创建时间")
    private String createTime= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    //数据最后修改时间
    @TableField("LastmodifiedTime")
    @ApiModelProperty(value = "最后修改时间")
    private String lastmodifiedTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());


}
