/*
 * MyBatis-Plus row object for t_prescription_result_message: each instance holds one result with
 * its action code and message, the drug involved, the rule it concerns, and links to related
 * platform and hospital prescriptions, while Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Data;

import org.springframework.data.annotation.Id;

@Data
@TableName("t_prescription_result_message")
public class PrescriptionResultMessagePo {

	/**
	 * A primitive int, so an instance whose id was never set carries 0 rather than null.
	 */
	@Id
	private int id;
	@ApiModelProperty(value = "平台的统一处方编号")
	@TableField("JZTClaimNo")
	private String jztClaimNo;
	@ApiModelProperty(value = "处方编号")
	@TableField("PrescriptionNo")
	private String prescriptionNo;
	/**
	 * Stored as a free String, so nothing here restricts it to the listed codes.
	 */
	@ApiModelProperty(value = "OK/通过,I/提示,D/禁用,ERR/暂无结果")
	@TableField("ActionCode")
	private String actionCode;
	@ApiModelProperty(value = "结果")
	@TableField("ActionMsg")
	private String actionMsg;
	@ApiModelProperty(value = "药品编码")
	@TableField("ProductCode")
	private String productCode;
	@ApiModelProperty(value = "药品名称")
	@TableField("ProductName")
	private String productName;
	@ApiModelProperty(value = "违反的规则")
	@TableField("RuleMsg")
	private String ruleMsg;

	@ApiModelProperty(value = "yfzl返回值")
	@TableField("RuleMsgText")
	private String ruleMsgText;
	/**
	 * Primitive, so sort defaults to 0 and intercept to false when not set.
	 */
	@ApiModelProperty(value = "排序")
	@TableField("sort")
	private int sort;
	@ApiModelProperty(value = "强制拦截")
	@TableField("intercept")
	private boolean intercept;

	@ApiModelProperty(value = "规则类型")
	@TableField("resultType")
	private int resultType;

	/**
	 * Boxed Integer, unlike resultType, so a missing rule type stays null instead of becoming 0.
	 */
	@ApiModelProperty(value = "规则类型：0，1，2，3，4，5，6")
	@TableField("ruleType")
	private Integer ruleType;

	@ApiModelProperty(value = "规则类型文本：普通规则，TNA规则，管理规则，联合审方，科室药品规则，通用药品规则，自定义药品规则")
	@TableField("ruleTypeText")
	private String ruleTypeText;

	@ApiModelProperty(value = "关联平台处方编号")
	@TableField("hisPlatEpCode")
	private String hisPlatEpCode;

	@ApiModelProperty(value = "关联医院处方编号")
	@TableField("hisEPCode")
	private String hisEPCode;

	@ApiModelProperty(value = "关联药品本位码")
	@TableField("hisDrugCscCode")
	private String hisDrugCscCode;

	@ApiModelProperty(value = "关联药品名称")
	@TableField("hisDrugName")
	private String hisDrugName;

	@ApiModelProperty(value = "相关药品名称")
	@TableField("relatedDrugName")
	private String relatedDrugName;

	@ApiModelProperty(value = "相关药品名称")
	@TableField("unionCheckPrespNos")
	private String unionCheckPrespNos;

	/**
	 * Filled once at construction with the JVM's default time zone, giving a 19-character text
	 * such as the pattern's yyyy-MM-dd HH:mm:ss layout.
	 */
	@TableField("CreateTime")
	@ApiModelProperty(value = "创建时间")
	private String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

	/**
	 * Set at construction like createTime; nothing in this class refreshes it when other fields
	 * change.
	 */
	@TableField("LastmodifiedTime")
	@ApiModelProperty(value = "最后修改时间")
	private String lastmodifiedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

}
