/*
 * Carries one submitted clinical term (题词) with its channel, organisation, source application, ICD
 * codes, reporter, review status and entity categories. Swagger annotations describe each field
 * for the API, while MyBatis-Plus annotations bind the four ICD fields to their mixed-case columns
 * and mark isDelete as the logical-delete flag, which MyBatis-Plus uses to flag rows as deleted
 * rather than remove them. Timestamps and the wordStatus codes 0 to 3 are kept as plain strings,
 * so nothing here parses or checks their format.
 */
package com.garneno.cloud.ba.quake.model.request.cdss;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, and chain-mode
 * accessors make each setter return this, so a caller can write new
 * CdssWordVo().setId(1L).setWordName(name).
 */
@Data
@Accessors(chain = true)
public class CdssWordVo implements Serializable {

    /**
     * Fixed so serialized instances stay readable across rebuilds; changing it makes streams
     * written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 渠道编码
     */
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;
    /**
     * 字典类型
     */
    @ApiModelProperty(value = "字典类型")
    private String dictionaryType;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private Long id;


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
     * 题词应用编码名称
     */
    @ApiModelProperty(value = "应用编码名称")
    private String preAppName;

    /**
     * 题词渠道名称
     */
    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    /**
     * 0:待审核， 1：驳回，2：成为主数据 3：成为同义词
     */
    @ApiModelProperty(value = "状态（0:待审核， 1：驳回，2：成为主数据 3：成为同义词 ）")
    private String wordStatus;


    /**
     * 备注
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
    @ApiModelProperty(value = "ICD版本号编码")
    private String icdVersionCode;

    /**
     * ICD版本名称
     */
    @TableField(value = "Icd_version_name")
    @ApiModelProperty(value = "ICD版本名称")
    private String icdVersionName;

    /**
     * 主要编码
     */
    @TableField(value = "Icd_code")
    @ApiModelProperty(value = "主要编码")
    private String icdCode;
    /**
     * 附加编码
     */
    @TableField(value = "Icd_second_code")
    @ApiModelProperty(value = "附加编码")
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
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * Entity category name as given at upload time, stored separately from the category that CDSS
     * returns below.
     */
    @ApiModelProperty(value = "上传实体类别名称")
    private String uploadSuggestTypeName;

    @ApiModelProperty(value = "CDSS返回实体类别名称")
    private String cdssSuggestTypeName;

    /**
     * Category code returned by CDSS, matching the name above.
     */
    @ApiModelProperty(value = "CDSS返回实体类别Code")
    private String cdssSuggestTypeCode;
}
