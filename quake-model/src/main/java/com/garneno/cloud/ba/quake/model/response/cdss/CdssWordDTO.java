/*
 * Carries one reported new diagnosis word as a flat data object: who reported it and when, the
 * organization, channel and app it came from, its review status and outcome, and the ICD codes and
 * standard word it is linked to. Lombok generates getters, setters, equals, hashCode and toString
 * from the fields. Because setters are chained, each setter returns the same object, so a caller
 * can fill several fields in one expression. The Swagger annotations describe each field for
 * generated API docs. The MyBatis-Plus annotations map the ICD fields to columns whose names start
 * with a capital I, and flag fields for logical-delete handling. Every time value and the status
 * code are kept as plain strings, so nothing here parses or checks their format.
 */
package com.garneno.cloud.ba.quake.model.response.cdss;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * With chained accessors, new CdssWordDTO().setWordName(a).setIcdCode(b) sets both fields on one
 * instance and returns that instance, so builders and mappers can fill it without temporary
 * variables.
 */
@ApiModel(value = "CdssWord对象", description = "诊断新词提报")
@Data
@Accessors(chain = true)
public class CdssWordDTO implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID=1L;

    /**
     * 渠道编码
     */
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private Long id;

    /**
     * 题词
     */
    @ApiModelProperty(value = "题词")
    private String wordName;

    /**
     * 所属机构编码
     */
    @ApiModelProperty(value = "所属机构编码")
    private String organCode;

    /**
     * 所属机构名称
     */
    @ApiModelProperty(value = "所属机构名称")
    private String organName;

    /**
     * 内部来源id
     */
    @ApiModelProperty(value = "内部来源id")
    private String businessChannelId;

    /**
     * 内部来源名称
     */
    @ApiModelProperty(value = "内部来源名称")
    private String businessChannel;
    /**
     * 应用编码
     */
    @ApiModelProperty(value = "应用编码")
    private String preAppCode;

    /**
     * 应用编码名称
     */
    @ApiModelProperty(value = "应用编码名称")
    private String preAppName;

    /**
     * 渠道名称
     */
    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    /**
     * 状态（0:待审核， 1：驳回，2：成为主数据 3：成为同义词 ）
     */
    @ApiModelProperty(value ="状态（0:待审核， 1：驳回，2：成为主数据 3：成为同义词 ）")
    private String wordStatus;
    /**
     * 补充说明
     */
    @ApiModelProperty(value = "补充说明")
    private String remark;

    /**
     * 原因
     */
    @ApiModelProperty(value = "原因")
    private String reason;

    /**
     * 近议词
     */
    @ApiModelProperty(value = "近议词")
    private String suggestWord;

    /**
     * ICD版本号编码
     */
    @TableField(value = "Icd_version_code")
    @ApiModelProperty(value ="ICD版本号编码")
    private String icdVersionCode;

    /**
     * ICD版本名称
     */
    @TableField(value ="Icd_version_name")
    @ApiModelProperty(value ="ICD版本名称")
    private String icdVersionName;

    /**
     * 主要编码
     */
    @TableField(value ="Icd_code")
    @ApiModelProperty(value ="主要编码")
    private String icdCode;

    /**
     * 附加编码
     */
    @TableField(value ="Icd_second_code")
    @ApiModelProperty(value ="附加编码")
    private String icdSecondCode;

    /**
     * 题词时间
     */
    @ApiModelProperty(value = "题词时间")
    private String upTime;

    /**
     * 题词人id
     */
    @ApiModelProperty(value = "题词人id")
    private String reporterId;

    /**
     * 题词人姓名
     */
    @ApiModelProperty(value = "题词人姓名")
    private String reporterName;

    /**
     * 主词id
     */
    @ApiModelProperty(value = "主词id")
    private String subjectId;
    /**
     * 主词名称
     */
    @ApiModelProperty(value = "主词名称")
    private String subjectName;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private String createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    private String updateTime;

    /**
     * 逻辑删除
     */
    @TableLogic
    @ApiModelProperty(value = "逻辑删除")
    private String isDelete;

    /**
     * 上传实体类别名称
     */
    @TableLogic
    @ApiModelProperty(value = "上传实体类别名称")
    private String uploadSuggestTypeName;

    /**
     * CDSS返回实体类别名称
     */
    @TableLogic
    @ApiModelProperty(value = "CDSS返回实体类别名称")
    private String cdssSuggestTypeName;

    /**
     * 标准词编码
     */
    @ApiModelProperty(value = "标准词编码")
    private String rangeCode;


    /**
     * 标准词名称
     */
    @ApiModelProperty(value = "标准词名称")
    private String rangeName;
}
