/*
 * Holds one row of the t_prescription table as a mutable bean. MyBatis-Plus maps it column by
 * column, and Jackson and Swagger expose it as a JSON model. Each value lives in a private field
 * with a plain getter and setter, and no setter checks or converts what it is given. Equality,
 * hashing and the text form are written out by hand over every field, read through the getters in
 * declaration order, so the three always see the same data. Only historyPrescription and the two
 * time stamps get values when an instance is built; the time stamps are formatted from the clock
 * at that moment.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

@TableName(value = "t_prescription")
public class PrescriptionPo {

    /**
     * This is the primary key column. IdType.INPUT tells MyBatis-Plus to generate nothing, so a
     * caller must call setJztClaimNo before an insert. The key is the first thing equals and
     * hashCode look at, but they go on to compare every other field as well. Two objects with the
     * same key that differ anywhere else are therefore unequal.
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    @TableId(value = "JZTClaimNo", type = IdType.INPUT)
    private String jztClaimNo;
    /**
     * The task number is a plain String stored independently of jztClaimNo and prescriptionNo.
     * Nothing in this class keeps the three identifiers consistent with one another, so whoever
     * fills the object must keep them in step.
     */
    @ApiModelProperty(value = "处方任务编号")
    @TableField(value = "auditNo")
    private String auditNo;
    /**
     * This is a second identifier beside the key. Like the key, it is a String that equals
     * compares exactly, so leading zeros, spaces or letter case all make two values different.
     */
    @ApiModelProperty(value = "处方编号")
    @TableField(value = "PrescriptionNo")
    private String prescriptionNo;
    @ApiModelProperty(value = "处方时间")
    @TableField(value = "PrescriptionTime")
    private String prescriptionTime;
    /**
     * The status code is a primitive int. A new instance reads 0 until it is set, and an explicit
     * 0 cannot be told apart from a value that was never assigned. The annotation lists the codes,
     * but the setter accepts any int and no code here checks the range.
     */
    @ApiModelProperty(value = "0.\"已预审\",1.\"待审核\", 2.\"质疑中\", 3.未通过, 4, 已作废,5.\"已通过\"")
    @TableField(value = "Prescription")
    private int prescription;
    /**
     * The hospital code and name are two independent columns. Setting one never updates the other,
     * and equals compares both, so a changed name alone is enough to make two instances unequal.
     */
    @ApiModelProperty(value = "医院编码")
    @TableField(value = "HosCode")
    private String hosCode;
    @ApiModelProperty(value = "医院名称")
    @TableField(value = "HosName")
    private String hosName;
    @ApiModelProperty(value = "科室编码")
    @TableField(value = "DeptCode")
    private String deptCode;
    @ApiModelProperty(value = "科室名称")
    @TableField(value = "DeptName")
    private String deptName;
    /**
     * The doctor's code, name and title are separate Strings with no cross-check between them. A
     * null value in any of them is allowed and matches only another null in equals.
     */
    @ApiModelProperty(value = "医生编码")
    @TableField(value = "DoctorCode")
    private String doctorCode;
    @ApiModelProperty(value = "医生名称")
    @TableField(value = "DoctorName")
    private String doctorName;
    @ApiModelProperty(value = "医生职称")
    @TableField(value = "DoctorTitle")
    private String doctorTitle;
    @ApiModelProperty(value = "接收科室")
    @TableField(value = "receiveSection")
    private String receiveSection;
    /**
     * The doctor's signature credential and signature image are both held as plain Strings. The
     * class neither decodes nor checks their content; it only stores them, compares them and
     * prints them.
     */
    @ApiModelProperty(value = "医生签名凭证")
    @TableField(value = "DoctorUniqueId")
    private String doctorUniqueId;
    @ApiModelProperty(value = "医生签名图片")
    @TableField(value = "DoctorImage")
    private String doctorImage;
    /**
     * Although the annotation lists only N and Y, this is a String field, so any other text is
     * accepted. Because equals is case-sensitive, a lower-case y and an upper-case Y make two
     * instances differ.
     */
    @ApiModelProperty(value = " 医生处方处理类型归类 N待处理 Y 已处理")
    @TableField(value = "DoctorClassify")
    private String doctorClassify;
    @ApiModelProperty(value = "患者就诊卡号")
    @TableField(value = "ClientCardCode")
    private String clientCardCode;
    /**
     * The identity number is kept as a String, so leading zeros and any trailing letter survive
     * unchanged. No format or length check is made here.
     */
    @ApiModelProperty(value = "患者身份证号")
    @TableField(value = "PatientIDNumber")
    private String patientIDNumber;
    @ApiModelProperty(value = "患者姓名")
    @TableField(value = "PatientName")
    private String patientName;
    @ApiModelProperty(value = "患者性别")
    @TableField(value = "PatientGender")
    private String patientGender;
    @ApiModelProperty(value = "患者出生日期（yyyy-MM-dd）")
    @TableField(value = "Birthday")
    private String birthday;
    /**
     * Age is free text, as the annotation's examples show, so it holds no number. Comparing or
     * sorting ages numerically needs parsing first, and equals compares the raw text.
     */
    @ApiModelProperty(value = "患者年龄（如1岁，2岁5个月）")
    @TableField(value = "Age")
    private String age;
    /**
     * The allergy text, code and type are three columns filled independently. Nothing here
     * requires them to line up with one another when several allergies are listed.
     */
    @ApiModelProperty(value = "患者过敏史")
    @TableField(value = "AllergyInformation")
    private String allergyInformation;
    @ApiModelProperty(value = "患者过敏史编码")
    @TableField(value = "AllergyInformationCode")
    private String allergyInformationCode;
    @ApiModelProperty(value = "患者过敏史类型")
    @TableField(value = "AllergyInformationType")
    private String allergyInformationType;
    /**
     * The _PLAT columns sit beside the hospital's own values. The class stores both sides
     * separately and never derives one from the other, so each must be set on its own.
     */
    @ApiModelProperty(value = "平台患者过敏史编码")
    @TableField(value = "AllergyInformationCode_PLAT")
    private String allergyInformationCodePlat;

    @ApiModelProperty(value = "平台患者过敏史类型")
    @TableField(value = "AllergyInformation_PLAT")
    private String allergyInformationPlat;

    /**
     * The population group is a single String with no parsing, kept next to its _PLAT counterpart
     * under the same rule: the two are independent values.
     */
    @ApiModelProperty(value = "患者所属人群")
    @TableField(value = "HumanClasses")
    private String humanClasses;

    @ApiModelProperty(value = "平台患者所属人群")
    @TableField(value = "HumanClasses_PLAT")
    private String humanClassesPlat;

    /**
     * The department code and name used for pharmacist permission groups are two Strings with no
     * link to deptCode or deptName above. A prescription can carry different values in each pair.
     */
    @ApiModelProperty(value = "药师权限分组部门编码")
    @TableField(value = "PharmacistDeptCode")
    private String pharmacistDeptCode;
    @ApiModelProperty(value = "药师权限分组部门名称")
    @TableField(value = "PharmacistDeptName")
    private String pharmacistDeptName;
    @ApiModelProperty(value = "药房编码")
    @TableField(value = "PharmacyCode")
    private String pharmacyCode;
    @ApiModelProperty(value = "药房名称")
    @TableField(value = "PharmacyName")
    private String pharmacyName;
    /**
     * The reviewing pharmacist's code and name are stored here, separate from the lock holder
     * further down. The class does not require the locking pharmacist and the reviewing pharmacist
     * to be the same person.
     */
    @ApiModelProperty(value = "审方药师编码")
    @TableField(value = "PharmacistCode")
    private String pharmacistCode;
    @ApiModelProperty(value = "审方药师名称")
    @TableField(value = "PharmacistName")
    private String pharmacistName;
    /**
     * The pharmacist's signature credential and image mirror the doctor's pair: both are opaque
     * Strings that are only stored, compared and printed.
     */
    @ApiModelProperty(value = "药师签名凭证")
    @TableField(value = "PharmacistUniqueId")
    private String pharmacistUniqueId;
    @ApiModelProperty(value = "药师签名图片")
    @TableField(value = "PharmacistImage")
    private String pharmacistImage;
    @ApiModelProperty(value = "药师处方审核备注")
    @TableField(value = "PharmacistExamMemo")
    private String pharmacistExamMemo;
    /**
     * The time text is expected in the pattern the annotation gives, but it is a String, so no
     * parsing or validation happens here. An empty or malformed value is stored as given.
     */
    @ApiModelProperty(value = "药师审方时间（yyyy-MM-dd HH:mm:ss）")
    @TableField(value = "PharmacistExamTime")
    private String pharmacistExamTime;
    /**
     * The dispensing pharmacist's code, name and time form a group of three Strings. Each is set
     * separately, so a partly filled group, such as a name with no time, is possible.
     */
    @ApiModelProperty(value = "发药药师Code(复核药师)")
    @TableField(value = "DispensingPharmacistCode")
    private String dispensingPharmacistCode;
    @ApiModelProperty(value = "发药药师名字(复核药师)")
    @TableField(value = "DispensingPharmacistName")
    private String dispensingPharmacistName;
    @ApiModelProperty(value = "发药时间 （yyyy-MM-dd HH:mm:ss）")
    @TableField(value = "DispensingTime")
    private String dispensingTime;
    @ApiModelProperty(value = "配药药师名字(调配编码)")
    @TableField(value = "DispensemeDicineCode")
    private String dispensemeDicineCode;
    @ApiModelProperty(value = "配药药师名字(调配药师)")
    @TableField(value = "DispensemeDicineName")
    private String dispensemeDicineName;
    @ApiModelProperty(value = "调配时间（yyyy-MM-dd HH:mm:ss）")
    @TableField(value = "DispensemeDicineTime")
    private String dispensemeDicineTime;
    /**
     * The Y/N flag is a String rather than a boolean, so it can also be null or any other text.
     * equals treats null as a distinct third state.
     */
    @ApiModelProperty(value = "处方是否查看(Y/N)")
    @TableField(value = "ReadType")
    private String readType;
    /**
     * The annotation names three engines, but the field is a primitive int, and no mapping from
     * numbers to engines appears in this class. An instance whose auditType was never set reads 0.
     */
    @ApiModelProperty(value = "引擎自由切换（DST,YFZL,HDY）")
    @TableField(value = "AuditType")
    private int auditType;
    /**
     * BigDecimal keeps its scale, and BigDecimal.equals compares scale as well as value. A price
     * of 12.5 and one of 12.50 therefore make two instances unequal and usually give them
     * different hash codes. Null is allowed and matches only null.
     */
    @ApiModelProperty(value = "处方总价格")
    @TableField(value = "TotalPrice")
    private BigDecimal totalPrice;
    /**
     * The diagnosis text and code, and their _PLAT versions, are four separate Strings. When one
     * prescription has several diagnoses, they are packed into these single values in whatever
     * format the writer chooses.
     */
    @ApiModelProperty(value = "诊断信息")
    @TableField(value = "DiagnosisInfo")
    private String diagnosisInfo;
    @ApiModelProperty(value = "诊断编码")
    @TableField(value = "diagnosisInfoCode")
    private String diagnosisInfoCode;
    @ApiModelProperty(value = "平台诊断信息")
    @TableField(value = "DiagnosisInfo_PLAT")
    private String diagnosisInfoPlat;
    @ApiModelProperty(value = "平台诊断编码")
    @TableField(value = "DiagnosisInfoCode_PLAT")
    private String diagnosisInfoCodePlat;
    /**
     * The result message is free text. The matching result code is kept separately in actionCode,
     * and no code here keeps the two consistent.
     */
    @ApiModelProperty(value = "审方结果")
    @TableField(value = "ActionMsg")
    private String actionMsg;
    /**
     * This is an int count, not a boolean, so callers can test it against 0. In hashCode the count
     * is added directly: a count of 2 adds 2 after the running result has been multiplied by 59.
     */
    @ApiModelProperty(value = "是否包含抗菌药")
    @TableField(value = "AntiBacterCount")
    private int antiBacterCount;
    /**
     * The source is a plain String with no check against any fixed list of values.
     */
    @ApiModelProperty(value = "处方来源")
    @TableField(value = "PrescriptionSource")
    private String prescriptionSource;
    /**
     * The lock holder's id and name are only stored and compared. No locking takes place in this
     * class, and clearing a lock here means setting both fields to null yourself.
     */
    @ApiModelProperty(value = "锁定药师Id")
    @TableField(value = "lockPharmacistId")
    private String lockPharmacistId;
    @ApiModelProperty(value = "锁定药师名称")
    @TableField(value = "lockPharmacistName")
    private String lockPharmacistName;
    /**
     * The primitive boolean flags from here to intercept all start as false and have is-prefixed
     * getters. In hashCode each one adds 79 when true and 97 when false, rather than 1 or 0.
     */
    @ApiModelProperty(value = "是否双签")
    @TableField(value = "doubleSign")
    private boolean doubleSign;
    @ApiModelProperty(value = "是否干预")
    @TableField(value = "intervene")
    private boolean intervene;
    @ApiModelProperty(value = "是否警示")
    @TableField(value = "alert")
    private boolean alert;
    @ApiModelProperty(value = "是否药师质疑")
    @TableField(value = "pharmacistChallenge")
    private boolean pharmacistChallenge;
    @ApiModelProperty(value = "是否药师干预")
    @TableField(value = "pharmacistIntervene")
    private boolean pharmacistIntervene;
    @ApiModelProperty(value = "是否强制拦截")
    @TableField(value = "intercept")
    private boolean intercept;
    /**
     * The pharmacist's result is a primitive int, so it reads 0 until set. The meaning of each
     * number is not described in this class.
     */
    @ApiModelProperty(value = "药师审方结果")
    @TableField(value = "pharmacistCheckResult")
    private int pharmacistCheckResult;
    /**
     * The annotation lists the modes 1 to 3, while a new instance holds 0, which matches none of
     * them. The value stays at 0 until setPharmacistCheckMode is called.
     */
    @ApiModelProperty(value = "药师审核模式(1.直接通过，2.人工审核 3.超时通过)")
    @TableField(value = "pharmacistCheckMode")
    private int pharmacistCheckMode;
    /**
     * The system result code is a String, whereas checkState and pharmacistCheckResult are ints.
     * Code that compares result values must use String equality for this one.
     */
    @ApiModelProperty(value = "系统审方结果编码")
    @TableField(value = "actionCode")
    private String actionCode;
    /**
     * This flag starts as false like the other primitive flags and takes part in equals and
     * hashCode in the same way.
     */
    @ApiModelProperty(value = "是否处方外流")
    @TableField(value = "circulate")
    private boolean circulate;
    /**
     * The warning categories arrive as one String. The class does not split or validate them, so
     * any list format is whatever the writer used.
     */
    @ApiModelProperty(value = "系统报警类别")
    @TableField(value = "SysWarnCategories")
    private String sysWarnCategories;
    /**
     * A new instance holds 0, which the annotation lists as one of the states. An object that was
     * never given a state therefore reads as that state until setCheckState is called.
     */
    @ApiModelProperty(value = "审核状态(0转码失败，1系统审方失败，2系统审方成功)")
    @TableField(value = "checkState")
    private int checkState;
    /**
     * These two fields point back to another prescription by its numbers. They are plain Strings,
     * and this class does not check that the referenced record exists.
     */
    @ApiModelProperty(value = "源处方编号")
    @TableField(value = "sourcePrescriptionNo")
    private String sourcePrescriptionNo;
    @ApiModelProperty(value = "源平台的统一处方编号")
    @TableField(value = "sourceJZTClaimNo")
    private String sourceJZTClaimNo;
    /**
     * The annotation lists codes 1 and 2, but the default is 0, so an object that was never
     * updated carries a code distinct from both.
     */
    @ApiModelProperty(value = "修改类型 1.医生预审修改 2.医生质疑修改")
    @TableField(value = "updateType")
    private int updateType;
    @ApiModelProperty(value = "处方用药开始时间")
    @TableField(value = "beginDate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date beginDate;
    /**
     * Nothing here checks that endDate comes after beginDate. Both are independent and nullable,
     * and they use the same JSON pattern and time zone.
     */
    @ApiModelProperty(value = "处方用药结束时间")
    @TableField(value = "endDate")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endDate;
    /**
     * The patient id and the case number are separate Strings. Neither is required, and a null in
     * either takes part in equals as its own value.
     */
    @ApiModelProperty(value = "患者Id")
    @TableField(value = "patientId")
    private String patientId;
    @ApiModelProperty(value = "病历号/病案号")
    @TableField(value = "caseNumber")
    private String caseNumber;
    /**
     * The default 0 is also the first category the annotation lists, so a row built without
     * calling setPrescriptionType carries that category.
     */
    @ApiModelProperty(value = "处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
    @TableField(value = "prescriptionType")
    private int prescriptionType;
    @TableField(value = "chronicDiseaseFlag")
    private int chronicDiseaseFlag;
    /**
     * The image location is stored as a String. The class does not fetch, check or normalise it.
     */
    @ApiModelProperty(value = "处方图片地址")
    @TableField(value = "prescriptionImageUrl")
    private String prescriptionImageUrl;
    /**
     * The reviewing organisation's code and name are independent of hosCode and hosName. A
     * prescription can be written at one place and reviewed under another.
     */
    @ApiModelProperty(value = "审核机构编码")
    @TableField(value = "examineHosCode")
    private String examineHosCode;
    @ApiModelProperty(value = "审核机构名称")
    @TableField(value = "examineHosName")
    private String examineHosName;
    /**
     * The code and name of the prescribing application are separate Strings, and neither setter
     * updates the other.
     */
    @ApiModelProperty(value = "开方应用编码")
    @TableField(value = "preApplyCode")
    private String preApplyCode;
    @ApiModelProperty(value = "开方应用名称")
    @TableField(value = "preApplyName")
    private String preApplyName;
    /**
     * The internal channel id and name follow the same pattern as the other code/name pairs: two
     * free Strings with no link between them.
     */
    @ApiModelProperty(value = "内部调用渠道编码")
    @TableField(value = "businesschannelId")
    private String businesschannelId;
    @ApiModelProperty(value = "内部调用渠道名称")
    @TableField(value = "businesschannel")
    private String businesschannel;
    /**
     * This is a boxed Boolean, initialised to false, so a fresh instance never returns null here.
     * setHistoryPrescription(null) is still accepted, and after that equals matches the field only
     * to another null.
     */
    @ApiModelProperty(value = "是否历史处方")
    @TableField(value = "HistoryPrescription")
    private Boolean historyPrescription = false;
    /**
     * The annotation calls this a collection of teams, yet it is a single String. The class
     * neither splits nor validates it, so its separator format is up to whoever writes it.
     */
    @ApiModelProperty(value = "该处方适配的审方团队集合")
    @TableField(value = "presTeams")
    private String presTeams;
    @TableField(value = "Weight")
    private String weight;
    @TableField(value = "height")
    private String height;

    @ApiModelProperty(value = "创建时间")
    @TableField(value = "CreateTime")
    private String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    /**
     * This gets a construction-time stamp just as createTime does, but from a separate new Date().
     * If construction crosses a second boundary, the two stamps can differ by one second, for
     * example 10:00:00 and 10:00:01.
     */
    @ApiModelProperty(value = "最后修改时间")
    @TableField(value = "LastmodifiedTime")
    private String lastmodifiedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    /**
     * Body surface area is a String; the square-metre unit lives only in the annotation, and
     * nothing here converts or checks it.
     */
    @ApiModelProperty(value = "患者体表面积(单位:平方米)")
    @TableField(value = "patient_surface")
    private String patientSurface;

    /**
     * Gestational weeks are kept as a String, so values such as a fraction or a range pass through
     * unparsed.
     */
    @ApiModelProperty(value = "孕周期(单位:周)")
    @TableField(value = "gestational_cycle")
    private String gestationalCycle;

    /**
     * This is a boxed Boolean with three states: true, false, and null when never set. The
     * primitive flags above, by contrast, default to false.
     */
    @ApiModelProperty(value = "是否在哺乳期")
    @TableField(value = "lactation")
    private Boolean lactation;

    /**
     * This is an Integer, so it is null until set rather than 0. The annotation lists levels 1 to
     * 3, but the setter accepts any value, null included.
     */
    @ApiModelProperty(value = "肝功能级别(1、轻度 2、中度 3、重度)")
    @TableField(value = "liver_function_level")
    private Integer liverFunctionLevel;

    /**
     * This Integer is null on a new instance. equals compares it with Integer.equals, which
     * compares values, so two separately boxed 2s match.
     */
    @ApiModelProperty(value = "审方来源（1，药师审方，2，医师审方）")
    @TableField(value = "pres_type")
    private Integer presType;

    /**
     * The rule code is a String with no lookup here; a stale or unknown code is stored as given.
     */
    @ApiModelProperty(value = "药师审方规则编码")
    @TableField(value = "pharmacist_prescription_rule_id")
    private String pharmacistPrescriptionRuleId;

    /**
     * This is an identifier in a separate numbering next to jztClaimNo. The class does not derive
     * it from the key or the key from it.
     */
    @ApiModelProperty(value = "处方中心处方编号")
    @TableField(value = "prescription_center_jzt_claim_no")
    private String prescriptionCenterJztClaimNo;

    /**
     * The field name starts with a capital letter, but the accessors are getPharmacistsSignStatus
     * and setPharmacistsSignStatus. Bean-based tools derive the property name from the accessors,
     * so JSON sees pharmacistsSignStatus. The column is set explicitly, and toString prints the
     * capitalised label.
     */
    @ApiModelProperty(value = "药师签名状态  0未完成   1已完成")
    @TableField(value = "Pharmacists_sign_status")
    private Integer PharmacistsSignStatus;

    /**
     * The accessors from here on only return or assign the field. They are what equals, hashCode
     * and toString read, so overriding one in a subclass changes all three.
     */
    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public String getAuditNo() {
        return auditNo;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public String getPrescriptionTime() {
        return prescriptionTime;
    }

    /**
     * This returns the raw status code. 0 comes back both for an explicit 0 and for an instance
     * whose status was never set.
     */
    public int getPrescription() {
        return prescription;
    }

    public String getHosCode() {
        return hosCode;
    }

    public String getHosName() {
        return hosName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getReceiveSection() {
        return receiveSection;
    }

    public String getDoctorUniqueId() {
        return doctorUniqueId;
    }

    public String getDoctorImage() {
        return doctorImage;
    }

    public String getDoctorClassify() {
        return doctorClassify;
    }

    public String getClientCardCode() {
        return clientCardCode;
    }

    public String getPatientIDNumber() {
        return patientIDNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAge() {
        return age;
    }

    public String getAllergyInformation() {
        return allergyInformation;
    }

    public String getAllergyInformationCode() {
        return allergyInformationCode;
    }

    public String getAllergyInformationType() {
        return allergyInformationType;
    }

    public String getAllergyInformationCodePlat() {
        return allergyInformationCodePlat;
    }

    public String getAllergyInformationPlat() {
        return allergyInformationPlat;
    }

    public String getHumanClasses() {
        return humanClasses;
    }

    public String getHumanClassesPlat() {
        return humanClassesPlat;
    }

    public String getPharmacistDeptCode() {
        return pharmacistDeptCode;
    }

    public String getPharmacistDeptName() {
        return pharmacistDeptName;
    }

    public String getPharmacyCode() {
        return pharmacyCode;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public String getPharmacistCode() {
        return pharmacistCode;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public String getPharmacistUniqueId() {
        return pharmacistUniqueId;
    }

    public String getPharmacistImage() {
        return pharmacistImage;
    }

    public String getPharmacistExamMemo() {
        return pharmacistExamMemo;
    }

    public String getPharmacistExamTime() {
        return pharmacistExamTime;
    }

    public String getDispensingPharmacistCode() {
        return dispensingPharmacistCode;
    }

    public String getDispensingPharmacistName() {
        return dispensingPharmacistName;
    }

    public String getDispensingTime() {
        return dispensingTime;
    }

    public String getDispensemeDicineCode() {
        return dispensemeDicineCode;
    }

    public String getDispensemeDicineName() {
        return dispensemeDicineName;
    }

    public String getDispensemeDicineTime() {
        return dispensemeDicineTime;
    }

    public String getReadType() {
        return readType;
    }

    /**
     * This returns the engine selector as an int; 0 on a fresh object.
     */
    public int getAuditType() {
        return auditType;
    }

    /**
     * This returns the stored BigDecimal itself, which may be null, so callers doing arithmetic
     * must check for null first.
     */
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getDiagnosisInfo() {
        return diagnosisInfo;
    }

    public String getDiagnosisInfoCode() {
        return diagnosisInfoCode;
    }

    public String getDiagnosisInfoPlat() {
        return diagnosisInfoPlat;
    }

    public String getDiagnosisInfoCodePlat() {
        return diagnosisInfoCodePlat;
    }

    public String getActionMsg() {
        return actionMsg;
    }

    public int getAntiBacterCount() {
        return antiBacterCount;
    }

    public String getPrescriptionSource() {
        return prescriptionSource;
    }

    public String getLockPharmacistId() {
        return lockPharmacistId;
    }

    public String getLockPharmacistName() {
        return lockPharmacistName;
    }

    /**
     * Java bean tools read an is-prefixed accessor on a primitive boolean as the property
     * doubleSign. The same applies to the other is-accessors below.
     */
    public boolean isDoubleSign() {
        return doubleSign;
    }

    public boolean isIntervene() {
        return intervene;
    }

    public boolean isAlert() {
        return alert;
    }

    public boolean isPharmacistChallenge() {
        return pharmacistChallenge;
    }

    public boolean isPharmacistIntervene() {
        return pharmacistIntervene;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public int getPharmacistCheckResult() {
        return pharmacistCheckResult;
    }

    public int getPharmacistCheckMode() {
        return pharmacistCheckMode;
    }

    public String getActionCode() {
        return actionCode;
    }

    public boolean isCirculate() {
        return circulate;
    }

    public String getSysWarnCategories() {
        return sysWarnCategories;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getSourcePrescriptionNo() {
        return sourcePrescriptionNo;
    }

    public String getSourceJZTClaimNo() {
        return sourceJZTClaimNo;
    }

    public int getUpdateType() {
        return updateType;
    }

    /**
     * This returns the stored Date object itself. Date is mutable, so a caller that changes the
     * returned object changes this instance, and its hash code, too.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * The same sharing applies here: mutating the returned Date alters the end date held by this
     * object.
     */
    public Date getEndDate() {
        return endDate;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public int getPrescriptionType() {
        return prescriptionType;
    }

    public int getChronicDiseaseFlag() {
        return chronicDiseaseFlag;
    }

    public String getPrescriptionImageUrl() {
        return prescriptionImageUrl;
    }

    public String getExamineHosCode() {
        return examineHosCode;
    }

    public String getExamineHosName() {
        return examineHosName;
    }

    public String getPreApplyCode() {
        return preApplyCode;
    }

    public String getPreApplyName() {
        return preApplyName;
    }

    public String getBusinesschannelId() {
        return businesschannelId;
    }

    public String getBusinesschannel() {
        return businesschannel;
    }

    /**
     * The result is boxed: false on a new instance, and null only if a caller has set it so.
     * Unboxing it straight into a boolean fails on null.
     */
    public Boolean getHistoryPrescription() {
        return historyPrescription;
    }

    public String getPresTeams() {
        return presTeams;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    /**
     * This returns the construction-time text unless a setter or a mapper has since replaced it.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * This returns whatever stamp was last set. Nothing in this class refreshes it when other
     * fields change.
     */
    public String getLastmodifiedTime() {
        return lastmodifiedTime;
    }

    public String getPatientSurface() {
        return patientSurface;
    }

    public String getGestationalCycle() {
        return gestationalCycle;
    }

    /**
     * The result may be null, meaning the value was never set; unboxing it without a check fails
     * in that case.
     */
    public Boolean getLactation() {
        return lactation;
    }

    /**
     * The level can be null; a caller comparing it with an int has to handle null before unboxing.
     */
    public Integer getLiverFunctionLevel() {
        return liverFunctionLevel;
    }

    public Integer getPresType() {
        return presType;
    }

    public String getPharmacistPrescriptionRuleId() {
        return pharmacistPrescriptionRuleId;
    }

    public String getPrescriptionCenterJztClaimNo() {
        return prescriptionCenterJztClaimNo;
    }

    /**
     * This accessor is what gives the JSON property its lower-case name, even though the field is
     * capitalised.
     */
    public Integer getPharmacistsSignStatus() {
        return PharmacistsSignStatus;
    }

    /**
     * This must run before an insert, because IdType.INPUT leaves key generation to the caller.
     * Changing it on an object already held in a HashSet or used as a HashMap key changes its hash
     * code and strands the entry; the same holds for every other setter.
     */
    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public void setAuditNo(String auditNo) {
        this.auditNo = auditNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public void setPrescriptionTime(String prescriptionTime) {
        this.prescriptionTime = prescriptionTime;
    }

    /**
     * This accepts any int; nothing checks the value against the codes listed on the field.
     */
    public void setPrescription(int prescription) {
        this.prescription = prescription;
    }

    public void setHosCode(String hosCode) {
        this.hosCode = hosCode;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public void setReceiveSection(String receiveSection) {
        this.receiveSection = receiveSection;
    }

    public void setDoctorUniqueId(String doctorUniqueId) {
        this.doctorUniqueId = doctorUniqueId;
    }

    public void setDoctorImage(String doctorImage) {
        this.doctorImage = doctorImage;
    }

    public void setDoctorClassify(String doctorClassify) {
        this.doctorClassify = doctorClassify;
    }

    public void setClientCardCode(String clientCardCode) {
        this.clientCardCode = clientCardCode;
    }

    public void setPatientIDNumber(String patientIDNumber) {
        this.patientIDNumber = patientIDNumber;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAllergyInformation(String allergyInformation) {
        this.allergyInformation = allergyInformation;
    }

    public void setAllergyInformationCode(String allergyInformationCode) {
        this.allergyInformationCode = allergyInformationCode;
    }

    public void setAllergyInformationType(String allergyInformationType) {
        this.allergyInformationType = allergyInformationType;
    }

    public void setAllergyInformationCodePlat(String allergyInformationCodePlat) {
        this.allergyInformationCodePlat = allergyInformationCodePlat;
    }

    public void setAllergyInformationPlat(String allergyInformationPlat) {
        this.allergyInformationPlat = allergyInformationPlat;
    }

    public void setHumanClasses(String humanClasses) {
        this.humanClasses = humanClasses;
    }

    public void setHumanClassesPlat(String humanClassesPlat) {
        this.humanClassesPlat = humanClassesPlat;
    }

    public void setPharmacistDeptCode(String pharmacistDeptCode) {
        this.pharmacistDeptCode = pharmacistDeptCode;
    }

    public void setPharmacistDeptName(String pharmacistDeptName) {
        this.pharmacistDeptName = pharmacistDeptName;
    }

    public void setPharmacyCode(String pharmacyCode) {
        this.pharmacyCode = pharmacyCode;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public void setPharmacistCode(String pharmacistCode) {
        this.pharmacistCode = pharmacistCode;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public void setPharmacistUniqueId(String pharmacistUniqueId) {
        this.pharmacistUniqueId = pharmacistUniqueId;
    }

    public void setPharmacistImage(String pharmacistImage) {
        this.pharmacistImage = pharmacistImage;
    }

    public void setPharmacistExamMemo(String pharmacistExamMemo) {
        this.pharmacistExamMemo = pharmacistExamMemo;
    }

    public void setPharmacistExamTime(String pharmacistExamTime) {
        this.pharmacistExamTime = pharmacistExamTime;
    }

    public void setDispensingPharmacistCode(String dispensingPharmacistCode) {
        this.dispensingPharmacistCode = dispensingPharmacistCode;
    }

    public void setDispensingPharmacistName(String dispensingPharmacistName) {
        this.dispensingPharmacistName = dispensingPharmacistName;
    }

    public void setDispensingTime(String dispensingTime) {
        this.dispensingTime = dispensingTime;
    }

    public void setDispensemeDicineCode(String dispensemeDicineCode) {
        this.dispensemeDicineCode = dispensemeDicineCode;
    }

    public void setDispensemeDicineName(String dispensemeDicineName) {
        this.dispensemeDicineName = dispensemeDicineName;
    }

    public void setDispensemeDicineTime(String dispensemeDicineTime) {
        this.dispensemeDicineTime = dispensemeDicineTime;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    /**
     * Any int is stored; no engine lookup happens on assignment.
     */
    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    /**
     * The reference is stored as given. BigDecimal is immutable, so later changes elsewhere cannot
     * alter the value held here.
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setDiagnosisInfo(String diagnosisInfo) {
        this.diagnosisInfo = diagnosisInfo;
    }

    public void setDiagnosisInfoCode(String diagnosisInfoCode) {
        this.diagnosisInfoCode = diagnosisInfoCode;
    }

    public void setDiagnosisInfoPlat(String diagnosisInfoPlat) {
        this.diagnosisInfoPlat = diagnosisInfoPlat;
    }

    public void setDiagnosisInfoCodePlat(String diagnosisInfoCodePlat) {
        this.diagnosisInfoCodePlat = diagnosisInfoCodePlat;
    }

    public void setActionMsg(String actionMsg) {
        this.actionMsg = actionMsg;
    }

    public void setAntiBacterCount(int antiBacterCount) {
        this.antiBacterCount = antiBacterCount;
    }

    public void setPrescriptionSource(String prescriptionSource) {
        this.prescriptionSource = prescriptionSource;
    }

    public void setLockPharmacistId(String lockPharmacistId) {
        this.lockPharmacistId = lockPharmacistId;
    }

    public void setLockPharmacistName(String lockPharmacistName) {
        this.lockPharmacistName = lockPharmacistName;
    }

    /**
     * Each primitive flag setter just assigns. Setting a flag to the value it already holds leaves
     * equals and hashCode unchanged.
     */
    public void setDoubleSign(boolean doubleSign) {
        this.doubleSign = doubleSign;
    }

    public void setIntervene(boolean intervene) {
        this.intervene = intervene;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public void setPharmacistChallenge(boolean pharmacistChallenge) {
        this.pharmacistChallenge = pharmacistChallenge;
    }

    public void setPharmacistIntervene(boolean pharmacistIntervene) {
        this.pharmacistIntervene = pharmacistIntervene;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setPharmacistCheckResult(int pharmacistCheckResult) {
        this.pharmacistCheckResult = pharmacistCheckResult;
    }

    public void setPharmacistCheckMode(int pharmacistCheckMode) {
        this.pharmacistCheckMode = pharmacistCheckMode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setCirculate(boolean circulate) {
        this.circulate = circulate;
    }

    public void setSysWarnCategories(String sysWarnCategories) {
        this.sysWarnCategories = sysWarnCategories;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setSourcePrescriptionNo(String sourcePrescriptionNo) {
        this.sourcePrescriptionNo = sourcePrescriptionNo;
    }

    public void setSourceJZTClaimNo(String sourceJZTClaimNo) {
        this.sourceJZTClaimNo = sourceJZTClaimNo;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    /**
     * This keeps the caller's Date reference without copying it, so later changes the caller makes
     * to that Date show through here.
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * This stores the reference as given, like setBeginDate, with no ordering check against the
     * begin date.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public void setPrescriptionType(int prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public void setChronicDiseaseFlag(int chronicDiseaseFlag) {
        this.chronicDiseaseFlag = chronicDiseaseFlag;
    }

    public void setPrescriptionImageUrl(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
    }

    public void setExamineHosCode(String examineHosCode) {
        this.examineHosCode = examineHosCode;
    }

    public void setExamineHosName(String examineHosName) {
        this.examineHosName = examineHosName;
    }

    public void setPreApplyCode(String preApplyCode) {
        this.preApplyCode = preApplyCode;
    }

    public void setPreApplyName(String preApplyName) {
        this.preApplyName = preApplyName;
    }

    public void setBusinesschannelId(String businesschannelId) {
        this.businesschannelId = businesschannelId;
    }

    public void setBusinesschannel(String businesschannel) {
        this.businesschannel = businesschannel;
    }

    /**
     * Passing null replaces the false default, and after that getHistoryPrescription returns null.
     */
    public void setHistoryPrescription(Boolean historyPrescription) {
        this.historyPrescription = historyPrescription;
    }

    public void setPresTeams(String presTeams) {
        this.presTeams = presTeams;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * This replaces the construction-time stamp. The text is not parsed, so any String, or null,
     * is kept.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * No setter in this class calls this one, so changing other fields leaves the stamp at its
     * previous value until it is set here.
     */
    public void setLastmodifiedTime(String lastmodifiedTime) {
        this.lastmodifiedTime = lastmodifiedTime;
    }

    public void setPatientSurface(String patientSurface) {
        this.patientSurface = patientSurface;
    }

    public void setGestationalCycle(String gestationalCycle) {
        this.gestationalCycle = gestationalCycle;
    }

    /**
     * null is accepted and clears the value back to the unknown state.
     */
    public void setLactation(Boolean lactation) {
        this.lactation = lactation;
    }

    /**
     * Any Integer, including values outside 1 to 3 and null, is stored unchanged.
     */
    public void setLiverFunctionLevel(Integer liverFunctionLevel) {
        this.liverFunctionLevel = liverFunctionLevel;
    }

    public void setPresType(Integer presType) {
        this.presType = presType;
    }

    public void setPharmacistPrescriptionRuleId(String pharmacistPrescriptionRuleId) {
        this.pharmacistPrescriptionRuleId = pharmacistPrescriptionRuleId;
    }

    public void setPrescriptionCenterJztClaimNo(String prescriptionCenterJztClaimNo) {
        this.prescriptionCenterJztClaimNo = prescriptionCenterJztClaimNo;
    }

    /**
     * The parameter has the same capitalised name as the field. The this. qualifier is what sends
     * the value to the field instead of assigning the parameter to itself.
     */
    public void setPharmacistsSignStatus(Integer PharmacistsSignStatus) {
        this.PharmacistsSignStatus = PharmacistsSignStatus;
    }

    /**
     * Equality is checked across every field in declaration order, and the method returns false at
     * the first mismatch. Reference fields are compared null-safely with their own equals, and
     * primitives with !=. Because the time stamps and flags are included, two objects with the
     * same key stop being equal as soon as any one field differs.
     */
    @Override
    public boolean equals(final Object o) {
        // This is an identity short-cut: an object always equals itself, and no getter needs to
        // run.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing a
        // NullPointerException.
        if (!(o instanceof PrescriptionPo)) {
            return false;
        }
        // The cast cannot fail, because the instanceof test above has already passed.
        final PrescriptionPo other = (PrescriptionPo) o;
        // This asks the other object whether it accepts this class. A subclass that overrides
        // canEqual to require its own type makes the comparison fail from both sides, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) {
            return false;
        }
        // Values are read through the getters rather than the fields, so an overriding getter in a
        // subclass decides what gets compared.
        final Object this$jztClaimNo = this.getJztClaimNo();
        final Object other$jztClaimNo = other.getJztClaimNo();
        // Each labelled block is a null-safe comparison. break leaves the block when both values
        // are null or when they are equal; falling through to return false means exactly one side
        // is null or the values differ. For example, null against "A" enters the first branch,
        // finds the other side non-null, skips the break and returns false.
        jztClaimNoCheck:
        {
            // When this side is null, only a null on the other side counts as a match; calling
            // equals on null is never attempted.
            if (this$jztClaimNo == null) {
                if (other$jztClaimNo == null) {
                    break jztClaimNoCheck;
                }
            } else if (this$jztClaimNo.equals(other$jztClaimNo)) {
                // break jumps past the closing brace of the labelled block to the next field,
                // which is how a match lets the scan continue.
                break jztClaimNoCheck;
            }
            // This is reached only on a mismatch, and the fields after this one are not examined.
            return false;
        }
        final Object this$auditNo = this.getAuditNo();
        final Object other$auditNo = other.getAuditNo();
        auditNoCheck:
        {
            if (this$auditNo == null) {
                if (other$auditNo == null) {
                    break auditNoCheck;
                }
            } else if (this$auditNo.equals(other$auditNo)) {
                break auditNoCheck;
            }
            return false;
        }
        // String.equals is exact and case-sensitive, so "rx1" and "RX1" are different prescription
        // numbers here.
        final Object this$prescriptionNo = this.getPrescriptionNo();
        final Object other$prescriptionNo = other.getPrescriptionNo();
        prescriptionNoCheck:
        {
            if (this$prescriptionNo == null) {
                if (other$prescriptionNo == null) {
                    break prescriptionNoCheck;
                }
            } else if (this$prescriptionNo.equals(other$prescriptionNo)) {
                break prescriptionNoCheck;
            }
            return false;
        }
        // The time is compared as text, not as a moment, so "9:05" and "09:05" make the objects
        // unequal.
        final Object this$prescriptionTime = this.getPrescriptionTime();
        final Object other$prescriptionTime = other.getPrescriptionTime();
        prescriptionTimeCheck:
        {
            if (this$prescriptionTime == null) {
                if (other$prescriptionTime == null) {
                    break prescriptionTimeCheck;
                }
            } else if (this$prescriptionTime.equals(other$prescriptionTime)) {
                break prescriptionTimeCheck;
            }
            return false;
        }
        // Primitive ints are compared with != and need no null handling. A status of 1 against 5
        // returns false immediately.
        if (this.getPrescription() != other.getPrescription()) {
            return false;
        }
        final Object this$hosCode = this.getHosCode();
        final Object other$hosCode = other.getHosCode();
        hosCodeCheck:
        {
            if (this$hosCode == null) {
                if (other$hosCode == null) {
                    break hosCodeCheck;
                }
            } else if (this$hosCode.equals(other$hosCode)) {
                break hosCodeCheck;
            }
            return false;
        }
        final Object this$hosName = this.getHosName();
        final Object other$hosName = other.getHosName();
        hosNameCheck:
        {
            if (this$hosName == null) {
                if (other$hosName == null) {
                    break hosNameCheck;
                }
            } else if (this$hosName.equals(other$hosName)) {
                break hosNameCheck;
            }
            return false;
        }
        final Object this$deptCode = this.getDeptCode();
        final Object other$deptCode = other.getDeptCode();
        deptCodeCheck:
        {
            if (this$deptCode == null) {
                if (other$deptCode == null) {
                    break deptCodeCheck;
                }
            } else if (this$deptCode.equals(other$deptCode)) {
                break deptCodeCheck;
            }
            return false;
        }
        final Object this$deptName = this.getDeptName();
        final Object other$deptName = other.getDeptName();
        deptNameCheck:
        {
            if (this$deptName == null) {
                if (other$deptName == null) {
                    break deptNameCheck;
                }
            } else if (this$deptName.equals(other$deptName)) {
                break deptNameCheck;
            }
            return false;
        }
        final Object this$doctorCode = this.getDoctorCode();
        final Object other$doctorCode = other.getDoctorCode();
        doctorCodeCheck:
        {
            if (this$doctorCode == null) {
                if (other$doctorCode == null) {
                    break doctorCodeCheck;
                }
            } else if (this$doctorCode.equals(other$doctorCode)) {
                break doctorCodeCheck;
            }
            return false;
        }
        final Object this$doctorName = this.getDoctorName();
        final Object other$doctorName = other.getDoctorName();
        doctorNameCheck:
        {
            if (this$doctorName == null) {
                if (other$doctorName == null) {
                    break doctorNameCheck;
                }
            } else if (this$doctorName.equals(other$doctorName)) {
                break doctorNameCheck;
            }
            return false;
        }
        final Object this$doctorTitle = this.getDoctorTitle();
        final Object other$doctorTitle = other.getDoctorTitle();
        doctorTitleCheck:
        {
            if (this$doctorTitle == null) {
                if (other$doctorTitle == null) {
                    break doctorTitleCheck;
                }
            } else if (this$doctorTitle.equals(other$doctorTitle)) {
                break doctorTitleCheck;
            }
            return false;
        }
        final Object this$receiveSection = this.getReceiveSection();
        final Object other$receiveSection = other.getReceiveSection();
        receiveSectionCheck:
        {
            if (this$receiveSection == null) {
                if (other$receiveSection == null) {
                    break receiveSectionCheck;
                }
            } else if (this$receiveSection.equals(other$receiveSection)) {
                break receiveSectionCheck;
            }
            return false;
        }
        final Object this$doctorUniqueId = this.getDoctorUniqueId();
        final Object other$doctorUniqueId = other.getDoctorUniqueId();
        doctorUniqueIdCheck:
        {
            if (this$doctorUniqueId == null) {
                if (other$doctorUniqueId == null) {
                    break doctorUniqueIdCheck;
                }
            } else if (this$doctorUniqueId.equals(other$doctorUniqueId)) {
                break doctorUniqueIdCheck;
            }
            return false;
        }
        final Object this$doctorImage = this.getDoctorImage();
        final Object other$doctorImage = other.getDoctorImage();
        doctorImageCheck:
        {
            if (this$doctorImage == null) {
                if (other$doctorImage == null) {
                    break doctorImageCheck;
                }
            } else if (this$doctorImage.equals(other$doctorImage)) {
                break doctorImageCheck;
            }
            return false;
        }
        final Object this$doctorClassify = this.getDoctorClassify();
        final Object other$doctorClassify = other.getDoctorClassify();
        doctorClassifyCheck:
        {
            if (this$doctorClassify == null) {
                if (other$doctorClassify == null) {
                    break doctorClassifyCheck;
                }
            } else if (this$doctorClassify.equals(other$doctorClassify)) {
                break doctorClassifyCheck;
            }
            return false;
        }
        final Object this$clientCardCode = this.getClientCardCode();
        final Object other$clientCardCode = other.getClientCardCode();
        clientCardCodeCheck:
        {
            if (this$clientCardCode == null) {
                if (other$clientCardCode == null) {
                    break clientCardCodeCheck;
                }
            } else if (this$clientCardCode.equals(other$clientCardCode)) {
                break clientCardCodeCheck;
            }
            return false;
        }
        // The identity number is compared as an exact String, so a trailing lower-case letter and
        // an upper-case one do not match.
        final Object this$patientIDNumber = this.getPatientIDNumber();
        final Object other$patientIDNumber = other.getPatientIDNumber();
        patientIDNumberCheck:
        {
            if (this$patientIDNumber == null) {
                if (other$patientIDNumber == null) {
                    break patientIDNumberCheck;
                }
            } else if (this$patientIDNumber.equals(other$patientIDNumber)) {
                break patientIDNumberCheck;
            }
            return false;
        }
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        patientNameCheck:
        {
            if (this$patientName == null) {
                if (other$patientName == null) {
                    break patientNameCheck;
                }
            } else if (this$patientName.equals(other$patientName)) {
                break patientNameCheck;
            }
            return false;
        }
        final Object this$patientGender = this.getPatientGender();
        final Object other$patientGender = other.getPatientGender();
        patientGenderCheck:
        {
            if (this$patientGender == null) {
                if (other$patientGender == null) {
                    break patientGenderCheck;
                }
            } else if (this$patientGender.equals(other$patientGender)) {
                break patientGenderCheck;
            }
            return false;
        }
        final Object this$birthday = this.getBirthday();
        final Object other$birthday = other.getBirthday();
        birthdayCheck:
        {
            if (this$birthday == null) {
                if (other$birthday == null) {
                    break birthdayCheck;
                }
            } else if (this$birthday.equals(other$birthday)) {
                break birthdayCheck;
            }
            return false;
        }
        // Age text must match exactly: "2" and " 2" differ because of the space.
        final Object this$age = this.getAge();
        final Object other$age = other.getAge();
        ageCheck:
        {
            if (this$age == null) {
                if (other$age == null) {
                    break ageCheck;
                }
            } else if (this$age.equals(other$age)) {
                break ageCheck;
            }
            return false;
        }
        final Object this$allergyInformation = this.getAllergyInformation();
        final Object other$allergyInformation = other.getAllergyInformation();
        allergyInformationCheck:
        {
            if (this$allergyInformation == null) {
                if (other$allergyInformation == null) {
                    break allergyInformationCheck;
                }
            } else if (this$allergyInformation.equals(other$allergyInformation)) {
                break allergyInformationCheck;
            }
            return false;
        }
        final Object this$allergyInformationCode = this.getAllergyInformationCode();
        final Object other$allergyInformationCode = other.getAllergyInformationCode();
        allergyInformationCodeCheck:
        {
            if (this$allergyInformationCode == null) {
                if (other$allergyInformationCode == null) {
                    break allergyInformationCodeCheck;
                }
            } else if (this$allergyInformationCode.equals(other$allergyInformationCode)) {
                break allergyInformationCodeCheck;
            }
            return false;
        }
        final Object this$allergyInformationType = this.getAllergyInformationType();
        final Object other$allergyInformationType = other.getAllergyInformationType();
        allergyInformationTypeCheck:
        {
            if (this$allergyInformationType == null) {
                if (other$allergyInformationType == null) {
                    break allergyInformationTypeCheck;
                }
            } else if (this$allergyInformationType.equals(other$allergyInformationType)) {
                break allergyInformationTypeCheck;
            }
            return false;
        }
        final Object this$allergyInformationCodePlat = this.getAllergyInformationCodePlat();
        final Object other$allergyInformationCodePlat = other.getAllergyInformationCodePlat();
        allergyInformationCodePlatCheck:
        {
            if (this$allergyInformationCodePlat == null) {
                if (other$allergyInformationCodePlat == null) {
                    break allergyInformationCodePlatCheck;
                }
            } else if (this$allergyInformationCodePlat.equals(other$allergyInformationCodePlat)) {
                break allergyInformationCodePlatCheck;
            }
            return false;
        }
        final Object this$allergyInformationPlat = this.getAllergyInformationPlat();
        final Object other$allergyInformationPlat = other.getAllergyInformationPlat();
        allergyInformationPlatCheck:
        {
            if (this$allergyInformationPlat == null) {
                if (other$allergyInformationPlat == null) {
                    break allergyInformationPlatCheck;
                }
            } else if (this$allergyInformationPlat.equals(other$allergyInformationPlat)) {
                break allergyInformationPlatCheck;
            }
            return false;
        }
        final Object this$humanClasses = this.getHumanClasses();
        final Object other$humanClasses = other.getHumanClasses();
        humanClassesCheck:
        {
            if (this$humanClasses == null) {
                if (other$humanClasses == null) {
                    break humanClassesCheck;
                }
            } else if (this$humanClasses.equals(other$humanClasses)) {
                break humanClassesCheck;
            }
            return false;
        }
        final Object this$humanClassesPlat = this.getHumanClassesPlat();
        final Object other$humanClassesPlat = other.getHumanClassesPlat();
        humanClassesPlatCheck:
        {
            if (this$humanClassesPlat == null) {
                if (other$humanClassesPlat == null) {
                    break humanClassesPlatCheck;
                }
            } else if (this$humanClassesPlat.equals(other$humanClassesPlat)) {
                break humanClassesPlatCheck;
            }
            return false;
        }
        final Object this$pharmacistDeptCode = this.getPharmacistDeptCode();
        final Object other$pharmacistDeptCode = other.getPharmacistDeptCode();
        pharmacistDeptCodeCheck:
        {
            if (this$pharmacistDeptCode == null) {
                if (other$pharmacistDeptCode == null) {
                    break pharmacistDeptCodeCheck;
                }
            } else if (this$pharmacistDeptCode.equals(other$pharmacistDeptCode)) {
                break pharmacistDeptCodeCheck;
            }
            return false;
        }
        final Object this$pharmacistDeptName = this.getPharmacistDeptName();
        final Object other$pharmacistDeptName = other.getPharmacistDeptName();
        pharmacistDeptNameCheck:
        {
            if (this$pharmacistDeptName == null) {
                if (other$pharmacistDeptName == null) {
                    break pharmacistDeptNameCheck;
                }
            } else if (this$pharmacistDeptName.equals(other$pharmacistDeptName)) {
                break pharmacistDeptNameCheck;
            }
            return false;
        }
        final Object this$pharmacyCode = this.getPharmacyCode();
        final Object other$pharmacyCode = other.getPharmacyCode();
        pharmacyCodeCheck:
        {
            if (this$pharmacyCode == null) {
                if (other$pharmacyCode == null) {
                    break pharmacyCodeCheck;
                }
            } else if (this$pharmacyCode.equals(other$pharmacyCode)) {
                break pharmacyCodeCheck;
            }
            return false;
        }
        final Object this$pharmacyName = this.getPharmacyName();
        final Object other$pharmacyName = other.getPharmacyName();
        pharmacyNameCheck:
        {
            if (this$pharmacyName == null) {
                if (other$pharmacyName == null) {
                    break pharmacyNameCheck;
                }
            } else if (this$pharmacyName.equals(other$pharmacyName)) {
                break pharmacyNameCheck;
            }
            return false;
        }
        final Object this$pharmacistCode = this.getPharmacistCode();
        final Object other$pharmacistCode = other.getPharmacistCode();
        pharmacistCodeCheck:
        {
            if (this$pharmacistCode == null) {
                if (other$pharmacistCode == null) {
                    break pharmacistCodeCheck;
                }
            } else if (this$pharmacistCode.equals(other$pharmacistCode)) {
                break pharmacistCodeCheck;
            }
            return false;
        }
        final Object this$pharmacistName = this.getPharmacistName();
        final Object other$pharmacistName = other.getPharmacistName();
        pharmacistNameCheck:
        {
            if (this$pharmacistName == null) {
                if (other$pharmacistName == null) {
                    break pharmacistNameCheck;
                }
            } else if (this$pharmacistName.equals(other$pharmacistName)) {
                break pharmacistNameCheck;
            }
            return false;
        }
        final Object this$pharmacistUniqueId = this.getPharmacistUniqueId();
        final Object other$pharmacistUniqueId = other.getPharmacistUniqueId();
        pharmacistUniqueIdCheck:
        {
            if (this$pharmacistUniqueId == null) {
                if (other$pharmacistUniqueId == null) {
                    break pharmacistUniqueIdCheck;
                }
            } else if (this$pharmacistUniqueId.equals(other$pharmacistUniqueId)) {
                break pharmacistUniqueIdCheck;
            }
            return false;
        }
        final Object this$pharmacistImage = this.getPharmacistImage();
        final Object other$pharmacistImage = other.getPharmacistImage();
        pharmacistImageCheck:
        {
            if (this$pharmacistImage == null) {
                if (other$pharmacistImage == null) {
                    break pharmacistImageCheck;
                }
            } else if (this$pharmacistImage.equals(other$pharmacistImage)) {
                break pharmacistImageCheck;
            }
            return false;
        }
        final Object this$pharmacistExamMemo = this.getPharmacistExamMemo();
        final Object other$pharmacistExamMemo = other.getPharmacistExamMemo();
        pharmacistExamMemoCheck:
        {
            if (this$pharmacistExamMemo == null) {
                if (other$pharmacistExamMemo == null) {
                    break pharmacistExamMemoCheck;
                }
            } else if (this$pharmacistExamMemo.equals(other$pharmacistExamMemo)) {
                break pharmacistExamMemoCheck;
            }
            return false;
        }
        final Object this$pharmacistExamTime = this.getPharmacistExamTime();
        final Object other$pharmacistExamTime = other.getPharmacistExamTime();
        pharmacistExamTimeCheck:
        {
            if (this$pharmacistExamTime == null) {
                if (other$pharmacistExamTime == null) {
                    break pharmacistExamTimeCheck;
                }
            } else if (this$pharmacistExamTime.equals(other$pharmacistExamTime)) {
                break pharmacistExamTimeCheck;
            }
            return false;
        }
        final Object this$dispensingPharmacistCode = this.getDispensingPharmacistCode();
        final Object other$dispensingPharmacistCode = other.getDispensingPharmacistCode();
        dispensingPharmacistCodeCheck:
        {
            if (this$dispensingPharmacistCode == null) {
                if (other$dispensingPharmacistCode == null) {
                    break dispensingPharmacistCodeCheck;
                }
            } else if (this$dispensingPharmacistCode.equals(other$dispensingPharmacistCode)) {
                break dispensingPharmacistCodeCheck;
            }
            return false;
        }
        final Object this$dispensingPharmacistName = this.getDispensingPharmacistName();
        final Object other$dispensingPharmacistName = other.getDispensingPharmacistName();
        dispensingPharmacistNameCheck:
        {
            if (this$dispensingPharmacistName == null) {
                if (other$dispensingPharmacistName == null) {
                    break dispensingPharmacistNameCheck;
                }
            } else if (this$dispensingPharmacistName.equals(other$dispensingPharmacistName)) {
                break dispensingPharmacistNameCheck;
            }
            return false;
        }
        final Object this$dispensingTime = this.getDispensingTime();
        final Object other$dispensingTime = other.getDispensingTime();
        dispensingTimeCheck:
        {
            if (this$dispensingTime == null) {
                if (other$dispensingTime == null) {
                    break dispensingTimeCheck;
                }
            } else if (this$dispensingTime.equals(other$dispensingTime)) {
                break dispensingTimeCheck;
            }
            return false;
        }
        final Object this$dispensemeDicineCode = this.getDispensemeDicineCode();
        final Object other$dispensemeDicineCode = other.getDispensemeDicineCode();
        dispensemeDicineCodeCheck:
        {
            if (this$dispensemeDicineCode == null) {
                if (other$dispensemeDicineCode == null) {
                    break dispensemeDicineCodeCheck;
                }
            } else if (this$dispensemeDicineCode.equals(other$dispensemeDicineCode)) {
                break dispensemeDicineCodeCheck;
            }
            return false;
        }
        final Object this$dispensemeDicineName = this.getDispensemeDicineName();
        final Object other$dispensemeDicineName = other.getDispensemeDicineName();
        dispensemeDicineNameCheck:
        {
            if (this$dispensemeDicineName == null) {
                if (other$dispensemeDicineName == null) {
                    break dispensemeDicineNameCheck;
                }
            } else if (this$dispensemeDicineName.equals(other$dispensemeDicineName)) {
                break dispensemeDicineNameCheck;
            }
            return false;
        }
        final Object this$dispensemeDicineTime = this.getDispensemeDicineTime();
        final Object other$dispensemeDicineTime = other.getDispensemeDicineTime();
        dispensemeDicineTimeCheck:
        {
            if (this$dispensemeDicineTime == null) {
                if (other$dispensemeDicineTime == null) {
                    break dispensemeDicineTimeCheck;
                }
            } else if (this$dispensemeDicineTime.equals(other$dispensemeDicineTime)) {
                break dispensemeDicineTimeCheck;
            }
            return false;
        }
        final Object this$readType = this.getReadType();
        final Object other$readType = other.getReadType();
        readTypeCheck:
        {
            if (this$readType == null) {
                if (other$readType == null) {
                    break readTypeCheck;
                }
            } else if (this$readType.equals(other$readType)) {
                break readTypeCheck;
            }
            return false;
        }
        // The engine selector is compared as an int, and two unset objects both hold 0 and
        // therefore match.
        if (this.getAuditType() != other.getAuditType()) {
            return false;
        }
        // BigDecimal.equals compares scale too, so 12.5 and 12.50 end the comparison with false
        // even though they have the same numeric value.
        final Object this$totalPrice = this.getTotalPrice();
        final Object other$totalPrice = other.getTotalPrice();
        totalPriceCheck:
        {
            if (this$totalPrice == null) {
                if (other$totalPrice == null) {
                    break totalPriceCheck;
                }
            } else if (this$totalPrice.equals(other$totalPrice)) {
                break totalPriceCheck;
            }
            return false;
        }
        final Object this$diagnosisInfo = this.getDiagnosisInfo();
        final Object other$diagnosisInfo = other.getDiagnosisInfo();
        diagnosisInfoCheck:
        {
            if (this$diagnosisInfo == null) {
                if (other$diagnosisInfo == null) {
                    break diagnosisInfoCheck;
                }
            } else if (this$diagnosisInfo.equals(other$diagnosisInfo)) {
                break diagnosisInfoCheck;
            }
            return false;
        }
        final Object this$diagnosisInfoCode = this.getDiagnosisInfoCode();
        final Object other$diagnosisInfoCode = other.getDiagnosisInfoCode();
        diagnosisInfoCodeCheck:
        {
            if (this$diagnosisInfoCode == null) {
                if (other$diagnosisInfoCode == null) {
                    break diagnosisInfoCodeCheck;
                }
            } else if (this$diagnosisInfoCode.equals(other$diagnosisInfoCode)) {
                break diagnosisInfoCodeCheck;
            }
            return false;
        }
        final Object this$diagnosisInfoPlat = this.getDiagnosisInfoPlat();
        final Object other$diagnosisInfoPlat = other.getDiagnosisInfoPlat();
        diagnosisInfoPlatCheck:
        {
            if (this$diagnosisInfoPlat == null) {
                if (other$diagnosisInfoPlat == null) {
                    break diagnosisInfoPlatCheck;
                }
            } else if (this$diagnosisInfoPlat.equals(other$diagnosisInfoPlat)) {
                break diagnosisInfoPlatCheck;
            }
            return false;
        }
        final Object this$diagnosisInfoCodePlat = this.getDiagnosisInfoCodePlat();
        final Object other$diagnosisInfoCodePlat = other.getDiagnosisInfoCodePlat();
        diagnosisInfoCodePlatCheck:
        {
            if (this$diagnosisInfoCodePlat == null) {
                if (other$diagnosisInfoCodePlat == null) {
                    break diagnosisInfoCodePlatCheck;
                }
            } else if (this$diagnosisInfoCodePlat.equals(other$diagnosisInfoCodePlat)) {
                break diagnosisInfoCodePlatCheck;
            }
            return false;
        }
        final Object this$actionMsg = this.getActionMsg();
        final Object other$actionMsg = other.getActionMsg();
        actionMsgCheck:
        {
            if (this$actionMsg == null) {
                if (other$actionMsg == null) {
                    break actionMsgCheck;
                }
            } else if (this$actionMsg.equals(other$actionMsg)) {
                break actionMsgCheck;
            }
            return false;
        }
        // The count is compared by value, so 1 and 2 differ even though both mean that
        // antibacterial drugs are present.
        if (this.getAntiBacterCount() != other.getAntiBacterCount()) {
            return false;
        }
        final Object this$prescriptionSource = this.getPrescriptionSource();
        final Object other$prescriptionSource = other.getPrescriptionSource();
        prescriptionSourceCheck:
        {
            if (this$prescriptionSource == null) {
                if (other$prescriptionSource == null) {
                    break prescriptionSourceCheck;
                }
            } else if (this$prescriptionSource.equals(other$prescriptionSource)) {
                break prescriptionSourceCheck;
            }
            return false;
        }
        final Object this$lockPharmacistId = this.getLockPharmacistId();
        final Object other$lockPharmacistId = other.getLockPharmacistId();
        lockPharmacistIdCheck:
        {
            if (this$lockPharmacistId == null) {
                if (other$lockPharmacistId == null) {
                    break lockPharmacistIdCheck;
                }
            } else if (this$lockPharmacistId.equals(other$lockPharmacistId)) {
                break lockPharmacistIdCheck;
            }
            return false;
        }
        final Object this$lockPharmacistName = this.getLockPharmacistName();
        final Object other$lockPharmacistName = other.getLockPharmacistName();
        lockPharmacistNameCheck:
        {
            if (this$lockPharmacistName == null) {
                if (other$lockPharmacistName == null) {
                    break lockPharmacistNameCheck;
                }
            } else if (this$lockPharmacistName.equals(other$lockPharmacistName)) {
                break lockPharmacistNameCheck;
            }
            return false;
        }
        // The six boolean flags are compared one after another with !=, and the first one that
        // differs ends the method.
        if (this.isDoubleSign() != other.isDoubleSign()) {
            return false;
        }
        if (this.isIntervene() != other.isIntervene()) {
            return false;
        }
        if (this.isAlert() != other.isAlert()) {
            return false;
        }
        if (this.isPharmacistChallenge() != other.isPharmacistChallenge()) {
            return false;
        }
        if (this.isPharmacistIntervene() != other.isPharmacistIntervene()) {
            return false;
        }
        if (this.isIntercept() != other.isIntercept()) {
            return false;
        }
        // Both pharmacist result fields are ints compared with !=, so their defaults of 0 match
        // each other.
        if (this.getPharmacistCheckResult() != other.getPharmacistCheckResult()) {
            return false;
        }
        if (this.getPharmacistCheckMode() != other.getPharmacistCheckMode()) {
            return false;
        }
        final Object this$actionCode = this.getActionCode();
        final Object other$actionCode = other.getActionCode();
        actionCodeCheck:
        {
            if (this$actionCode == null) {
                if (other$actionCode == null) {
                    break actionCodeCheck;
                }
            } else if (this$actionCode.equals(other$actionCode)) {
                break actionCodeCheck;
            }
            return false;
        }
        // circulate is the only boolean checked outside the flag group, between actionCode and
        // sysWarnCategories, following declaration order.
        if (this.isCirculate() != other.isCirculate()) {
            return false;
        }
        final Object this$sysWarnCategories = this.getSysWarnCategories();
        final Object other$sysWarnCategories = other.getSysWarnCategories();
        sysWarnCategoriesCheck:
        {
            if (this$sysWarnCategories == null) {
                if (other$sysWarnCategories == null) {
                    break sysWarnCategoriesCheck;
                }
            } else if (this$sysWarnCategories.equals(other$sysWarnCategories)) {
                break sysWarnCategoriesCheck;
            }
            return false;
        }
        // The state is compared as an int, so two unset objects match on 0.
        if (this.getCheckState() != other.getCheckState()) {
            return false;
        }
        final Object this$sourcePrescriptionNo = this.getSourcePrescriptionNo();
        final Object other$sourcePrescriptionNo = other.getSourcePrescriptionNo();
        sourcePrescriptionNoCheck:
        {
            if (this$sourcePrescriptionNo == null) {
                if (other$sourcePrescriptionNo == null) {
                    break sourcePrescriptionNoCheck;
                }
            } else if (this$sourcePrescriptionNo.equals(other$sourcePrescriptionNo)) {
                break sourcePrescriptionNoCheck;
            }
            return false;
        }
        final Object this$sourceJZTClaimNo = this.getSourceJZTClaimNo();
        final Object other$sourceJZTClaimNo = other.getSourceJZTClaimNo();
        sourceJZTClaimNoCheck:
        {
            if (this$sourceJZTClaimNo == null) {
                if (other$sourceJZTClaimNo == null) {
                    break sourceJZTClaimNoCheck;
                }
            } else if (this$sourceJZTClaimNo.equals(other$sourceJZTClaimNo)) {
                break sourceJZTClaimNoCheck;
            }
            return false;
        }
        // updateType is compared as an int, so 0 only matches another 0, not 1 or 2.
        if (this.getUpdateType() != other.getUpdateType()) {
            return false;
        }
        // Date.equals compares the millisecond values, so two Date objects for the same instant
        // are equal however they were created.
        final Object this$beginDate = this.getBeginDate();
        final Object other$beginDate = other.getBeginDate();
        beginDateCheck:
        {
            if (this$beginDate == null) {
                if (other$beginDate == null) {
                    break beginDateCheck;
                }
            } else if (this$beginDate.equals(other$beginDate)) {
                break beginDateCheck;
            }
            return false;
        }
        // endDate is compared in the same way; if only one side has an end date, the objects are
        // unequal.
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        endDateCheck:
        {
            if (this$endDate == null) {
                if (other$endDate == null) {
                    break endDateCheck;
                }
            } else if (this$endDate.equals(other$endDate)) {
                break endDateCheck;
            }
            return false;
        }
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        patientIdCheck:
        {
            if (this$patientId == null) {
                if (other$patientId == null) {
                    break patientIdCheck;
                }
            } else if (this$patientId.equals(other$patientId)) {
                break patientIdCheck;
            }
            return false;
        }
        final Object this$caseNumber = this.getCaseNumber();
        final Object other$caseNumber = other.getCaseNumber();
        caseNumberCheck:
        {
            if (this$caseNumber == null) {
                if (other$caseNumber == null) {
                    break caseNumberCheck;
                }
            } else if (this$caseNumber.equals(other$caseNumber)) {
                break caseNumberCheck;
            }
            return false;
        }
        // The category and the chronic disease flag are two int checks in a row; both default to
        // 0.
        if (this.getPrescriptionType() != other.getPrescriptionType()) {
            return false;
        }
        if (this.getChronicDiseaseFlag() != other.getChronicDiseaseFlag()) {
            return false;
        }
        final Object this$prescriptionImageUrl = this.getPrescriptionImageUrl();
        final Object other$prescriptionImageUrl = other.getPrescriptionImageUrl();
        prescriptionImageUrlCheck:
        {
            if (this$prescriptionImageUrl == null) {
                if (other$prescriptionImageUrl == null) {
                    break prescriptionImageUrlCheck;
                }
            } else if (this$prescriptionImageUrl.equals(other$prescriptionImageUrl)) {
                break prescriptionImageUrlCheck;
            }
            return false;
        }
        final Object this$examineHosCode = this.getExamineHosCode();
        final Object other$examineHosCode = other.getExamineHosCode();
        examineHosCodeCheck:
        {
            if (this$examineHosCode == null) {
                if (other$examineHosCode == null) {
                    break examineHosCodeCheck;
                }
            } else if (this$examineHosCode.equals(other$examineHosCode)) {
                break examineHosCodeCheck;
            }
            return false;
        }
        final Object this$examineHosName = this.getExamineHosName();
        final Object other$examineHosName = other.getExamineHosName();
        examineHosNameCheck:
        {
            if (this$examineHosName == null) {
                if (other$examineHosName == null) {
                    break examineHosNameCheck;
                }
            } else if (this$examineHosName.equals(other$examineHosName)) {
                break examineHosNameCheck;
            }
            return false;
        }
        final Object this$preApplyCode = this.getPreApplyCode();
        final Object other$preApplyCode = other.getPreApplyCode();
        preApplyCodeCheck:
        {
            if (this$preApplyCode == null) {
                if (other$preApplyCode == null) {
                    break preApplyCodeCheck;
                }
            } else if (this$preApplyCode.equals(other$preApplyCode)) {
                break preApplyCodeCheck;
            }
            return false;
        }
        final Object this$preApplyName = this.getPreApplyName();
        final Object other$preApplyName = other.getPreApplyName();
        preApplyNameCheck:
        {
            if (this$preApplyName == null) {
                if (other$preApplyName == null) {
                    break preApplyNameCheck;
                }
            } else if (this$preApplyName.equals(other$preApplyName)) {
                break preApplyNameCheck;
            }
            return false;
        }
        final Object this$businesschannelId = this.getBusinesschannelId();
        final Object other$businesschannelId = other.getBusinesschannelId();
        businesschannelIdCheck:
        {
            if (this$businesschannelId == null) {
                if (other$businesschannelId == null) {
                    break businesschannelIdCheck;
                }
            } else if (this$businesschannelId.equals(other$businesschannelId)) {
                break businesschannelIdCheck;
            }
            return false;
        }
        final Object this$businesschannel = this.getBusinesschannel();
        final Object other$businesschannel = other.getBusinesschannel();
        businesschannelCheck:
        {
            if (this$businesschannel == null) {
                if (other$businesschannel == null) {
                    break businesschannelCheck;
                }
            } else if (this$businesschannel.equals(other$businesschannel)) {
                break businesschannelCheck;
            }
            return false;
        }
        // Boolean.equals compares values, so false matches false, while null against false fails
        // the comparison.
        final Object this$historyPrescription = this.getHistoryPrescription();
        final Object other$historyPrescription = other.getHistoryPrescription();
        historyPrescriptionCheck:
        {
            if (this$historyPrescription == null) {
                if (other$historyPrescription == null) {
                    break historyPrescriptionCheck;
                }
            } else if (this$historyPrescription.equals(other$historyPrescription)) {
                break historyPrescriptionCheck;
            }
            return false;
        }
        final Object this$presTeams = this.getPresTeams();
        final Object other$presTeams = other.getPresTeams();
        presTeamsCheck:
        {
            if (this$presTeams == null) {
                if (other$presTeams == null) {
                    break presTeamsCheck;
                }
            } else if (this$presTeams.equals(other$presTeams)) {
                break presTeamsCheck;
            }
            return false;
        }
        final Object this$weight = this.getWeight();
        final Object other$weight = other.getWeight();
        weightCheck:
        {
            if (this$weight == null) {
                if (other$weight == null) {
                    break weightCheck;
                }
            } else if (this$weight.equals(other$weight)) {
                break weightCheck;
            }
            return false;
        }
        final Object this$height = this.getHeight();
        final Object other$height = other.getHeight();
        heightCheck:
        {
            if (this$height == null) {
                if (other$height == null) {
                    break heightCheck;
                }
            } else if (this$height.equals(other$height)) {
                break heightCheck;
            }
            return false;
        }
        // The construction stamps take part in equality. Two instances built in different seconds
        // with identical other data are unequal unless createTime is set to the same value on
        // both.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        createTimeCheck:
        {
            if (this$createTime == null) {
                if (other$createTime == null) {
                    break createTimeCheck;
                }
            } else if (this$createTime.equals(other$createTime)) {
                break createTimeCheck;
            }
            return false;
        }
        // The last-modified stamp counts too, so re-saving an object with a new stamp makes it
        // unequal to an earlier copy.
        final Object this$lastmodifiedTime = this.getLastmodifiedTime();
        final Object other$lastmodifiedTime = other.getLastmodifiedTime();
        lastmodifiedTimeCheck:
        {
            if (this$lastmodifiedTime == null) {
                if (other$lastmodifiedTime == null) {
                    break lastmodifiedTimeCheck;
                }
            } else if (this$lastmodifiedTime.equals(other$lastmodifiedTime)) {
                break lastmodifiedTimeCheck;
            }
            return false;
        }
        final Object this$patientSurface = this.getPatientSurface();
        final Object other$patientSurface = other.getPatientSurface();
        patientSurfaceCheck:
        {
            if (this$patientSurface == null) {
                if (other$patientSurface == null) {
                    break patientSurfaceCheck;
                }
            } else if (this$patientSurface.equals(other$patientSurface)) {
                break patientSurfaceCheck;
            }
            return false;
        }
        final Object this$gestationalCycle = this.getGestationalCycle();
        final Object other$gestationalCycle = other.getGestationalCycle();
        gestationalCycleCheck:
        {
            if (this$gestationalCycle == null) {
                if (other$gestationalCycle == null) {
                    break gestationalCycleCheck;
                }
            } else if (this$gestationalCycle.equals(other$gestationalCycle)) {
                break gestationalCycleCheck;
            }
            return false;
        }
        // Three-state comparison: null matches only null, so an unknown lactation value differs
        // from an explicit false.
        final Object this$lactation = this.getLactation();
        final Object other$lactation = other.getLactation();
        lactationCheck:
        {
            if (this$lactation == null) {
                if (other$lactation == null) {
                    break lactationCheck;
                }
            } else if (this$lactation.equals(other$lactation)) {
                break lactationCheck;
            }
            return false;
        }
        // Integer.equals compares values, not references, so two separately boxed 200s still match
        // here.
        final Object this$liverFunctionLevel = this.getLiverFunctionLevel();
        final Object other$liverFunctionLevel = other.getLiverFunctionLevel();
        liverFunctionLevelCheck:
        {
            if (this$liverFunctionLevel == null) {
                if (other$liverFunctionLevel == null) {
                    break liverFunctionLevelCheck;
                }
            } else if (this$liverFunctionLevel.equals(other$liverFunctionLevel)) {
                break liverFunctionLevelCheck;
            }
            return false;
        }
        final Object this$presType = this.getPresType();
        final Object other$presType = other.getPresType();
        presTypeCheck:
        {
            if (this$presType == null) {
                if (other$presType == null) {
                    break presTypeCheck;
                }
            } else if (this$presType.equals(other$presType)) {
                break presTypeCheck;
            }
            return false;
        }
        final Object this$pharmacistPrescriptionRuleId = this.getPharmacistPrescriptionRuleId();
        final Object other$pharmacistPrescriptionRuleId = other.getPharmacistPrescriptionRuleId();
        pharmacistPrescriptionRuleIdCheck:
        {
            if (this$pharmacistPrescriptionRuleId == null) {
                if (other$pharmacistPrescriptionRuleId == null) {
                    break pharmacistPrescriptionRuleIdCheck;
                }
            } else if (this$pharmacistPrescriptionRuleId.equals(other$pharmacistPrescriptionRuleId)) {
                break pharmacistPrescriptionRuleIdCheck;
            }
            return false;
        }
        final Object this$prescriptionCenterJztClaimNo = this.getPrescriptionCenterJztClaimNo();
        final Object other$prescriptionCenterJztClaimNo = other.getPrescriptionCenterJztClaimNo();
        prescriptionCenterJztClaimNoCheck:
        {
            if (this$prescriptionCenterJztClaimNo == null) {
                if (other$prescriptionCenterJztClaimNo == null) {
                    break prescriptionCenterJztClaimNoCheck;
                }
            } else if (this$prescriptionCenterJztClaimNo.equals(other$prescriptionCenterJztClaimNo)) {
                break prescriptionCenterJztClaimNoCheck;
            }
            return false;
        }
        // The last field needs no labelled block, because its outcome is the method's result: a
        // match returns true and a mismatch falls through to return false.
        final Object this$pharmacistsSignStatus = this.getPharmacistsSignStatus();
        final Object other$pharmacistsSignStatus = other.getPharmacistsSignStatus();
        // Both values null means every field has matched, so the objects are equal.
        if (this$pharmacistsSignStatus == null) {
            if (other$pharmacistsSignStatus == null) {
                return true;
            }
        } else if (this$pharmacistsSignStatus.equals(other$pharmacistsSignStatus)) {
            return true;
        }
        // Exactly one side is null or the values differ; this is the only mismatch left to handle.
        return false;
    }

    /**
     * equals calls this hook on the other object. It returns true for this class and for any
     * subclass. A subclass that overrides it to test for its own type stops plain instances from
     * matching it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PrescriptionPo;
    }

    /**
     * This combines every field in the same order as equals, so equal objects always get equal
     * hash codes. Each step multiplies the running result by 59 and adds the field's share. Java
     * int arithmetic wraps around silently, so the result can be negative.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The result starts at 1 so that a leading null still moves it. With jztClaimNo null, the
        // first step gives 1*59+43 = 102.
        int result = 1;
        final Object $jztClaimNo = this.getJztClaimNo();
        // A null reference adds 43, and a non-null one adds its own hashCode; String hash codes
        // depend only on the characters.
        result = result * 59 + (($jztClaimNo == null) ? 43 : $jztClaimNo.hashCode());
        final Object $auditNo = this.getAuditNo();
        // Continuing the example, a null auditNo turns 102 into 102*59+43 = 6061.
        result = result * 59 + (($auditNo == null) ? 43 : $auditNo.hashCode());
        final Object $prescriptionNo = this.getPrescriptionNo();
        result = result * 59 + (($prescriptionNo == null) ? 43 : $prescriptionNo.hashCode());
        final Object $prescriptionTime = this.getPrescriptionTime();
        result = result * 59 + (($prescriptionTime == null) ? 43 : $prescriptionTime.hashCode());
        // An int field is added as it is, with no mapping: a status of 5 adds 5 and a status of 0
        // adds 0. A null String, by contrast, adds 43.
        result = result * 59 + this.getPrescription();
        final Object $hosCode = this.getHosCode();
        result = result * 59 + (($hosCode == null) ? 43 : $hosCode.hashCode());
        final Object $hosName = this.getHosName();
        result = result * 59 + (($hosName == null) ? 43 : $hosName.hashCode());
        final Object $deptCode = this.getDeptCode();
        result = result * 59 + (($deptCode == null) ? 43 : $deptCode.hashCode());
        final Object $deptName = this.getDeptName();
        result = result * 59 + (($deptName == null) ? 43 : $deptName.hashCode());
        final Object $doctorCode = this.getDoctorCode();
        result = result * 59 + (($doctorCode == null) ? 43 : $doctorCode.hashCode());
        final Object $doctorName = this.getDoctorName();
        result = result * 59 + (($doctorName == null) ? 43 : $doctorName.hashCode());
        final Object $doctorTitle = this.getDoctorTitle();
        result = result * 59 + (($doctorTitle == null) ? 43 : $doctorTitle.hashCode());
        final Object $receiveSection = this.getReceiveSection();
        result = result * 59 + (($receiveSection == null) ? 43 : $receiveSection.hashCode());
        final Object $doctorUniqueId = this.getDoctorUniqueId();
        result = result * 59 + (($doctorUniqueId == null) ? 43 : $doctorUniqueId.hashCode());
        final Object $doctorImage = this.getDoctorImage();
        result = result * 59 + (($doctorImage == null) ? 43 : $doctorImage.hashCode());
        final Object $doctorClassify = this.getDoctorClassify();
        result = result * 59 + (($doctorClassify == null) ? 43 : $doctorClassify.hashCode());
        final Object $clientCardCode = this.getClientCardCode();
        result = result * 59 + (($clientCardCode == null) ? 43 : $clientCardCode.hashCode());
        final Object $patientIDNumber = this.getPatientIDNumber();
        result = result * 59 + (($patientIDNumber == null) ? 43 : $patientIDNumber.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * 59 + (($patientName == null) ? 43 : $patientName.hashCode());
        final Object $patientGender = this.getPatientGender();
        result = result * 59 + (($patientGender == null) ? 43 : $patientGender.hashCode());
        final Object $birthday = this.getBirthday();
        result = result * 59 + (($birthday == null) ? 43 : $birthday.hashCode());
        final Object $age = this.getAge();
        result = result * 59 + (($age == null) ? 43 : $age.hashCode());
        final Object $allergyInformation = this.getAllergyInformation();
        result = result * 59 + (($allergyInformation == null) ? 43 : $allergyInformation.hashCode());
        final Object $allergyInformationCode = this.getAllergyInformationCode();
        result = result * 59 + (($allergyInformationCode == null) ? 43 : $allergyInformationCode.hashCode());
        final Object $allergyInformationType = this.getAllergyInformationType();
        result = result * 59 + (($allergyInformationType == null) ? 43 : $allergyInformationType.hashCode());
        final Object $allergyInformationCodePlat = this.getAllergyInformationCodePlat();
        result = result * 59 + (($allergyInformationCodePlat == null) ? 43 : $allergyInformationCodePlat.hashCode());
        final Object $allergyInformationPlat = this.getAllergyInformationPlat();
        result = result * 59 + (($allergyInformationPlat == null) ? 43 : $allergyInformationPlat.hashCode());
        final Object $humanClasses = this.getHumanClasses();
        result = result * 59 + (($humanClasses == null) ? 43 : $humanClasses.hashCode());
        final Object $humanClassesPlat = this.getHumanClassesPlat();
        result = result * 59 + (($humanClassesPlat == null) ? 43 : $humanClassesPlat.hashCode());
        final Object $pharmacistDeptCode = this.getPharmacistDeptCode();
        result = result * 59 + (($pharmacistDeptCode == null) ? 43 : $pharmacistDeptCode.hashCode());
        final Object $pharmacistDeptName = this.getPharmacistDeptName();
        result = result * 59 + (($pharmacistDeptName == null) ? 43 : $pharmacistDeptName.hashCode());
        final Object $pharmacyCode = this.getPharmacyCode();
        result = result * 59 + (($pharmacyCode == null) ? 43 : $pharmacyCode.hashCode());
        final Object $pharmacyName = this.getPharmacyName();
        result = result * 59 + (($pharmacyName == null) ? 43 : $pharmacyName.hashCode());
        final Object $pharmacistCode = this.getPharmacistCode();
        result = result * 59 + (($pharmacistCode == null) ? 43 : $pharmacistCode.hashCode());
        final Object $pharmacistName = this.getPharmacistName();
        result = result * 59 + (($pharmacistName == null) ? 43 : $pharmacistName.hashCode());
        final Object $pharmacistUniqueId = this.getPharmacistUniqueId();
        result = result * 59 + (($pharmacistUniqueId == null) ? 43 : $pharmacistUniqueId.hashCode());
        final Object $pharmacistImage = this.getPharmacistImage();
        result = result * 59 + (($pharmacistImage == null) ? 43 : $pharmacistImage.hashCode());
        final Object $pharmacistExamMemo = this.getPharmacistExamMemo();
        result = result * 59 + (($pharmacistExamMemo == null) ? 43 : $pharmacistExamMemo.hashCode());
        final Object $pharmacistExamTime = this.getPharmacistExamTime();
        result = result * 59 + (($pharmacistExamTime == null) ? 43 : $pharmacistExamTime.hashCode());
        final Object $dispensingPharmacistCode = this.getDispensingPharmacistCode();
        result = result * 59 + (($dispensingPharmacistCode == null) ? 43 : $dispensingPharmacistCode.hashCode());
        final Object $dispensingPharmacistName = this.getDispensingPharmacistName();
        result = result * 59 + (($dispensingPharmacistName == null) ? 43 : $dispensingPharmacistName.hashCode());
        final Object $dispensingTime = this.getDispensingTime();
        result = result * 59 + (($dispensingTime == null) ? 43 : $dispensingTime.hashCode());
        final Object $dispensemeDicineCode = this.getDispensemeDicineCode();
        result = result * 59 + (($dispensemeDicineCode == null) ? 43 : $dispensemeDicineCode.hashCode());
        final Object $dispensemeDicineName = this.getDispensemeDicineName();
        result = result * 59 + (($dispensemeDicineName == null) ? 43 : $dispensemeDicineName.hashCode());
        final Object $dispensemeDicineTime = this.getDispensemeDicineTime();
        result = result * 59 + (($dispensemeDicineTime == null) ? 43 : $dispensemeDicineTime.hashCode());
        final Object $readType = this.getReadType();
        result = result * 59 + (($readType == null) ? 43 : $readType.hashCode());
        // The engine selector is added as a raw int, in the same position it holds in equals.
        result = result * 59 + this.getAuditType();
        final Object $totalPrice = this.getTotalPrice();
        // BigDecimal.hashCode depends on scale, in line with its equals, so 12.5 and 12.50 usually
        // hash differently.
        result = result * 59 + (($totalPrice == null) ? 43 : $totalPrice.hashCode());
        final Object $diagnosisInfo = this.getDiagnosisInfo();
        result = result * 59 + (($diagnosisInfo == null) ? 43 : $diagnosisInfo.hashCode());
        final Object $diagnosisInfoCode = this.getDiagnosisInfoCode();
        result = result * 59 + (($diagnosisInfoCode == null) ? 43 : $diagnosisInfoCode.hashCode());
        final Object $diagnosisInfoPlat = this.getDiagnosisInfoPlat();
        result = result * 59 + (($diagnosisInfoPlat == null) ? 43 : $diagnosisInfoPlat.hashCode());
        final Object $diagnosisInfoCodePlat = this.getDiagnosisInfoCodePlat();
        result = result * 59 + (($diagnosisInfoCodePlat == null) ? 43 : $diagnosisInfoCodePlat.hashCode());
        final Object $actionMsg = this.getActionMsg();
        result = result * 59 + (($actionMsg == null) ? 43 : $actionMsg.hashCode());
        result = result * 59 + this.getAntiBacterCount();
        final Object $prescriptionSource = this.getPrescriptionSource();
        result = result * 59 + (($prescriptionSource == null) ? 43 : $prescriptionSource.hashCode());
        final Object $lockPharmacistId = this.getLockPharmacistId();
        result = result * 59 + (($lockPharmacistId == null) ? 43 : $lockPharmacistId.hashCode());
        final Object $lockPharmacistName = this.getLockPharmacistName();
        result = result * 59 + (($lockPharmacistName == null) ? 43 : $lockPharmacistName.hashCode());
        // Booleans add 79 for true and 97 for false. From a running result r, doubleSign true
        // gives r*59+79, and false gives r*59+97.
        result = result * 59 + (this.isDoubleSign() ? 79 : 97);
        result = result * 59 + (this.isIntervene() ? 79 : 97);
        result = result * 59 + (this.isAlert() ? 79 : 97);
        result = result * 59 + (this.isPharmacistChallenge() ? 79 : 97);
        result = result * 59 + (this.isPharmacistIntervene() ? 79 : 97);
        result = result * 59 + (this.isIntercept() ? 79 : 97);
        result = result * 59 + this.getPharmacistCheckResult();
        result = result * 59 + this.getPharmacistCheckMode();
        final Object $actionCode = this.getActionCode();
        result = result * 59 + (($actionCode == null) ? 43 : $actionCode.hashCode());
        // circulate uses the same 79/97 encoding as the other boolean flags.
        result = result * 59 + (this.isCirculate() ? 79 : 97);
        final Object $sysWarnCategories = this.getSysWarnCategories();
        result = result * 59 + (($sysWarnCategories == null) ? 43 : $sysWarnCategories.hashCode());
        result = result * 59 + this.getCheckState();
        final Object $sourcePrescriptionNo = this.getSourcePrescriptionNo();
        result = result * 59 + (($sourcePrescriptionNo == null) ? 43 : $sourcePrescriptionNo.hashCode());
        final Object $sourceJZTClaimNo = this.getSourceJZTClaimNo();
        result = result * 59 + (($sourceJZTClaimNo == null) ? 43 : $sourceJZTClaimNo.hashCode());
        result = result * 59 + this.getUpdateType();
        final Object $beginDate = this.getBeginDate();
        // Date.hashCode is derived from the millisecond value, so equal dates give equal
        // contributions here.
        result = result * 59 + (($beginDate == null) ? 43 : $beginDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * 59 + (($endDate == null) ? 43 : $endDate.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * 59 + (($patientId == null) ? 43 : $patientId.hashCode());
        final Object $caseNumber = this.getCaseNumber();
        result = result * 59 + (($caseNumber == null) ? 43 : $caseNumber.hashCode());
        result = result * 59 + this.getPrescriptionType();
        result = result * 59 + this.getChronicDiseaseFlag();
        final Object $prescriptionImageUrl = this.getPrescriptionImageUrl();
        result = result * 59 + (($prescriptionImageUrl == null) ? 43 : $prescriptionImageUrl.hashCode());
        final Object $examineHosCode = this.getExamineHosCode();
        result = result * 59 + (($examineHosCode == null) ? 43 : $examineHosCode.hashCode());
        final Object $examineHosName = this.getExamineHosName();
        result = result * 59 + (($examineHosName == null) ? 43 : $examineHosName.hashCode());
        final Object $preApplyCode = this.getPreApplyCode();
        result = result * 59 + (($preApplyCode == null) ? 43 : $preApplyCode.hashCode());
        final Object $preApplyName = this.getPreApplyName();
        result = result * 59 + (($preApplyName == null) ? 43 : $preApplyName.hashCode());
        final Object $businesschannelId = this.getBusinesschannelId();
        result = result * 59 + (($businesschannelId == null) ? 43 : $businesschannelId.hashCode());
        final Object $businesschannel = this.getBusinesschannel();
        result = result * 59 + (($businesschannel == null) ? 43 : $businesschannel.hashCode());
        final Object $historyPrescription = this.getHistoryPrescription();
        // Boolean.hashCode is 1231 for true and 1237 for false, and a null value adds 43 instead.
        result = result * 59 + (($historyPrescription == null) ? 43 : $historyPrescription.hashCode());
        final Object $presTeams = this.getPresTeams();
        result = result * 59 + (($presTeams == null) ? 43 : $presTeams.hashCode());
        final Object $weight = this.getWeight();
        result = result * 59 + (($weight == null) ? 43 : $weight.hashCode());
        final Object $height = this.getHeight();
        result = result * 59 + (($height == null) ? 43 : $height.hashCode());
        final Object $createTime = this.getCreateTime();
        // The hash changes whenever createTime is set, so an object must not be re-stamped while
        // it sits in a hash-based collection.
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        final Object $lastmodifiedTime = this.getLastmodifiedTime();
        result = result * 59 + (($lastmodifiedTime == null) ? 43 : $lastmodifiedTime.hashCode());
        final Object $patientSurface = this.getPatientSurface();
        result = result * 59 + (($patientSurface == null) ? 43 : $patientSurface.hashCode());
        final Object $gestationalCycle = this.getGestationalCycle();
        result = result * 59 + (($gestationalCycle == null) ? 43 : $gestationalCycle.hashCode());
        final Object $lactation = this.getLactation();
        // A null lactation adds 43, keeping it apart from false, which adds 1237.
        result = result * 59 + (($lactation == null) ? 43 : $lactation.hashCode());
        final Object $liverFunctionLevel = this.getLiverFunctionLevel();
        // Integer.hashCode equals the value itself, so a liver function level of 2 adds 2.
        result = result * 59 + (($liverFunctionLevel == null) ? 43 : $liverFunctionLevel.hashCode());
        final Object $presType = this.getPresType();
        result = result * 59 + (($presType == null) ? 43 : $presType.hashCode());
        final Object $pharmacistPrescriptionRuleId = this.getPharmacistPrescriptionRuleId();
        result = result * 59 + (($pharmacistPrescriptionRuleId == null) ? 43 : $pharmacistPrescriptionRuleId.hashCode());
        final Object $prescriptionCenterJztClaimNo = this.getPrescriptionCenterJztClaimNo();
        result = result * 59 + (($prescriptionCenterJztClaimNo == null) ? 43 : $prescriptionCenterJztClaimNo.hashCode());
        final Object $pharmacistsSignStatus = this.getPharmacistsSignStatus();
        result = result * 59 + (($pharmacistsSignStatus == null) ? 43 : $pharmacistsSignStatus.hashCode());
        // The value may be negative after overflow, and because all fields feed into it, it
        // changes with any setter call.
        return result;
    }

    @Override
    public String toString() {
        // String concatenation turns null into the word null, so no getter result needs a null
        // check. The last label is the capitalised PharmacistsSignStatus, while every other label
        // uses the lower-case field name.
        return ("PrescriptionPo(jztClaimNo=" + this.getJztClaimNo() + ", auditNo=" + this.getAuditNo()
                + ", prescriptionNo=" + this.getPrescriptionNo() + ", prescriptionTime=" + this.getPrescriptionTime()
                + ", prescription=" + this.getPrescription() + ", hosCode=" + this.getHosCode() + ", hosName="
                + this.getHosName() + ", deptCode=" + this.getDeptCode() + ", deptName=" + this.getDeptName()
                + ", doctorCode=" + this.getDoctorCode() + ", doctorName=" + this.getDoctorName() + ", doctorTitle="
                + this.getDoctorTitle() + ", receiveSection=" + this.getReceiveSection() + ", doctorUniqueId="
                + this.getDoctorUniqueId() + ", doctorImage=" + this.getDoctorImage() + ", doctorClassify="
                + this.getDoctorClassify() + ", clientCardCode=" + this.getClientCardCode() + ", patientIDNumber="
                + this.getPatientIDNumber() + ", patientName=" + this.getPatientName() + ", patientGender="
                + this.getPatientGender() + ", birthday=" + this.getBirthday() + ", age=" + this.getAge()
                + ", allergyInformation=" + this.getAllergyInformation() + ", allergyInformationCode="
                + this.getAllergyInformationCode() + ", allergyInformationType=" + this.getAllergyInformationType()
                + ", allergyInformationCodePlat=" + this.getAllergyInformationCodePlat() + ", allergyInformationPlat="
                + this.getAllergyInformationPlat() + ", humanClasses=" + this.getHumanClasses() + ", humanClassesPlat="
                + this.getHumanClassesPlat() + ", pharmacistDeptCode=" + this.getPharmacistDeptCode()
                + ", pharmacistDeptName=" + this.getPharmacistDeptName() + ", pharmacyCode=" + this.getPharmacyCode()
                + ", pharmacyName=" + this.getPharmacyName() + ", pharmacistCode=" + this.getPharmacistCode()
                + ", pharmacistName=" + this.getPharmacistName() + ", pharmacistUniqueId="
                + this.getPharmacistUniqueId() + ", pharmacistImage=" + this.getPharmacistImage()
                + ", pharmacistExamMemo=" + this.getPharmacistExamMemo() + ", pharmacistExamTime="
                + this.getPharmacistExamTime() + ", dispensingPharmacistCode=" + this.getDispensingPharmacistCode()
                + ", dispensingPharmacistName=" + this.getDispensingPharmacistName() + ", dispensingTime="
                + this.getDispensingTime() + ", dispensemeDicineCode=" + this.getDispensemeDicineCode()
                + ", dispensemeDicineName=" + this.getDispensemeDicineName() + ", dispensemeDicineTime="
                + this.getDispensemeDicineTime() + ", readType=" + this.getReadType() + ", auditType="
                + this.getAuditType() + ", totalPrice=" + this.getTotalPrice() + ", diagnosisInfo="
                + this.getDiagnosisInfo() + ", diagnosisInfoCode=" + this.getDiagnosisInfoCode()
                + ", diagnosisInfoPlat=" + this.getDiagnosisInfoPlat() + ", diagnosisInfoCodePlat="
                + this.getDiagnosisInfoCodePlat() + ", actionMsg=" + this.getActionMsg() + ", antiBacterCount="
                + this.getAntiBacterCount() + ", prescriptionSource=" + this.getPrescriptionSource()
                + ", lockPharmacistId=" + this.getLockPharmacistId() + ", lockPharmacistName="
                + this.getLockPharmacistName() + ", doubleSign=" + this.isDoubleSign() + ", intervene="
                + this.isIntervene() + ", alert=" + this.isAlert() + ", pharmacistChallenge="
                + this.isPharmacistChallenge() + ", pharmacistIntervene=" + this.isPharmacistIntervene()
                + ", intercept=" + this.isIntercept() + ", pharmacistCheckResult=" + this.getPharmacistCheckResult()
                + ", pharmacistCheckMode=" + this.getPharmacistCheckMode() + ", actionCode=" + this.getActionCode()
                + ", circulate=" + this.isCirculate() + ", sysWarnCategories=" + this.getSysWarnCategories()
                + ", checkState=" + this.getCheckState() + ", sourcePrescriptionNo=" + this.getSourcePrescriptionNo()
                + ", sourceJZTClaimNo=" + this.getSourceJZTClaimNo() + ", updateType=" + this.getUpdateType()
                + ", beginDate=" + this.getBeginDate() + ", endDate=" + this.getEndDate() + ", patientId="
                + this.getPatientId() + ", caseNumber=" + this.getCaseNumber() + ", prescriptionType="
                + this.getPrescriptionType() + ", chronicDiseaseFlag=" + this.getChronicDiseaseFlag()
                + ", prescriptionImageUrl=" + this.getPrescriptionImageUrl() + ", examineHosCode="
                + this.getExamineHosCode() + ", examineHosName=" + this.getExamineHosName() + ", preApplyCode="
                + this.getPreApplyCode() + ", preApplyName=" + this.getPreApplyName() + ", businesschannelId="
                + this.getBusinesschannelId() + ", businesschannel=" + this.getBusinesschannel()
                + ", historyPrescription=" + this.getHistoryPrescription() + ", presTeams=" + this.getPresTeams()
                + ", weight=" + this.getWeight() + ", height=" + this.getHeight() + ", createTime="
                + this.getCreateTime() + ", lastmodifiedTime=" + this.getLastmodifiedTime() + ", patientSurface="
                + this.getPatientSurface() + ", gestationalCycle=" + this.getGestationalCycle() + ", lactation="
                + this.getLactation() + ", liverFunctionLevel=" + this.getLiverFunctionLevel() + ", presType="
                + this.getPresType() + ", pharmacistPrescriptionRuleId=" + this.getPharmacistPrescriptionRuleId()
                + ", prescriptionCenterJztClaimNo=" + this.getPrescriptionCenterJztClaimNo()
                + ", PharmacistsSignStatus=" + this.getPharmacistsSignStatus() + ")");
    }

}
