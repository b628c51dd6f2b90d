/*
 * Holds one prescription submission (header, patient, diagnoses, drugs, allergies) and checks it
 * in two passes. handlValid runs Bean Validation on this object's annotated fields, then on each
 * diagnosis and drug element, and then applies the allergy rule; it joins every message with "、".
 * handlValid2 checks separately that birthday and prescriptionTime match their date patterns
 * exactly. Both return an empty string when nothing is reported and log their result text. Neither
 * pass changes any field, and they share only the field values, so they can run in either order.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.validator.constraints.Range;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Fields marked hidden = true are left out of the generated API model but still bind and validate
 * like the others.
 */
@ApiModel
public class PrescriptionRequestVo extends BaseRequestVo {

	/**
	 * Shared by both validation passes to log the message each one returns.
	 */
	private static final Logger log = LogManager.getLogger(PrescriptionRequestVo.class);

	/**
	 * 处方号
	 */
	@ApiModelProperty(value="处方号",required = true )
	@NotBlank(message = "prescriptionNo:处方号不能为空 ")
	private String prescriptionNo;

	/**
	 * 开方时间
	 */
	@ApiModelProperty(value="开方时间",required = true)
	@NotBlank(message = "prescriptionTime:开方时间不能为空 例如:2023-06-01 03:27:52")
	private String prescriptionTime;

	/**
	 * 处方类别：0门诊处方、1急诊处方、2临时医嘱、3长期医嘱、4其它
	 */
	@ApiModelProperty(value="处方类别：0门诊处方、1急诊处方、2临时医嘱、3长期医嘱、4其它",required = true)
	@NotNull(message ="prescriptionType:处方类别：0门诊处方、1急诊处方、2临时医嘱、3长期医嘱、4其它 不能为空")
	@Range(min = 0,max = 4,message = "prescriptionType:处方类别必须 0,1,2,3,4")
	private Integer prescriptionType;
	/**
	 * 处方系统类别：1 西药方，2 中成药方
	 */
	@ApiModelProperty(value="处方系统类别:1 西药方，2 中成药方",required = true)
	@NotNull(message ="prescriptionSystemType:处方系统类别1西药方，2中成药方  不能为空")
	@Range(min = 1,max = 2,message = "prescriptionSystemType:处方类别必须 1,2")
	private Integer prescriptionSystemType;

	/**
	 * 过敏类型：0无，1不确定，2有。为2时，过敏信息必须填写
	 */
	@ApiModelProperty(value = "过敏类型（0无，1不确定，2有。为2时，过敏编码与名称不传将影响智能审方过敏规则审核）", required = true)
	@Range(min = 0,max = 2,message = "allergyInformationType：是否过敏必须 0,1,2")
	@NotNull(message = "过敏类型不能空 ")
	private Integer allergyInformationType;

	/**
	 * 过敏信息
	 */
	@ApiModelProperty("过敏信 息 (建议填写，有审方规则用到)")
	private List<PrescriptionAllergyVO> allergyList;

	/**
	 * 患者出生日期
	 */
	@ApiModelProperty(value = "患者出生日期（yyyy-MM-dd）", required = true)
	@NotNull(message = "患者出生日期,不能为空")
	private String birthday;

	/**
	 * 慢病处方标识位[0,1]
	 */
	@ApiModelProperty("慢病处方标识 0 非慢病 1 慢病")
	@Range(min = 0,max = 1,message = "chronicDiseaseFlag:处方类别必须 0,1")
	private Integer chronicDiseaseFlag;

	/**
	 * 就诊卡号
	 */
	@ApiModelProperty("就诊卡号")
	private String clientCardCode;

	/**
	 * 诊断信息
	 */
	@ApiModelProperty(value = "诊断信息", required = true)
	@NotNull(message = "诊断不能为空")
	private List<PrescriptionDiagnosisInfoVO> diagnosisInfos;

	/**
	 * 医生名称
	 */
	@ApiModelProperty(value = "医生名称", required = true)
	@NotBlank(message = "医生名称不能为空")
	private String doctorName;

