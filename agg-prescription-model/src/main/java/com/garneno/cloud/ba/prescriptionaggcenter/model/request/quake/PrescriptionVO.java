/*
 * Carries one prescription request: the patient, the prescriber and the institution, plus optional
 * lists of allergies, population classes and diagnoses, and a required list of drugs. Checking
 * happens in two independent passes. handlValid runs the Bean Validation annotations on this
 * object and then on each diagnosis and drug entry. handlValid2 checks the text layout of the
 * birthday and the prescription time with a parse-and-reformat round trip. Each pass returns its
 * failure messages joined by "、", or an empty string when nothing fails, and logs that result.
 * equals, hashCode and toString read every field of this class through its getter.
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
 * Overrides handlValid from BaseRequestVo. The field annotations below drive that method, and the
 * ApiModelProperty labels only feed the Swagger model description.
 */
@ApiModel
public class PrescriptionVO extends BaseRequestVo {
    /**
     * Shared by all instances; both validation passes log their combined message here at info
     * level, including the empty string when every check passes.
     */
    private static final Logger log = LogManager.getLogger(PrescriptionVO.class);
    /**
     * No constraint is declared on this field, so neither validation pass rejects a missing or
     * malformed prescription number.
     */
    @ApiModelProperty(value = "处方号")
    private String prescriptionNo;

    /**
     * NotBlank makes handlValid reject null, empty or whitespace-only values. The "yyyy-MM-dd
     * HH:mm:ss" layout is checked separately, and only by handlValid2.
     */
    @ApiModelProperty(value = "开方时间", required = true)
    @NotBlank(message = "prescriptionTime:开方时间不能为空 ")
    private String prescriptionTime;

    @ApiModelProperty(value = "医疗机构编码")
    private String medicalInstitutionCode;

    @ApiModelProperty(value = "处方图片地址")
    private String prescriptionImageUrl;

    @ApiModelProperty(value = "医疗机构名称")
    private String medicalInstitutionName;

    /**
     * Required by NotBlank. handlValid only checks that it is present and non-blank, not its
     * content.
     */
    @NotBlank(message = "mechanismCode:中心机构编码不能为空")
    @ApiModelProperty(value = "中心机构编码", required = true)
    private String mechanismCode;

    @ApiModelProperty(value = "中心机构名称")
    private String mechanismName;

    @ApiModelProperty(value = "科室编码")
    private String medicalDepartmentCode;

    @ApiModelProperty(value = "科室名称")
    private String medicalDepartmentName;

    @ApiModelProperty(value = "医生编码")
    private String doctorCode;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;

    @ApiModelProperty(value = "就诊卡号")
    private String clientCardCode;

    @ApiModelProperty(value = "患者编码，使用身份证号 、军官、护照号")
    private String patientIDNumber;

    @ApiModelProperty(value = "患者ID")
    private String userId;

    /**
     * Required by NotBlank, so handlValid reports a value made only of spaces the same way as a
     * missing one.
     */
    @NotBlank(message = "patientName:患者姓名 不能为空")
    @ApiModelProperty(value = "患者姓名", required = true)
    private String patientName;

    /**
     * Only presence is enforced. Any non-blank text passes, so a value outside the two options in
     * the label is not reported by either pass.
     */
    @ApiModelProperty(value = "性别(男/女)", required = true)
    @NotBlank(message = "patientGender:性别 不能为空")
    private String patientGender;

    /**
     * NotNull is the only constraint. There is no Range, so negative or very large ages pass
     * handlValid, and nothing compares the age with birthday.
     */
    @ApiModelProperty(value = "年龄", required = true)
    @NotNull(message = "age:年龄 不能为空")
    private Integer age;

    /**
     * Optional. When present, handlValid2 requires the exact "yyyy-MM-dd" layout, so a
     * single-digit month or day is reported as a format error.
     */
    @ApiModelProperty(value = "患者出生日期（yyyy-MM-dd）")
    private String birthday;

    @ApiModelProperty(value = "患者体重(单位:千克)")
    private Double patientWeight;

    @ApiModelProperty(value = "患者身高(单位:厘米)")
    private Integer patientHeight;

    @ApiModelProperty(value = "患者体表面积(单位:平方米)")
    private Double patientSurface;

