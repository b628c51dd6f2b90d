/*
 * Maps one reported new diagnosis term to a database row through MyBatis-Plus. The row holds the
 * submitted term, the organization and channels it came from, its review status, ICD coding, and
 * entity category values both as uploaded and as returned by CDSS. Lombok generates the accessors,
 * equals, hashCode and toString, and chained accessors make each setter return this so that calls
 * can be strung together.
 */
package com.garneno.cloud.ba.quake.domain.cdss.entity;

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
 *  CdssWord对象  描述： 诊断新词提报
 */
@Data
@Accessors(chain = true)
@ApiModel(value="CdssWord对象", description="诊断新词提报")
public class CdssWord implements Serializable {

    /**
     * Keep this value fixed, since changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "题词")
    private String wordName;

    @ApiModelProperty(value = "所属机构编码")
    private String organCode;

    @ApiModelProperty(value = "所属机构名称")
    private String organName;

    @ApiModelProperty(value = "调用渠道id")
    private String businessChannelId;

    @ApiModelProperty(value = "调用渠道name")
    private String businessChannel;

    @ApiModelProperty(value = "实体类别")
    private String suggestType;

    @ApiModelProperty(value = "应用编码")
    private String preAppCode;

    @ApiModelProperty(value = "应用编码名称")
    private String preAppName;

    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    /**
     * The status is a plain string, so nothing in this class limits it to the REPORT, SUCCESS and
     * FAIL codes.
     */
    @ApiModelProperty(value = "状态（REPORT待审核 SUCCESS审核通过 FAIL已驳回 ）")
    private String wordStatus;

    @ApiModelProperty(value = "补充说明")
    private String remark;

    @ApiModelProperty(value = "原因")
    private String reason;

    @ApiModelProperty(value = "近议词")
    private String suggestWord;

    @ApiModelProperty(value = "ICD版本号编码")
    @TableField(value = "Icd_version_code")
    private String icdVersionCode;

    @ApiModelProperty(value = "ICD版本名称")
    @TableField(value = "icd_version_name")
    private String icdVersionName;

    @ApiModelProperty(value = "主要编码")
    @TableField(value = "Icd_code")
    private String icdCode;

    @ApiModelProperty(value = "附加编码")
    @TableField(value = "Icd_second_code")
    private String icdSecondCode;

    @ApiModelProperty(value = "主词id")
    @TableField(value = "subject_id")
    private String subjectId;

    @ApiModelProperty(value = "主词名称")
    @TableField(value = "subject_name")
    private String subjectName;

    @ApiModelProperty(value = "题词时间")
    private Date upTime;

    @ApiModelProperty(value = "题词人id")
    private String reporterId;

    @ApiModelProperty(value = "题词人姓名")
    private String reporterName;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    @ApiModelProperty(value = "上传实体类别名称")
    private String uploadSuggestTypeName;

    /**
     * These fields keep the CDSS-returned category name and code beside the uploaded name so the
     * two can be compared.
     */
    @ApiModelProperty(value = "CDSS返回实体类别名称")
    private String cdssSuggestTypeName;

    @ApiModelProperty(value = "CDSS返回实体类别Code")
    private String cdssSuggestTypeCode;

}