	/**
	 * 药品明细
	 */
	@ApiModelProperty(value="药品信息",required = true)
	@Size(min = 1, message = "drugs:药品信息不能为空" )
	@NotNull(message ="drugs:药品信息不能为空")
	private List<PrescriptionDrugVO> drugs;

	/**
	 * 人群分类，建议填写，有审方规则用到
	 */
	@ApiModelProperty("患者人群信息 （建议填写，有审方规则用到）")
	private List<PrescriptionHumanClassesVO> humanClassifyList;

	/**
	 * 是否在哺乳期 false否、true是 非必填
	 */
	@ApiModelProperty("是否在哺乳期 false否、true是 非必填")
	private Boolean lactation;

	/**
	 * 肝功能级别(1、轻度 2、中度 3、重度) 非必填
	 */
	@ApiModelProperty("肝功能级别(1、轻度 2、中度 3、重度) 非必填")
	@Range(min = 1,max = 3,message = "liverFunctionLevel:肝功能级别必须 1,2,3")
	private Integer liverFunctionLevel;

	/**
	 * 开方医疗机构编码
	 */
	@ApiModelProperty(value = "开方医疗机构编码", required = true)
	@NotBlank(message = "开方医疗机构编码不能为空")
	private String medicalInstitutionCode;

	/**
	 * 处方图片位置
	 */
	@ApiModelProperty("处方图片地址")
	private String prescriptionImageUrl;

	/**
	 * 开方医疗机构名称
	 */
	@ApiModelProperty(value = "开方医疗机构名称", required = true)
	@NotNull(message = "开方医疗机构名称不能为空")

	private String medicalInstitutionName;

	/**
	 * 中心机构编码
	 */
	@ApiModelProperty(value = "中心机构编码", hidden = true)
	private String mechanismCode;

	/**
	 * mechanismCode carries no constraint annotation, so neither validation pass ever reports on
	 * it.
	 */
	public void setMechanismCode(String mechanismCode) {
		this.mechanismCode = mechanismCode;
	}

	/**
	 * 中心机构名称
	 */
	@ApiModelProperty(value = "中心机构名称", hidden = true)
	private String mechanismName = "海南云海链监管平台";

	/**
	 * 患者身高(单位:厘米)
	 */
	@ApiModelProperty("患者身高(单位:厘米),建议填写")
	private Integer patientHeight;

	/**
	 * 患者姓名
	 */
	@ApiModelProperty(value = "患者姓名", required = true)
	@NotBlank(message = "patientName:患者姓名 不能为空")
	private String patientName;

	/**
	 * 性别
	 */
	@ApiModelProperty(value = "性别(男/女)", required = true)
	@NotBlank(message = "patientGender:性别 不能为空")
	private String patientGender;

	/**
	 * 年龄
	 */
	@ApiModelProperty(value = "年龄", required = true)
	@NotNull(message = "age:年龄 不能为空")
	private Integer age;

	/**
	 * 身份证号码
	 */
	@ApiModelProperty("身份证号")
	private String patientIDNumber;

	/**
	 * SKU/SPU
	 */
	@ApiModelProperty(value = "sku/spu 默认sku", hidden = true)
	private String drugType;

	/**
	 * 患者体重(单位:千克),建议填写，有体重规则
	 */
	@ApiModelProperty("患者体重(单位:千克),建议填写，有体重规则")
	private Double patientWeight;

	/**
	 * 就诊科室名称
	 */
	@ApiModelProperty(value = "科室名称", required = true)
	@NotNull(message = "科室名称不能为空")
	private String medicalDepartmentName;

	/**
	 * 就诊科室编码
	 */
	@ApiModelProperty(value = "科室编码", hidden = true)
	private String medicalDepartmentCode;


	/**
	 * 医生ID
	 */
	@ApiModelProperty(value = "医生编码", hidden = true)
	private String doctorCode;

	/**
	 * 患者ID
	 */
	@ApiModelProperty(value = "患者ID", hidden = true)
	private String userId;

	/**
	 * Hidden and unconstrained, so a missing surface area never appears in the handlValid result.
	 */
	@ApiModelProperty(value = "患者体表面积(单位:平方米)", hidden = true)
	private Double patientSurface;
	/**
	 * 孕周期(单位:周)
	 */
	@ApiModelProperty(value = "孕周期(单位:周)", hidden = true)
	private Integer gestationalCycle;