    /**
     * Range from Hibernate Validator treats null as valid, so this field may be omitted. If it is
     * sent, it must be 0, 1 or 2, or handlValid returns the attached message.
     */
    @ApiModelProperty(value = "过敏类型（0无，1不确定，2有。为2时，过敏编码与名称不传将影响智能审方过敏规则审核）")
    @Range(min = 0L, max = 2L, message = "allergyInformationType：是否过敏必须 0,1,2")
    private Integer allergyInformationType;

    @ApiModelProperty(value = "孕周期(单位:周)")
    private Integer gestationalCycle;

    @ApiModelProperty(value = "是否在哺乳期")
    private Boolean lactation;

    /**
     * Optional, as with the other Range-only fields. A non-null value outside 1 to 3 makes
     * handlValid report the message.
     */
    @ApiModelProperty(value = "肝功能级别(1、轻度 2、中度 3、重度)")
    @Range(min = 1L, max = 3L, message = "liverFunctionLevel:肝功能级别必须 1,2,3")
    private Integer liverFunctionLevel;

    @ApiModelProperty(value = "处方总价")
    private Double totalPrice;

    @ApiModelProperty(value = "处方来源")
    private String prescriptionSource;

    /**
     * NotNull and Range together make this field mandatory and limited to 0 to 4. A null value
     * yields only the NotNull message, because Range passes null.
     */
    @NotNull(message = "prescriptionType:处方类别：0门诊处方、1急诊处方、2临时医嘱、3长期医嘱、4其它 不能为空")
    @Range(min = 0L, max = 4L, message = "prescriptionType:处方类别必须 0,1,2,3,4")
    @ApiModelProperty(value = "处方类别：0门诊处方、1急诊处方、2临时医嘱、3长期医嘱、4其它", required = true)
    private Integer prescriptionType;

    /**
     * Optional. When present it must be 0 or 1.
     */
    @ApiModelProperty(value = "慢病处方标识 0 非慢病 1 慢病")
    @Range(min = 0L, max = 1L, message = "chronicDiseaseFlag:处方类别必须 0,1")
    private Integer chronicDiseaseFlag;

    /**
     * handlValid walks only diagnosisInfos and drugs. Entries of this list and of
     * humanClassifyList are never validated, even if their classes carry constraints.
     */
    @ApiModelProperty(value = "过敏信息")
    private List<PrescriptionAllergyVO> allergyList;

    @ApiModelProperty(value = "患者人群信息")
    private List<PrescriptionHumanClassesVO> humanClassifyList;

    /**
     * Optional. No constraint sits on the list itself, and because it has no cascade annotation,
     * handlValid validates each entry explicitly in a loop.
     */
    @ApiModelProperty(value = "诊断信息")
    private List<PrescriptionDiagnosisInfoVO> diagnosisInfos;

    /**
     * Null fails NotNull, and Size passes null. An empty list passes NotNull and fails Size with
     * min 1. So each case yields exactly one copy of the shared message.
     */
    @ApiModelProperty(value = "药品信息", required = true)
    @Size(min = 1, message = "drugs:药品信息不能为空")
    @NotNull(message = "drugs:药品信息不能为空")
    private List<PrescriptionDrugVO> drugs;

    //sku/spu
    @ApiModelProperty(value = "sku/spu 默认sku")
    private String drugType;


    /**
     * Format-only pass, independent of handlValid. Fields that are null or empty are skipped here
     * and left to the NotBlank checks. For example, a bad birthday and a bad time give
     * "、birthday…、prescriptionTime…" before the leading separator is removed.
     */
    public String handlValid2() {
        String msg = "";
        // Spring's StringUtils.isEmpty is true for both null and "". A value of only spaces is
        // still passed to isLegalDate and fails there.
        if (!StringUtils.isEmpty(getBirthday())) {
            if (!isLegalDate(getBirthday().length(), getBirthday(), "yyyy-MM-dd")) {
                msg += "、birthday:患者出生日期 格式不正确";
            }
        }
        if (!StringUtils.isEmpty(getPrescriptionTime())) {
            // The pattern includes seconds, so a time without its ":ss" part is reported as badly
            // formatted.
            if (!isLegalDate(getPrescriptionTime().length(), getPrescriptionTime(), "yyyy-MM-dd HH:mm:ss")) {
                msg += "、prescriptionTime:开方时间 格式不正确";
            }
        }
        // Each message piece above begins with "、", so only the first separator needs removing. An
        // empty result stays empty.
        if (msg.startsWith("、")) {
            msg = msg.substring(1);
        }

        log.info("格式项校验参数处理结果:{}", msg);
        return msg;
    }

