/*
 * A mutable record of one prescription: its header, patient details, diagnosis, audit outcome and
 * drug list. Lombok's @Data generates getters, setters, equals, hashCode and toString. The only
 * logic is field defaults: the two timestamps are set when an instance is constructed, and a few
 * other fields are given starting values.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.thread.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.OverTimeCheckMessage;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDiagnosisInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 处方以及诊断的记录
 */
@Data
public class PrescriptionRecord {
	// 处方以及诊断的记录

	@ApiModelProperty(value = "平台的统一处方编号")
	private String jztClaimNo;

	@ApiModelProperty(value = "处方编号")
	private String prescriptionNo;

	@ApiModelProperty(value = "处方时间")
	private String prescriptionTime;

	/**
	 * As a primitive int this starts at 0, which the listed codes read as the first status, so an
	 * unset record looks like it already has that status.
	 */
	@ApiModelProperty(value = "0.\"已预审\",1.\"待审核\", 2.\"质疑中\", 3.未通过, 4, 已作废,5.\"已通过\"")
	private int prescription;

	@ApiModelProperty(value = "医院编码")
	private String hosCode;

	@ApiModelProperty(value = "医院名称")
	private String hosName;

	@ApiModelProperty(value = "科室编码")
	private String deptCode;

	@ApiModelProperty(value = "科室名称")
	private String deptName;

	@ApiModelProperty(value = "医生编码")
	private String doctorCode;

	@ApiModelProperty(value = "医生名称")
	private String doctorName;

	@ApiModelProperty(value = "患者就诊卡号")
	private String clientCardCode;

	@ApiModelProperty(value = "患者身份证号")
	private String patientIDNumber;

	@ApiModelProperty(value = "患者姓名")
	private String patientName;

	@ApiModelProperty(value = "患者性别")
	private String patientGender;

	@ApiModelProperty(value = "患者出生日期（yyyy-MM-dd）")
	private String birthday;

	@ApiModelProperty(value = "患者年龄（如1岁，2岁5个月）")
	private String age;

	@ApiModelProperty(value = "患者过敏史")
	private String allergyInformation;

	@ApiModelProperty(value = "患者过敏史编码")
	private String allergyInformationCode;

	@ApiModelProperty(value = "患者过敏史类型")
	private String allergyInformationType;

	@ApiModelProperty(value = "平台患者过敏史编码")
	private String allergyInformationCodePlat;

	@ApiModelProperty(value = "平台患者过敏史类型")
	private String allergyInformationPlat;

	@ApiModelProperty(value = "患者所属人群")
	private String humanClasses;

	@ApiModelProperty(value = "平台患者所属人群")
	private String humanClassesPlat;

	@ApiModelProperty(value = "处方是否查看(Y/N)")
	private String readType;

	@ApiModelProperty(value = "处方总价格")
	private BigDecimal totalPrice;

	@ApiModelProperty(value = "诊断信息")
	private String diagnosisInfo;

	@ApiModelProperty(value = "诊断编码")
	private String diagnosisInfoCode;

	@ApiModelProperty(value = "平台诊断信息")
	private String diagnosisInfoPlat;

	@ApiModelProperty(value = "平台诊断编码")
	private String diagnosisInfoCodePlat;

	@ApiModelProperty(value = "审方结果")
	private String actionMsg;

	@ApiModelProperty(value = "处方来源")
	private String prescriptionSource;

	/**
	 * Lombok names the getters of these primitive booleans isAlert and isIntercept, and both start
	 * false.
	 */
	@ApiModelProperty(value = "是否警示")
	private boolean alert;

	@ApiModelProperty(value = "是否强制拦截")
	private boolean intercept;

	@ApiModelProperty(value = "系统审方结果编码")
	private String actionCode;

	@ApiModelProperty(value = "系统报警类别")
	private String sysWarnCategories;

	/**
	 * Defaults to 0, the first listed state, until the audit result is set.
	 */
	@ApiModelProperty(value = "审核状态(0转码失败，1系统审方失败，2系统审方成功)")
	private int checkState;

	@ApiModelProperty(value = "患者Id")
	private String patientId;

	/**
	 * Defaults to 0, the first listed category, when not supplied.
	 */
	@ApiModelProperty(value = "处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
	private int prescriptionType;

	private int chronicDiseaseFlag;

	@ApiModelProperty(value = "处方图片地址")
	private String prescriptionImageUrl;

	@ApiModelProperty(value = "开方应用编码")
	private String preApplyCode;

	@ApiModelProperty(value = "开方应用名称")
	private String preApplyName;

	@ApiModelProperty(value = "内部调用渠道编码")
	private String businesschannelId;

	@ApiModelProperty(value = "内部调用渠道名称")
	private String businesschannel;

	/**
	 * Initialised so the getter returns false rather than null unless a caller sets null. The
	 * other Boolean fields, lactation and firstAudit, start null.
	 */
	@ApiModelProperty(value = "是否历史处方")
	private Boolean historyPrescription = false;


	@TableField(value = "presTeams")
	private String presTeams;

	@TableField(value = "Weight")
	private String weight;

	@TableField(value = "height")
	private String height;

	/**
	 * Formatted once at construction using the JVM default time zone. createTime and
	 * lastmodifiedTime each call new Date(), so if construction crosses a second boundary they can
	 * differ, for example 10:00:00 and 10:00:01.
	 */
	@TableField(value = "CreateTime")
	private String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

	@TableField(value = "LastmodifiedTime")
	private String lastmodifiedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

	@ApiModelProperty(value = "患者体表面积(单位:平方米)")
	private String patientSurface;

	@ApiModelProperty(value = "孕周期(单位:周)")
	private String gestationalCycle;

	@ApiModelProperty(value = "是否在哺乳期")
	private Boolean lactation;

	/**
	 * Boxed so that null can mean "not given", as distinct from levels 1 to 3.
	 */
	@ApiModelProperty(value = "肝功能级别(1、轻度 2、中度 3、重度)")
	private Integer liverFunctionLevel;
	@ApiModelProperty(value = "审方来源（1，药师审方，2，智能审方）")
	private Integer presType;
	/**
	 * Lombok's setter stores the given list reference as is, so later changes to the caller's list
	 * show up here. This list starts null.
	 */
	@ApiModelProperty(value = "药品")
	private List<PrescriptionDrugVO> drugs;
	/**
	 * Kept separately from the diagnosisInfo strings, and nothing here keeps the two in step.
	 */
	@ApiModelProperty(value = "诊断信息")
	private List<PrescriptionDiagnosisInfoVO> diagnosisInfos;
	@ApiModelProperty("超市队列信息")
	private OverTimeCheckMessage overTimeCheckMessage;
	/**
	 * Unlike the timestamp strings above, these start null and are kept as java.util.Date values
	 * rather than formatted text.
	 */
	private Date beginDate;
	private Date endDate;
	private Boolean firstAudit;
}