	/**
	 * 此处方的总价
	 */
	@ApiModelProperty("处方总价")
	private Double totalPrice;


	/**
	 * Hidden and unconstrained; neither validation pass inspects it.
	 */
	@ApiModelProperty(value = "处方来源",hidden = true)
	private String prescriptionSource;


	/**
	 * Format pass: a null or empty date field is skipped here, because presence is left to the
	 * annotation checks in handlValid. Each bad field adds "、" plus its message, and the leading
	 * separator is removed at the end.
	 */
	public String handlValid2() {
		String message = "";
		// Spring's isEmpty is true for both null and "", so an empty birthday gets no format
		// message from this pass.
		if(!StringUtils.isEmpty(getBirthday())){
			// Passing the value's own length means the date test comes down to the exact
			// round-trip in isLegalDate.
			if(!isLegalDate(getBirthday().length(), getBirthday(), "yyyy-MM-dd")){
				message = message + "、birthday:患者出生日期 格式不正确";
			}
		}

		if(!StringUtils.isEmpty(getPrescriptionTime())){
			if(!isLegalDate(getPrescriptionTime().length(), getPrescriptionTime(), "yyyy-MM-dd HH:mm:ss")){
				message = message + "、prescriptionTime:开方时间 格式不正确";
			}
		}

		// Example: if both dates are bad, the text is "、birthday…、prescriptionTime…"; dropping the
		// first character leaves the two messages joined by one separator.
		if(message.startsWith("、")){
			message = message.substring(1);
		}
		log.info("格式项校验参数处理结果:{}", message);
		return message;
	}

	@Override
	public String handlValid() {
		// A new factory is built on each call, and its validator checks the object handed to it
		// against its annotations.
		ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory();
		Validator validator = validatorFactory.getValidator();

		// 校验处方头信息
		Set<ConstraintViolation<Object>> setCommon = validator.validate(this);
		// Only this object's own fields are checked here; the lists carry no cascade marker, so
		// their elements are validated one by one below.
		String message = handleValidSet(setCommon);

		// 校验诊断信息
		if(!CollectionUtils.isEmpty(getDiagnosisInfos())){
			// Each diagnosis is validated on its own. Its messages are appended only if that exact
			// text is not already contained in the result, so identical violations from several
			// diagnoses appear once.
			for(PrescriptionDiagnosisInfoVO diagnosisInfo : getDiagnosisInfos()){
				Set<ConstraintViolation<Object>> setdia = validator.validate(diagnosisInfo);
				String elementMessage = this.handleValidSet(setdia);
				// Every string contains "", so an element with no violations adds nothing. A
				// message that is a substring of earlier text is also skipped.
				if(!message.contains(elementMessage)){
					message = message + "、" +elementMessage;
				}
			}
		}

		// 校验药品信息
		if(!CollectionUtils.isEmpty(getDrugs())){
			// Same per-element pass for drugs. The annotations on drugs already report a null or
			// empty list, so this loop only adds messages about individual drug fields.
			for(PrescriptionDrugVO drug : getDrugs()){
				Set<ConstraintViolation<Object>> setdrug = validator.validate(drug);
				String elementMessage = this.handleValidSet(setdrug);
				if(!message.contains(elementMessage)){
					message = message + "、" +elementMessage;
				}
			}
		}
		// Allergy rule: it applies only when the type is exactly 2. Null, 0 and 1 skip it, and the
		// range annotation has already reported values outside 0 to 2.
		if(getAllergyInformationType() != null && getAllergyInformationType() == 2){
			// No allergy entries at all when the type is 2 gives the fixed message.
			if(CollectionUtils.isEmpty(getAllergyList())){
				message = message + "、过敏类型为2时，过敏信息必填写";
			} else {
				// Codes and names are each joined with commas, so their lengths reflect the number
				// of entries and their text combined.
				String code = getAllergyList().stream().map(PrescriptionAllergyVO::getAllergyInformationCode).collect(Collectors.joining(","));
				String name = getAllergyList().stream().map(PrescriptionAllergyVO::getAllergyInformation).collect(Collectors.joining(","));
				// Example: two entries with codes "A" and "B" join to "A,B" (length 3) and pass,
				// while one entry with code "X" joins to "X" (length 1) and adds the same message.
				if(code.length() <= 1 || name.length() <= 1){
					message = message + "、过敏类型为2时，过敏信息必填写";
				}
			}
		}
		// When the header produced no violations but a later step appended text, the result starts
		// with "、"; that separator is removed here.
		if(message.startsWith("、")){
			message = message.substring(1);
		}
		log.info("必填项校验参数处理结果:{}", message);
		return message;
	}