    /**
     * Builds one message from every constraint failure on this object, its diagnosis entries and
     * its drug entries, in that order. The caller gets an empty string when all constraints hold.
     * A new ValidatorFactory is built on every call, so repeated calls do not share validator
     * state.
     */
    @Override
    public String handlValid() {
        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
        Validator validator = factory.getValidator();
        // Validates only the annotated fields of this object. The list fields are not cascaded
        // into, which is why the two loops below exist.
        Set<ConstraintViolation<Object>> setCommon = validator.validate(this);
        String msg = handleValidSet(setCommon);
        // CollectionUtils.isEmpty is true for null or empty lists, so a request without diagnoses
        // skips this loop entirely.
        if (!CollectionUtils.isEmpty(getDiagnosisInfos())) {
            for (PrescriptionDiagnosisInfoVO dia : getDiagnosisInfos()) {
                Set<ConstraintViolation<Object>> setdia = validator.validate(dia);
                String diamsg = handleValidSet(setdia);
                // A valid entry produces "", and every string contains "", so nothing is appended
                // for it. An entry whose message text already appears in msg is also skipped. For
                // example, three drugs failing the same rule add their message once.
                if (!msg.contains(diamsg))
                    msg += "、" + diamsg;
            }
        }
        // Reached even when drugs is null or empty. In that case the loop is skipped, and the
        // failure already comes from the NotNull or Size message gathered at the top.
        if (!CollectionUtils.isEmpty(getDrugs())) {
            for (PrescriptionDrugVO drug : getDrugs()) {
                Set<ConstraintViolation<Object>> setdrug = validator.validate(drug);
                String drugmsg = handleValidSet(setdrug);
                if (!msg.contains(drugmsg))
                    msg += "、" + drugmsg;
            }
        }
        // When this object itself had no violations, msg started as "", and the first appended
        // entry produced "、x". Removing one leading character gives "x".
        if (msg.startsWith("、")) {
            msg = msg.substring(1);
        }

        log.info("必填项校验参数处理结果:{}", msg);
        return msg;
    }

