/*
 * Carries one reported new diagnosis word, with its coding, review status and reporter, between
 * API callers and storage. Lombok generates accessors, equals and hashCode, and chain=true makes
 * each setter return this so calls can be chained. Swagger annotations document the fields, and
 * MyBatis-Plus annotations map the ICD columns and mark logical deletion.
 */
package com.garneno.cloud.ba.idic.model.request.cdss;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 描述：CdssWord对象11
 * </p>
 */
@Data
@Accessors(chain=true)
@ApiModel(value = "CdssWord对象11", description = "诊断新词提报")
public class CdssWordVo implements Serializable {

	/**
	 * A fixed value keeps Java serialization from depending on a computed class hash.
	 */
	private static final long serialVersionUID=1L;

	@ApiModelProperty(value = "渠道编码",example = "商城：000. 幂健康：001 智药云：200。")
	private String channelCode;

	@ApiModelProperty(value = "字典类型",example = "疾病：D0308005. 症状：D0308006 智药云：D0314001。")
	private String dictionaryType;

	@ApiModelProperty("主键")
	private Long id;

	@ApiModelProperty("标注词编码")
	private String rangeCode;

	@ApiModelProperty("标注词名称")
	private String rangeName;

	@ApiModelProperty("题词")
	@NotNull
	private String wordName;

	@ApiModelProperty("所属机构编码")
	private String organCode;

	@ApiModelProperty("所属机构名称")
	private String organName;

	@ApiModelProperty("状态（REPORT待审核 SUCCESS审核通过 FAIL已驳回 ）")
	private String wordStatus;

	@ApiModelProperty("补充说明")
	private String remark;

	@ApiModelProperty("原因")
	private String reason;

	@ApiModelProperty("近议词")
	private String suggestWord;

	@ApiModelProperty("ICD版本号编码")
	@TableField("Icd_version_code")
	private String icdVersionCode;

	@ApiModelProperty("ICD版本名称")
	@TableField("Icd_version_name")
	private String icdVersionName;

	@ApiModelProperty("主要编码")
	@TableField("Icd_code")
	private String icdCode;

	@ApiModelProperty("附加编码")
	@TableField("Icd_second_code")
	private String icdSecondCode;

	/**
	 * Times are plain strings, so no format is enforced here.
	 */
	@ApiModelProperty("题词时间")
	private String  upTime;

	@ApiModelProperty("题词人id")
	private Long  reporterId;

	@ApiModelProperty("题词人姓名")
	private String reporterName;

	@ApiModelProperty("主词id")
	private String subjectId;

	@ApiModelProperty("主词名称")
	private String subjectName;

	@ApiModelProperty("创建时间")
	private String  createTime;

	@ApiModelProperty("修改时间")
	private String updateTime;

	@ApiModelProperty("逻辑删除")
	@TableLogic
	private String isDelete;


}