	/**
	 * Concatenates each violation message followed by "、" in the set's iteration order, then
	 * removes the trailing separator. An empty or null set yields "".
	 */
	private String handleValidSet(Set<ConstraintViolation<Object>> set){
		StringBuffer stringBuffer = new StringBuffer();

		// Spring's isEmpty also treats a null set as empty, so the loop is skipped.
		if(!CollectionUtils.isEmpty(set)){
			for(ConstraintViolation<Object> cv : set ){
				stringBuffer.append(cv.getMessage()).append("、");
			}
		}

		// Example: messages "a" and "b" build "a、b、", which is cut to "a、b".
		if (stringBuffer.toString().endsWith("、")){
			stringBuffer.setLength(stringBuffer.length() - 1);
		}
		return stringBuffer.toString();
	}

	/**
	 * 判断日期长度和格式
	 */
	private boolean isLegalDate(int length, String sDate, String format) {
		// The caller passes the string's own length, so this check only rejects null in practice.
		int legalLen = length;
		if ((sDate == null) || (sDate.length() != legalLen)) {
			return false;
		}
		// A new formatter on each call keeps the parse state local to this call.
		DateFormat formatter = new SimpleDateFormat(format);
		try {
			// SimpleDateFormat parses leniently by default, so text such as "2023-02-30" parses
			// (as 2 March) instead of throwing.
			Date date = formatter.parse(sDate);
			// The round-trip rejects such input. "2023-02-30" formats back as "2023-03-02" and
			// fails, "2023-6-1" formats as "2023-06-01" and fails, and "2023-06-01 03:27:52" with
			// the time pattern comes back unchanged and passes.
			return (sDate.equals(formatter.format(date)));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * No-argument constructor: every field starts null except mechanismName, which has its own
	 * initial value.
	 */
	public PrescriptionRequestVo() {
	}

	public String getPrescriptionNo() {
		return prescriptionNo;
	}

	public void setPrescriptionNo(String prescriptionNo) {
		this.prescriptionNo = prescriptionNo;
	}

	public String getPrescriptionTime() {
		return prescriptionTime;
	}

	public void setPrescriptionTime(String prescriptionTime) {
		this.prescriptionTime = prescriptionTime;
	}

	public Integer getPrescriptionType() {
		return prescriptionType;
	}

	public void setPrescriptionType(Integer prescriptionType) {
		this.prescriptionType = prescriptionType;
	}

	public Integer getPrescriptionSystemType() {
		return prescriptionSystemType;
	}

	public void setPrescriptionSystemType(Integer prescriptionSystemType) {
		this.prescriptionSystemType = prescriptionSystemType;
	}

	public Integer getAllergyInformationType() {
		return allergyInformationType;
	}

	public void setAllergyInformationType(Integer allergyInformationType) {
		this.allergyInformationType = allergyInformationType;
	}

	public List<PrescriptionAllergyVO> getAllergyList() {
		return allergyList;
	}

	public void setAllergyList(List<PrescriptionAllergyVO> allergyList) {
		this.allergyList = allergyList;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public Integer getChronicDiseaseFlag() {
		return chronicDiseaseFlag;
	}

	public void setChronicDiseaseFlag(Integer chronicDiseaseFlag) {
		this.chronicDiseaseFlag = chronicDiseaseFlag;
	}

	public String getClientCardCode() {
		return clientCardCode;
	}

	public void setClientCardCode(String clientCardCode) {
		this.clientCardCode = clientCardCode;
	}

	public List<PrescriptionDiagnosisInfoVO> getDiagnosisInfos() {
		return diagnosisInfos;
	}

	public void setDiagnosisInfos(List<PrescriptionDiagnosisInfoVO> diagnosisInfos) {
		this.diagnosisInfos = diagnosisInfos;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public List<PrescriptionDrugVO> getDrugs() {
		return drugs;
	}

	public void setDrugs(List<PrescriptionDrugVO> drugs) {
		this.drugs = drugs;
	}

	public List<PrescriptionHumanClassesVO> getHumanClassifyList() {
		return humanClassifyList;
	}

	public void setHumanClassifyList(List<PrescriptionHumanClassesVO> humanClassifyList) {
		this.humanClassifyList = humanClassifyList;
	}

	public Boolean getLactation() {
		return lactation;
	}

	public void setLactation(Boolean lactation) {
		this.lactation = lactation;
	}

	public Integer getLiverFunctionLevel() {
		return liverFunctionLevel;
	}

	public void setLiverFunctionLevel(Integer liverFunctionLevel) {
		this.liverFunctionLevel = liverFunctionLevel;
	}

	public String getMedicalInstitutionCode() {
		return medicalInstitutionCode;
	}

	public void setMedicalInstitutionCode(String medicalInstitutionCode) {
		this.medicalInstitutionCode = medicalInstitutionCode;
	}

	public String getPrescriptionImageUrl() {
		return prescriptionImageUrl;
	}

	public void setPrescriptionImageUrl(String prescriptionImageUrl) {
		this.prescriptionImageUrl = prescriptionImageUrl;
	}

	public String getMedicalInstitutionName() {
		return medicalInstitutionName;
	}

	public void setMedicalInstitutionName(String medicalInstitutionName) {
		this.medicalInstitutionName = medicalInstitutionName;
	}

	public String getMechanismCode() {
		return mechanismCode;
	}

	public String getMechanismName() {
		return mechanismName;
	}

	public void setMechanismName(String mechanismName) {
		this.mechanismName = mechanismName;
	}

	public Integer getPatientHeight() {
		return patientHeight;
	}

	public void setPatientHeight(Integer patientHeight) {
		this.patientHeight = patientHeight;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPatientGender() {
		return patientGender;
	}

	public void setPatientGender(String patientGender) {
		this.patientGender = patientGender;
	}

	public Integer getAge() {
		return age;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public String getPatientIDNumber() {
		return patientIDNumber;
	}

	public void setPatientIDNumber(String patientIDNumber) {
		this.patientIDNumber = patientIDNumber;
	}

	public String getDrugType() {
		return drugType;
	}

	public void setDrugType(String drugType) {
		this.drugType = drugType;
	}

	public Double getPatientWeight() {
		return patientWeight;
	}

	public void setPatientWeight(Double patientWeight) {
		this.patientWeight = patientWeight;
	}

	public String getMedicalDepartmentName() {
		return medicalDepartmentName;
	}

	public void setMedicalDepartmentName(String medicalDepartmentName) {
		this.medicalDepartmentName = medicalDepartmentName;
	}

	public String getMedicalDepartmentCode() {
		return medicalDepartmentCode;
	}

	public void setMedicalDepartmentCode(String medicalDepartmentCode) {
		this.medicalDepartmentCode = medicalDepartmentCode;
	}

	public String getDoctorCode() {
		return doctorCode;
	}

	public void setDoctorCode(String doctorCode) {
		this.doctorCode = doctorCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Double getPatientSurface() {
		return patientSurface;
	}

	public void setPatientSurface(Double patientSurface) {
		this.patientSurface = patientSurface;
	}

	public Integer getGestationalCycle() {
		return gestationalCycle;
	}

	public void setGestationalCycle(Integer gestationalCycle) {
		this.gestationalCycle = gestationalCycle;
	}

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getPrescriptionSource() {
		return prescriptionSource;
	}

	public void setPrescriptionSource(String prescriptionSource) {
		this.prescriptionSource = prescriptionSource;
	}
}
