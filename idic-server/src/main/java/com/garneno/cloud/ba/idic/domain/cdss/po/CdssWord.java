/*
 * Persistent record of a reported diagnosis term, mapped by MyBatis-Plus to a table named after
 * the class, since no @TableName is given. Lombok generates the accessors, and its setters return
 * the object so calls can be chained.
 */
package com.garneno.cloud.ba.idic.domain.cdss.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * CdssWord对象
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "CdssWord对象", description = "诊断新词提报")
public class CdssWord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this key on insert, and MyBatis-Plus then writes the generated value
     * back into this field.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "题词")
    private String wordName;

    @ApiModelProperty(value = "所属机构编码")
    private String organCode;

    @ApiModelProperty(value = "所属机构名称")
    private String organName;

    /**
     * Held as a free string, so nothing in this class restricts it to the three listed states.
     */
    @ApiModelProperty(value = "状态（REPORT待审核 SUCCESS审核通过 FAIL已驳回 ）")
    private String wordStatus;

    @ApiModelProperty(value = "补充说明")
    private String remark;

    @ApiModelProperty(value = "原因")
    private String reason;

    @ApiModelProperty(value = "近议词")
    private String suggestWord;

    /**
     * These explicit column names override the default camelCase-to-underscore mapping, so each
     * string must match its table column exactly, including case where the database treats case as
     * significant.
     */
    @ApiModelProperty(value = "ICD版本号编码")
    @TableField("Icd_version_code")
    private String icdVersionCode;

    @ApiModelProperty(value = "ICD版本名称")
    @TableField("icd_version_name")
    private String icdVersionName;

    @ApiModelProperty(value = "主要编码")
    @TableField("Icd_code")
    private String icdCode;

    @ApiModelProperty(value = "附加编码")
    @TableField("Icd_second_code")
    private String icdSecondCode;

    @ApiModelProperty(value = "主词id")
    @TableField("subject_id")
    private String subjectId;

    @ApiModelProperty(value = "主词名称")
    @TableField("subject_name")
    private String subjectName;

    @ApiModelProperty(value = "题词时间")
    private Date upTime;

    @ApiModelProperty(value = "题词人id")
    private Long reporterId;

    @ApiModelProperty(value = "题词人姓名")
    private String reporterName;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * Logical delete flag: MyBatis-Plus turns deletes into updates of this column and adds a
     * filter on it to the queries it generates.
     */
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;
}