    /**
     * Joins the messages of a violation set with "、". The order follows the set's iteration order,
     * which is not defined for a Set, so the order of messages in the result can vary. A null or
     * empty set gives "".
     */
    private String handleValidSet(Set<ConstraintViolation<Object>> set) {
        StringBuffer sb = new StringBuffer();
        if (!CollectionUtils.isEmpty(set)) {
            for (ConstraintViolation<Object> cv : set) {
                sb.append(cv.getMessage()).append("、");
            }
        }
        // Every message was followed by a separator. For violations "a" and "b", the buffer "a、b、"
        // is cut by one character to "a、b".
        if (sb.toString().endsWith("、")) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Accepts sDate only if it parses with the pattern and formats back to exactly the same text.
     * The length argument is compared with sDate's own length, and the callers pass that same
     * length.
     */
    private boolean isLegalDate(int length, String sDate, String datefomat) {
        int legalLen = length;
        // With the callers' arguments, the length test can only fail through the null check.
        // Non-null strings of any length go on to the parse.
        if (sDate == null || (sDate.length() != legalLen)) {
            return false;
        }
        // A fresh SimpleDateFormat is created per call, because instances of that class hold
        // mutable parse state. The default lenient mode accepts out-of-range fields.
        DateFormat formatter = new SimpleDateFormat(datefomat);
        try {
            Date date = formatter.parse(sDate);
            // Lenient parsing rolls an impossible day such as the 30th of February into March, and
            // it ignores trailing text. Reformatting then gives a different string, so the equals
            // test rejects both cases, as well as missing zero padding.
            return (sDate.equals(formatter.format(date)));
        } catch (Exception e) {
            return false;
        }
    }


    public String getPrescriptionNo() {
        return this.prescriptionNo;
    }

    public String getPrescriptionTime() {
        return this.prescriptionTime;
    }

    public String getMedicalInstitutionCode() {
        return this.medicalInstitutionCode;
    }

    public String getPrescriptionImageUrl() {
        return this.prescriptionImageUrl;
    }

    public String getMedicalInstitutionName() {
        return this.medicalInstitutionName;
    }

    public String getMechanismCode() {
        return this.mechanismCode;
    }

    public String getMechanismName() {
        return this.mechanismName;
    }

    public String getMedicalDepartmentCode() {
        return this.medicalDepartmentCode;
    }

    public String getMedicalDepartmentName() {
        return this.medicalDepartmentName;
    }

    public String getDoctorCode() {
        return this.doctorCode;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public String getClientCardCode() {
        return this.clientCardCode;
    }

    public String getPatientIDNumber() {
        return this.patientIDNumber;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public String getPatientGender() {
        return this.patientGender;
    }

    public Integer getAge() {
        return this.age;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public Double getPatientWeight() {
        return this.patientWeight;
    }

    public Integer getPatientHeight() {
        return this.patientHeight;
    }

    public Double getPatientSurface() {
        return this.patientSurface;
    }

    public Integer getAllergyInformationType() {
        return this.allergyInformationType;
    }

    public Integer getGestationalCycle() {
        return this.gestationalCycle;
    }

    public Boolean getLactation() {
        return this.lactation;
    }

    public Integer getLiverFunctionLevel() {
        return this.liverFunctionLevel;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public String getPrescriptionSource() {
        return this.prescriptionSource;
    }

    public Integer getPrescriptionType() {
        return this.prescriptionType;
    }

    public Integer getChronicDiseaseFlag() {
        return this.chronicDiseaseFlag;
    }

    public List<PrescriptionAllergyVO> getAllergyList() {
        return this.allergyList;
    }

    public List<PrescriptionHumanClassesVO> getHumanClassifyList() {
        return this.humanClassifyList;
    }

    public List<PrescriptionDiagnosisInfoVO> getDiagnosisInfos() {
        return this.diagnosisInfos;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it are seen by later
     * validation, equals and hashCode.
     */
    public List<PrescriptionDrugVO> getDrugs() {
        return this.drugs;
    }

    public String getDrugType() {
        return this.drugType;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public void setPrescriptionTime(String prescriptionTime) {
        this.prescriptionTime = prescriptionTime;
    }

    public void setMedicalInstitutionCode(String medicalInstitutionCode) {
        this.medicalInstitutionCode = medicalInstitutionCode;
    }

    public void setPrescriptionImageUrl(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
    }

    public void setMedicalInstitutionName(String medicalInstitutionName) {
        this.medicalInstitutionName = medicalInstitutionName;
    }

    public void setMechanismCode(String mechanismCode) {
        this.mechanismCode = mechanismCode;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public void setMedicalDepartmentCode(String medicalDepartmentCode) {
        this.medicalDepartmentCode = medicalDepartmentCode;
    }

    public void setMedicalDepartmentName(String medicalDepartmentName) {
        this.medicalDepartmentName = medicalDepartmentName;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setClientCardCode(String clientCardCode) {
        this.clientCardCode = clientCardCode;
    }

    public void setPatientIDNumber(String patientIDNumber) {
        this.patientIDNumber = patientIDNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPatientWeight(Double patientWeight) {
        this.patientWeight = patientWeight;
    }

    public void setPatientHeight(Integer patientHeight) {
        this.patientHeight = patientHeight;
    }

    public void setPatientSurface(Double patientSurface) {
        this.patientSurface = patientSurface;
    }

    public void setAllergyInformationType(Integer allergyInformationType) {
        this.allergyInformationType = allergyInformationType;
    }

    public void setGestationalCycle(Integer gestationalCycle) {
        this.gestationalCycle = gestationalCycle;
    }

    public void setLactation(Boolean lactation) {
        this.lactation = lactation;
    }

    public void setLiverFunctionLevel(Integer liverFunctionLevel) {
        this.liverFunctionLevel = liverFunctionLevel;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setPrescriptionSource(String prescriptionSource) {
        this.prescriptionSource = prescriptionSource;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setChronicDiseaseFlag(Integer chronicDiseaseFlag) {
        this.chronicDiseaseFlag = chronicDiseaseFlag;
    }

    public void setAllergyList(List<PrescriptionAllergyVO> allergyList) {
        this.allergyList = allergyList;
    }

    public void setHumanClassifyList(List<PrescriptionHumanClassesVO> humanClassifyList) {
        this.humanClassifyList = humanClassifyList;
    }

    public void setDiagnosisInfos(List<PrescriptionDiagnosisInfoVO> diagnosisInfos) {
        this.diagnosisInfos = diagnosisInfos;
    }

    /**
     * Stores the given reference without copying. Passing an empty list here makes handlValid
     * report the Size message.
     */
    public void setDrugs(List<PrescriptionDrugVO> drugs) {
        this.drugs = drugs;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    /**
     * Compares every field of this class, with a null-safe check on each. Fields inherited from
     * BaseRequestVo are not compared, because super.equals is never called.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrescriptionVO)) return false;
        PrescriptionVO other = (PrescriptionVO) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // can refuse equality in both directions.
        if (!other.canEqual(this)) return false;
        Object this$age = getAge(), other$age = other.getAge();
        if ((this$age == null) ? (other$age != null) : !this$age.equals(other$age)) return false;
        // Double.equals compares bit patterns. So 0.0 and -0.0 count as different, and NaN equals
        // NaN, unlike the == operator.
        Object this$patientWeight = getPatientWeight(), other$patientWeight = other.getPatientWeight();
        if ((this$patientWeight == null) ? (other$patientWeight != null) : !this$patientWeight.equals(other$patientWeight))
            return false;
        Object this$patientHeight = getPatientHeight(), other$patientHeight = other.getPatientHeight();
        if ((this$patientHeight == null) ? (other$patientHeight != null) : !this$patientHeight.equals(other$patientHeight))
            return false;
        Object this$patientSurface = getPatientSurface(), other$patientSurface = other.getPatientSurface();
        if ((this$patientSurface == null) ? (other$patientSurface != null) : !this$patientSurface.equals(other$patientSurface))
            return false;
        Object this$allergyInformationType = getAllergyInformationType(), other$allergyInformationType = other.getAllergyInformationType();
        if ((this$allergyInformationType == null) ? (other$allergyInformationType != null) : !this$allergyInformationType.equals(other$allergyInformationType))
            return false;
        Object this$gestationalCycle = getGestationalCycle(), other$gestationalCycle = other.getGestationalCycle();
        if ((this$gestationalCycle == null) ? (other$gestationalCycle != null) : !this$gestationalCycle.equals(other$gestationalCycle))
            return false;
        Object this$lactation = getLactation(), other$lactation = other.getLactation();
        if ((this$lactation == null) ? (other$lactation != null) : !this$lactation.equals(other$lactation))
            return false;
        Object this$liverFunctionLevel = getLiverFunctionLevel(), other$liverFunctionLevel = other.getLiverFunctionLevel();
        if ((this$liverFunctionLevel == null) ? (other$liverFunctionLevel != null) : !this$liverFunctionLevel.equals(other$liverFunctionLevel))
            return false;
        Object this$totalPrice = getTotalPrice(), other$totalPrice = other.getTotalPrice();
        if ((this$totalPrice == null) ? (other$totalPrice != null) : !this$totalPrice.equals(other$totalPrice))
            return false;
        Object this$prescriptionType = getPrescriptionType(), other$prescriptionType = other.getPrescriptionType();
        if ((this$prescriptionType == null) ? (other$prescriptionType != null) : !this$prescriptionType.equals(other$prescriptionType))
            return false;
        Object this$chronicDiseaseFlag = getChronicDiseaseFlag(), other$chronicDiseaseFlag = other.getChronicDiseaseFlag();
        if ((this$chronicDiseaseFlag == null) ? (other$chronicDiseaseFlag != null) : !this$chronicDiseaseFlag.equals(other$chronicDiseaseFlag))
            return false;
        Object this$prescriptionNo = getPrescriptionNo(), other$prescriptionNo = other.getPrescriptionNo();
        if ((this$prescriptionNo == null) ? (other$prescriptionNo != null) : !this$prescriptionNo.equals(other$prescriptionNo))
            return false;
        Object this$prescriptionTime = getPrescriptionTime(), other$prescriptionTime = other.getPrescriptionTime();
        if ((this$prescriptionTime == null) ? (other$prescriptionTime != null) : !this$prescriptionTime.equals(other$prescriptionTime))
            return false;
        Object this$medicalInstitutionCode = getMedicalInstitutionCode(), other$medicalInstitutionCode = other.getMedicalInstitutionCode();
        if ((this$medicalInstitutionCode == null) ? (other$medicalInstitutionCode != null) : !this$medicalInstitutionCode.equals(other$medicalInstitutionCode))
            return false;
        Object this$prescriptionImageUrl = getPrescriptionImageUrl(), other$prescriptionImageUrl = other.getPrescriptionImageUrl();
        if ((this$prescriptionImageUrl == null) ? (other$prescriptionImageUrl != null) : !this$prescriptionImageUrl.equals(other$prescriptionImageUrl))
            return false;
        Object this$medicalInstitutionName = getMedicalInstitutionName(), other$medicalInstitutionName = other.getMedicalInstitutionName();
        if ((this$medicalInstitutionName == null) ? (other$medicalInstitutionName != null) : !this$medicalInstitutionName.equals(other$medicalInstitutionName))
            return false;
        Object this$mechanismCode = getMechanismCode(), other$mechanismCode = other.getMechanismCode();
        if ((this$mechanismCode == null) ? (other$mechanismCode != null) : !this$mechanismCode.equals(other$mechanismCode))
            return false;
        Object this$mechanismName = getMechanismName(), other$mechanismName = other.getMechanismName();
        if ((this$mechanismName == null) ? (other$mechanismName != null) : !this$mechanismName.equals(other$mechanismName))
            return false;
        Object this$medicalDepartmentCode = getMedicalDepartmentCode(), other$medicalDepartmentCode = other.getMedicalDepartmentCode();
        if ((this$medicalDepartmentCode == null) ? (other$medicalDepartmentCode != null) : !this$medicalDepartmentCode.equals(other$medicalDepartmentCode))
            return false;
        Object this$medicalDepartmentName = getMedicalDepartmentName(), other$medicalDepartmentName = other.getMedicalDepartmentName();
        if ((this$medicalDepartmentName == null) ? (other$medicalDepartmentName != null) : !this$medicalDepartmentName.equals(other$medicalDepartmentName))
            return false;
        Object this$doctorCode = getDoctorCode(), other$doctorCode = other.getDoctorCode();
        if ((this$doctorCode == null) ? (other$doctorCode != null) : !this$doctorCode.equals(other$doctorCode))
            return false;
        Object this$doctorName = getDoctorName(), other$doctorName = other.getDoctorName();
        if ((this$doctorName == null) ? (other$doctorName != null) : !this$doctorName.equals(other$doctorName))
            return false;
        Object this$clientCardCode = getClientCardCode(), other$clientCardCode = other.getClientCardCode();
        if ((this$clientCardCode == null) ? (other$clientCardCode != null) : !this$clientCardCode.equals(other$clientCardCode))
            return false;
        Object this$patientIDNumber = getPatientIDNumber(), other$patientIDNumber = other.getPatientIDNumber();
        if ((this$patientIDNumber == null) ? (other$patientIDNumber != null) : !this$patientIDNumber.equals(other$patientIDNumber))
            return false;
        Object this$userId = getUserId(), other$userId = other.getUserId();
        if ((this$userId == null) ? (other$userId != null) : !this$userId.equals(other$userId)) return false;
        Object this$patientName = getPatientName(), other$patientName = other.getPatientName();
        if ((this$patientName == null) ? (other$patientName != null) : !this$patientName.equals(other$patientName))
            return false;
        Object this$patientGender = getPatientGender(), other$patientGender = other.getPatientGender();
        if ((this$patientGender == null) ? (other$patientGender != null) : !this$patientGender.equals(other$patientGender))
            return false;
        Object this$birthday = getBirthday(), other$birthday = other.getBirthday();
        if ((this$birthday == null) ? (other$birthday != null) : !this$birthday.equals(other$birthday)) return false;
        Object this$prescriptionSource = getPrescriptionSource(), other$prescriptionSource = other.getPrescriptionSource();
        if ((this$prescriptionSource == null) ? (other$prescriptionSource != null) : !this$prescriptionSource.equals(other$prescriptionSource))
            return false;
        // List.equals compares element by element in order. The same allergies in a different
        // order make two requests unequal, and equality of the elements depends on their own
        // equals.
        Object this$allergyList = getAllergyList(), other$allergyList = other.getAllergyList();
        if ((this$allergyList == null) ? (other$allergyList != null) : !this$allergyList.equals(other$allergyList))
            return false;
        Object this$humanClassifyList = getHumanClassifyList(), other$humanClassifyList = other.getHumanClassifyList();
        if ((this$humanClassifyList == null) ? (other$humanClassifyList != null) : !this$humanClassifyList.equals(other$humanClassifyList))
            return false;
        Object this$diagnosisInfos = getDiagnosisInfos(), other$diagnosisInfos = other.getDiagnosisInfos();
        if ((this$diagnosisInfos == null) ? (other$diagnosisInfos != null) : !this$diagnosisInfos.equals(other$diagnosisInfos))
            return false;
        Object this$drugs = getDrugs(), other$drugs = other.getDrugs();
        if ((this$drugs == null) ? (other$drugs != null) : !this$drugs.equals(other$drugs)) return false;
        Object this$drugType = getDrugType(), other$drugType = other.getDrugType();
        return (this$drugType == null) ? (other$drugType == null) : this$drugType.equals(other$drugType);
    }

    /**
     * Overridable hook used by equals. Overriding it in a subclass without overriding equals would
     * break symmetry.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrescriptionVO;
    }

    /**
     * Folds the same fields that equals compares, in the same order. This keeps equal objects
     * hashing alike. Each step multiplies the running total by 59, and a null field contributes
     * 43.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $age = getAge();
        // Starting from result 1, a null age gives 1 * 59 + 43 = 102. The next step multiplies 102
        // by 59 before adding the weight's term.
        result = result * 59 + (($age == null) ? 43 : $age.hashCode());
        Object $patientWeight = getPatientWeight();
        result = result * 59 + (($patientWeight == null) ? 43 : $patientWeight.hashCode());
        Object $patientHeight = getPatientHeight();
        result = result * 59 + (($patientHeight == null) ? 43 : $patientHeight.hashCode());
        Object $patientSurface = getPatientSurface();
        result = result * 59 + (($patientSurface == null) ? 43 : $patientSurface.hashCode());
        Object $allergyInformationType = getAllergyInformationType();
        result = result * 59 + (($allergyInformationType == null) ? 43 : $allergyInformationType.hashCode());
        Object $gestationalCycle = getGestationalCycle();
        result = result * 59 + (($gestationalCycle == null) ? 43 : $gestationalCycle.hashCode());
        Object $lactation = getLactation();
        result = result * 59 + (($lactation == null) ? 43 : $lactation.hashCode());
        Object $liverFunctionLevel = getLiverFunctionLevel();
        result = result * 59 + (($liverFunctionLevel == null) ? 43 : $liverFunctionLevel.hashCode());
        Object $totalPrice = getTotalPrice();
        result = result * 59 + (($totalPrice == null) ? 43 : $totalPrice.hashCode());
        Object $prescriptionType = getPrescriptionType();
        result = result * 59 + (($prescriptionType == null) ? 43 : $prescriptionType.hashCode());
        Object $chronicDiseaseFlag = getChronicDiseaseFlag();
        result = result * 59 + (($chronicDiseaseFlag == null) ? 43 : $chronicDiseaseFlag.hashCode());
        Object $prescriptionNo = getPrescriptionNo();
        result = result * 59 + (($prescriptionNo == null) ? 43 : $prescriptionNo.hashCode());
        Object $prescriptionTime = getPrescriptionTime();
        result = result * 59 + (($prescriptionTime == null) ? 43 : $prescriptionTime.hashCode());
        Object $medicalInstitutionCode = getMedicalInstitutionCode();
        result = result * 59 + (($medicalInstitutionCode == null) ? 43 : $medicalInstitutionCode.hashCode());
        Object $prescriptionImageUrl = getPrescriptionImageUrl();
        result = result * 59 + (($prescriptionImageUrl == null) ? 43 : $prescriptionImageUrl.hashCode());
        Object $medicalInstitutionName = getMedicalInstitutionName();
        result = result * 59 + (($medicalInstitutionName == null) ? 43 : $medicalInstitutionName.hashCode());
        Object $mechanismCode = getMechanismCode();
        result = result * 59 + (($mechanismCode == null) ? 43 : $mechanismCode.hashCode());
        Object $mechanismName = getMechanismName();
        result = result * 59 + (($mechanismName == null) ? 43 : $mechanismName.hashCode());
        Object $medicalDepartmentCode = getMedicalDepartmentCode();
        result = result * 59 + (($medicalDepartmentCode == null) ? 43 : $medicalDepartmentCode.hashCode());
        Object $medicalDepartmentName = getMedicalDepartmentName();
        result = result * 59 + (($medicalDepartmentName == null) ? 43 : $medicalDepartmentName.hashCode());
        Object $doctorCode = getDoctorCode();
        result = result * 59 + (($doctorCode == null) ? 43 : $doctorCode.hashCode());
        Object $doctorName = getDoctorName();
        result = result * 59 + (($doctorName == null) ? 43 : $doctorName.hashCode());
        Object $clientCardCode = getClientCardCode();
        result = result * 59 + (($clientCardCode == null) ? 43 : $clientCardCode.hashCode());
        Object $patientIDNumber = getPatientIDNumber();
        result = result * 59 + (($patientIDNumber == null) ? 43 : $patientIDNumber.hashCode());
        Object $userId = getUserId();
        result = result * 59 + (($userId == null) ? 43 : $userId.hashCode());
        Object $patientName = getPatientName();
        result = result * 59 + (($patientName == null) ? 43 : $patientName.hashCode());
        Object $patientGender = getPatientGender();
        result = result * 59 + (($patientGender == null) ? 43 : $patientGender.hashCode());
        Object $birthday = getBirthday();
        result = result * 59 + (($birthday == null) ? 43 : $birthday.hashCode());
        Object $prescriptionSource = getPrescriptionSource();
        result = result * 59 + (($prescriptionSource == null) ? 43 : $prescriptionSource.hashCode());
        Object $allergyList = getAllergyList();
        result = result * 59 + (($allergyList == null) ? 43 : $allergyList.hashCode());
        Object $humanClassifyList = getHumanClassifyList();
        result = result * 59 + (($humanClassifyList == null) ? 43 : $humanClassifyList.hashCode());
        Object $diagnosisInfos = getDiagnosisInfos();
        result = result * 59 + (($diagnosisInfos == null) ? 43 : $diagnosisInfos.hashCode());
        Object $drugs = getDrugs();
        result = result * 59 + (($drugs == null) ? 43 : $drugs.hashCode());
        Object $drugType = getDrugType();
        return result * 59 + (($drugType == null) ? 43 : $drugType.hashCode());
    }

    /**
     * Prints every field, lists included, through their own toString. The output therefore
     * contains patient identity data, such as the name, ID number and card number, wherever it is
     * logged.
     */
    public String toString() {
        return "PrescriptionVO(prescriptionNo=" + getPrescriptionNo() + ", prescriptionTime=" + getPrescriptionTime() + ", medicalInstitutionCode=" + getMedicalInstitutionCode() + ", prescriptionImageUrl=" + getPrescriptionImageUrl() + ", medicalInstitutionName=" + getMedicalInstitutionName() + ", mechanismCode=" + getMechanismCode() + ", mechanismName=" + getMechanismName() + ", medicalDepartmentCode=" + getMedicalDepartmentCode() + ", medicalDepartmentName=" + getMedicalDepartmentName() + ", doctorCode=" + getDoctorCode() + ", doctorName=" + getDoctorName() + ", clientCardCode=" + getClientCardCode() + ", patientIDNumber=" + getPatientIDNumber() + ", userId=" + getUserId() + ", patientName=" + getPatientName() + ", patientGender=" + getPatientGender() + ", age=" + getAge() + ", birthday=" + getBirthday() + ", patientWeight=" + getPatientWeight() + ", patientHeight=" + getPatientHeight() + ", patientSurface=" + getPatientSurface() + ", allergyInformationType=" + getAllergyInformationType() + ", gestationalCycle=" + getGestationalCycle() + ", lactation=" + getLactation() + ", liverFunctionLevel=" + getLiverFunctionLevel() + ", totalPrice=" + getTotalPrice() + ", prescriptionSource=" + getPrescriptionSource() + ", prescriptionType=" + getPrescriptionType() + ", chronicDiseaseFlag=" + getChronicDiseaseFlag() + ", allergyList=" + getAllergyList() + ", humanClassifyList=" + getHumanClassifyList() + ", diagnosisInfos=" + getDiagnosisInfos() + ", drugs=" + getDrugs() + ", drugType=" + getDrugType() + ")";
    }
}
