/*
 * Maps one row of the prescription_center_prescription_info table through MyBatis-Plus and also
 * serves as its Swagger model. Each row holds a prescription's patient, hospital, doctor and
 * pharmacist sign-off, payment and order state, and herbal decoction details. The class extends
 * PrescriptionInfo and declares its own copy of each field. Its setters store into these fields
 * and return PrescriptionInfoFull, so chained calls stay typed to the subclass; those marked
 * @Override also catch calls made through a PrescriptionInfo reference. Lombok's @Data supplies
 * getters and toString, while @EqualsAndHashCode(callSuper = false) compares only fields declared
 * here. No method reads another field, so calls need no particular order.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>PrescriptionInfo对象</p>
 *
 */
@TableName("prescription_center_prescription_info")
@ApiModel(value = "PrescriptionInfo对象", description = "PrescriptionInfo对象")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PrescriptionInfoFull extends PrescriptionInfo {

    /**
     * Fixed so a serialized instance keeps the same stream version across recompiles instead of
     * relying on a value the JVM computes from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment, so a new record is inserted
     * with id null and MyBatis-Plus writes the generated value back into this field after the
     * insert.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "平台的统一处方编号")
    @TableField("jzt_claim_no")
    private String jztClaimNo;

    @ApiModelProperty(value = "处方编号")
    private String prescriptionNo;

    @ApiModelProperty(value = "应用")
    private String application;

    @ApiModelProperty(value = "渠道id")
    private String channelId;

    @ApiModelProperty(value = "应用编id")
    private String applicationId;
    /**
     * Held as text, so code must compare against "30" or "40" as strings; nothing in this class
     * applies the described default of 30, so a new instance starts with null here.
     */
    @ApiModelProperty(value = "30院内 40外延 ，默认30  外流处方标识")
    private String inHospital;

    @ApiModelProperty(value = "渠道")
    private String channel;

    @ApiModelProperty(value = "处方图片地址")
    private String prescriptionImageUrl;

    @ApiModelProperty(value = "处方来源")
    private String prescriptionSource;

    /**
     * Integer code with no default, so unboxing it on a record where it was never set, as in
     * prescriptionType == 0, throws NullPointerException.
     */
    @ApiModelProperty(value = "处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
    private Integer prescriptionType;

    @ApiModelProperty(value = "处方系统类别（1 西药方，2 中成药方，3 中草药方）")
    private Integer prescriptionSystemType;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdNumber;

    /**
     * Kept as a String rather than a Date, so the yyyy-MM-dd shape is not enforced here and an
     * unparseable value is stored exactly as given.
     */
    @ApiModelProperty(value = "患者出生日期（yyyy-MM-dd）")
    private String birthday;

    @ApiModelProperty(value = "监护人身份证号")
    private String guarderIdNumber;

    @ApiModelProperty(value = "监护人姓名")
    private String guarderName;

    @ApiModelProperty(value = "患者性别")
    private String patientGender;

    /**
     * Read together with ageUnit: age "6" with unit "M" stands for six months, while "6" with no
     * unit reads as six years by the described default; both are plain strings and nothing here
     * checks that age is numeric.
     */
    @ApiModelProperty(value = "患者年龄（数值，如28）")
    private String age;

    @ApiModelProperty(value = " 天（D） 月(M) 岁(Y) ，缺省是岁")
    private String ageUnit;

    @ApiModelProperty(value = "身高")
    private String height;

    @ApiModelProperty(value = "体重")
    private String weight;

    @ApiModelProperty(value = "医院编码")
    private String hosCode;

    @ApiModelProperty(value = "医院名称")
    private String hosName;

    @ApiModelProperty(value = "科室编码")
    private String deptCode;

    @ApiModelProperty(value = "科室名称")
    private String deptName;

    /**
     * Stored as free text; the hours unit exists only in the description, and no conversion or
     * parsing happens in this class.
     */
    @ApiModelProperty(value = "处方时间 单位h")
    private String prescriptionTime;

    /**
     * Integer status code, separate from pharmacistCheckResult, which uses its own string codes;
     * the two are set by independent calls and nothing here keeps them consistent.
     */
    @ApiModelProperty(value = "处方状态（0.已预审,1.待审核, 2.质疑中, 3.未通过, 4, 已作废,5.已通过）")
    private Integer prescriptionStatus;

    @ApiModelProperty(value = "患者就诊卡号")
    private String clientCardCode;

    @ApiModelProperty(value = "患者所属人群")
    private String humanClasses;

    @ApiModelProperty(value = "人群编码")
    private String humanClassesCode;

    @ApiModelProperty(value = "患者过敏史")
    private String allergyInformation;

    @ApiModelProperty(value = "过敏类型")
    private String allergyInformationType;

    @ApiModelProperty(value = "过敏编码")
    private String allergyInformationCode;

    @ApiModelProperty(value = "医生签名凭证")
    private String doctorUniqueId;

    /**
     * The code and its message in actionMsg are set by separate setters, so a caller that updates
     * one must update the other to keep them matching.
     */
    @ApiModelProperty(value = "系统审方结果编码")
    private String actionCode;

    @ApiModelProperty(value = "审方结果',（通过，禁用，慎用，提示，暂无结果，服务调用失败")
    private String actionMsg;

    @ApiModelProperty(value = "药师审方结果 药师审方结果 0:未审1质疑2通过3拒绝'")
    private String pharmacistCheckResult;

    @ApiModelProperty(value = "药师处方审核备注")
    private String pharmacistExamMemo;

    @ApiModelProperty(value = "处方备注信息")
    private String prescriptionNote;

    @ApiModelProperty(value = "处方有效时间\t")
    private String prescriptionEffectiveTime;

    @ApiModelProperty(value = "医生编码")
    private String doctorCode;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;

    @ApiModelProperty(value = "开方医生签名图片")
    private String doctorImage;

    @ApiModelProperty(value = "审方药师编码")
    private String pharmacistCode;

    @ApiModelProperty(value = "审方药师名称")
    private String pharmacistName;

    /**
     * Explicit column mapping, as for jztClaimNo; the neighbouring dispensemeDicineName and
     * dispensemeDicineImage fields rely on MyBatis-Plus's default camel-case to underscore mapping
     * instead.
     */
    @ApiModelProperty(value = "配药药师名字(调配编码)")
    @TableField("dispenseme_dicine_code")
    private String dispensemeDicineCode;

    @ApiModelProperty(value = "配药药师名字(调配药师)")
    private String dispensemeDicineName;

    @ApiModelProperty(value = "配药药师名字(调配药师)签名图片")
    private String dispensemeDicineImage;

    @ApiModelProperty(value = "药师签名图片")
    private String pharmacistImage;

    @ApiModelProperty(value = "发药药师Code(复核药师)")
    private String dispensingPharmacistCode;

    @ApiModelProperty(value = "发药药师名字(复核药师)")
    private String dispensingPharmacistName;

    @ApiModelProperty(value = "发药药师名字签名图片\t")
    private String dispensingPharmacistImage;

    @ApiModelProperty(value = "核对药师名字\t")
    private String checkPharmacistName;

    @ApiModelProperty(value = "核对药师编码\t")
    private String checkPharmacistCode;

    @ApiModelProperty(value = "核对药师签名图片\t")
    private String checkPharmacistImage;

    @ApiModelProperty(value = "患者手机号码")
    private String phone;

    @ApiModelProperty(value = "存入处方渠道")
    private String bussinessChannel;

    @ApiModelProperty(value = "存入处方渠道id")
    private String bussinessChannelId;

    @ApiModelProperty(value = "监护人手机号码")
    private String guardianPhone;

    /**
     * BigDecimal keeps the total exact, and the setter stores whatever scale it receives, so 12.5
     * and 12.50 are kept as passed and BigDecimal.equals, used by the generated equals, treats
     * those two as different.
     */
    @ApiModelProperty(value = "处方总价格")
    private BigDecimal totalPrice;

    @ApiModelProperty(value = "缴费状态（待缴费0，已缴费1，已过期2）")
    private String paymentStatus;

    /**
     * Integer 0/1 flag, held apart from doctorDoubleSignatureUrl; setting one does not set or
     * check the other.
     */
    @ApiModelProperty(value = "是否双签提交（0否 1是）")
    private Integer doubleSign;

    @ApiModelProperty(value = "购药有效状态（有效1，失效0 2作废）")
    private String validState;

    @ApiModelProperty(value = "处方订单状态（未创建订单0，已创建订单1，订单已取消2）")
    private String orderState;

    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * Initialized when the object is constructed, so a fresh instance already carries a non-null
     * create time; loading a row or calling setCreateTime replaces it, and setCreateTime(null)
     * clears it.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime = new Date();

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * Starts as "1", so a new instance is flagged as encrypted unless set otherwise; this class
     * holds only the flag and transforms no field value.
     */
    @ApiModelProperty(value = "加密标识,0未加密,1已加密")
    private String isEncrypt = "1";

    /**
     * Integer origin marker kept apart from prescriptionSource, which is a separate string;
     * nothing here derives one from the other.
     */
    @ApiModelProperty(value = "0-第三方生成的处方 1-处方中心生成的处方")
    private Integer prescriptionDataSource;

    @ApiModelProperty(value = "双签签名url")
    private String doctorDoubleSignatureUrl;
    /**
     * 中药煎服信息备注
     */
    private String notesOnSpecialDecoctionUsage;
    /**
     * 中药处方中草药味数
     */
    private Integer quantityOfChineseHerbalMedicinePrescription;
    /**
     * 中药服用方法编码
     */
    private String chineseMedicineUsageCode;
    /**
     * 中药服用方法
     */
    private String chineseMedicineUsageName;
    /**
     * 中草药 服药间隔
     */
    private Integer traditionalChineseMedicineDosageInterval;
    /**
     * 中药 剂数
     */
    private Integer traditionalChineseMedicineDosageJi;
    /**
     * 中药服用频率
     */
    private String frequencyOfChinesePrescription;
    /**
     * 中药服用频率编号
     */
    private String frequencyOfChinesePrescriptionCode;
    /**
     * 诊断信息
     */
    private String diagnosisInfoCode;
    /**
     * 处方创建时间
     */
    private String prescriptionCreateTime;
    /**
     * 配药
     */
    private String dispensemeDicineImageOrigin;
    /**
     * 发药
     */
    private String dispensingPharmacistImageOrigin;
    /**
     * 医生
     */
    private String doctorImageOrigin;
    /**
     * 药师
     */
    private String pharmacistImageOrigin;
    /**
     * 处方图片
     */
    private String prescriptionImageUrlOrigin;
    /**
     * 核对药师
     */
    private String checkPharmacistImageOrigin;
    /**
     * Integer flag, 1 or 0 by its description; null means not given, so a check such as
     * isPregnancy == 1 on an unset value throws NullPointerException when unboxing.
     */
    @ApiModelProperty(value = "是否妊娠,1-是 0 否")
    private Integer isPregnancy;
    /**
     * Typed as Date, unlike prescriptionTime and prescriptionCreateTime, which are kept as
     * strings, so code copying between these must convert explicitly.
     */
    @ApiModelProperty(value = "核对时间")
    private Date checkPharmacistTime;
    @ApiModelProperty(value = "配药时间")
    private Date dispensemeTime;
    @ApiModelProperty(value = "煎药人编码")
    private String decoctionManCode;
    @ApiModelProperty(value = "煎药人姓名")
    private String decoctionManName;
    @ApiModelProperty(value = "煎药人签名图片URL")
    private String decoctionManSignImgUrl;
    @ApiModelProperty(value = "煎药时间")
    private Date decoctionTime;
    @ApiModelProperty(value = "发药时间")
    private Date dispensingTime;
    @ApiModelProperty(value = "审方时间")
    private Date reviewPrescritptionTime;
    /**
     * Free text; the listed options are only a description and nothing here restricts the value to
     * them.
     */
    @ApiModelProperty(value = "煎药要求（如代配/代煎/膏方/浓汤/打粉/水丸/小蜜丸/大蜜丸/水蜜丸/浓缩水丸/农缩蜜丸/茶包/散剂）")
    private String decoctionRequirements;
    /**
     * The plan is a numeric code held as a String, so match on "21" rather than 21; the listed
     * codes are not contiguous, jumping from 6 to 20 and from 22 to 36.
     */
    @ApiModelProperty(value = "煎药方案 1 微压（密闭）解表（15min）2 微压（密闭）汤药（25min）3 微压（密闭）补药（40min）4 常压解表（10min,10min）5 常压汤药（20min,15min）6 常压补药（25min,20min）20 先煎解表（10min,10min,10min）21 先煎汤药（10min,20min,15min）22 先煎补药（10min,25min,20min）36 后下解表（10min(3:7),10min）37 后下汤药（20min(13:7),15min）38 后下补药（25min(18:7),20min））")
    private String decoctionPlan;
    @ApiModelProperty(value = "煎药次数（如一煎，二煎，三煎）")
    private String decoctionTimes;
    @ApiModelProperty(value = "使用类型（如内用，外用，灌肠，滴鼻）")
    private String decoctionUsedType;
    /**
     * Millilitres per pack; together with decoctionOneDosePackages it gives one dose's volume, for
     * example 200 ml per pack and 2 packs per dose make 400 ml, though this class only stores the
     * two numbers.
     */
    @ApiModelProperty(value = "每包装量(单位为ml）")
    private Integer decoctionPackagingUnit;
    @ApiModelProperty(value = "一剂/贴包数")
    private Integer decoctionOneDosePackages;

    /**
     * Overrides the parent setter with a covariant return type, so new
     * PrescriptionInfoFull().setId(1L).setPrescriptionNo("A1") stays typed as
     * PrescriptionInfoFull; the value lands in this class's field, which the Lombok getter here
     * reads.
     */
    @Override
    public PrescriptionInfoFull setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * No trimming or format check; a null or blank claim number is stored as given.
     */
    @Override
    public PrescriptionInfoFull setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
        return this;
    }

    @Override
    public PrescriptionInfoFull setApplication(String application) {
        this.application = application;
        return this;
    }

    @Override
    public PrescriptionInfoFull setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    @Override
    public PrescriptionInfoFull setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        return this;
    }

    /**
     * Any string is accepted, including values other than "30" or "40".
     */
    @Override
    public PrescriptionInfoFull setInHospital(String inHospital) {
        this.inHospital = inHospital;
        return this;
    }

    @Override
    public PrescriptionInfoFull setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPrescriptionImageUrl(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPrescriptionSource(String prescriptionSource) {
        this.prescriptionSource = prescriptionSource;
        return this;
    }

    /**
     * Accepts any Integer or null; the 0 to 4 range in the field description is not enforced.
     */
    @Override
    public PrescriptionInfoFull setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPrescriptionSystemType(Integer prescriptionSystemType) {
        this.prescriptionSystemType = prescriptionSystemType;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPatientName(String patientName) {
        this.patientName = patientName;
        return this;
    }

    /**
     * Stores the number exactly as passed; nothing in this class masks, validates or transforms
     * it.
     */
    @Override
    public PrescriptionInfoFull setPatientIdNumber(String patientIdNumber) {
        this.patientIdNumber = patientIdNumber;
        return this;
    }

    @Override
    public PrescriptionInfoFull setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    @Override
    public PrescriptionInfoFull setGuarderIdNumber(String guarderIdNumber) {
        this.guarderIdNumber = guarderIdNumber;
        return this;
    }

    @Override
    public PrescriptionInfoFull setGuarderName(String guarderName) {
        this.guarderName = guarderName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPatientGender(String patientGender) {
        this.patientGender = patientGender;
        return this;
    }

    /**
     * Takes the age as text without checking it is numeric or consistent with birthday.
     */
    @Override
    public PrescriptionInfoFull setAge(String age) {
        this.age = age;
        return this;
    }

    @Override
    public PrescriptionInfoFull setAgeUnit(String ageUnit) {
        this.ageUnit = ageUnit;
        return this;
    }

    @Override
    public PrescriptionInfoFull setHeight(String height) {
        this.height = height;
        return this;
    }

    @Override
    public PrescriptionInfoFull setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    @Override
    public PrescriptionInfoFull setHosCode(String hosCode) {
        this.hosCode = hosCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setHosName(String hosName) {
        this.hosName = hosName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDeptCode(String deptCode) {
        this.deptCode = deptCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDeptName(String deptName) {
        this.deptName = deptName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPrescriptionTime(String prescriptionTime) {
        this.prescriptionTime = prescriptionTime;
        return this;
    }

    /**
     * No transition rule is applied, so a status can move from 5 back to 1 through this call; any
     * workflow ordering has to be kept by callers.
     */
    @Override
    public PrescriptionInfoFull setPrescriptionStatus(Integer prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
        return this;
    }

    @Override
    public PrescriptionInfoFull setClientCardCode(String clientCardCode) {
        this.clientCardCode = clientCardCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setHumanClasses(String humanClasses) {
        this.humanClasses = humanClasses;
        return this;
    }

    @Override
    public PrescriptionInfoFull setHumanClassesCode(String humanClassesCode) {
        this.humanClassesCode = humanClassesCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setAllergyInformation(String allergyInformation) {
        this.allergyInformation = allergyInformation;
        return this;
    }

    @Override
    public PrescriptionInfoFull setAllergyInformationType(String allergyInformationType) {
        this.allergyInformationType = allergyInformationType;
        return this;
    }

    @Override
    public PrescriptionInfoFull setAllergyInformationCode(String allergyInformationCode) {
        this.allergyInformationCode = allergyInformationCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDoctorUniqueId(String doctorUniqueId) {
        this.doctorUniqueId = doctorUniqueId;
        return this;
    }

    /**
     * Changes only the code; actionMsg keeps its previous value until setActionMsg is called.
     */
    @Override
    public PrescriptionInfoFull setActionCode(String actionCode) {
        this.actionCode = actionCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setActionMsg(String actionMsg) {
        this.actionMsg = actionMsg;
        return this;
    }

    /**
     * Accepts any string or null; the 0 to 3 codes in the field description are not checked.
     */
    @Override
    public PrescriptionInfoFull setPharmacistCheckResult(String pharmacistCheckResult) {
        this.pharmacistCheckResult = pharmacistCheckResult;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPharmacistExamMemo(String pharmacistExamMemo) {
        this.pharmacistExamMemo = pharmacistExamMemo;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPrescriptionNote(String prescriptionNote) {
        this.prescriptionNote = prescriptionNote;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPrescriptionEffectiveTime(String prescriptionEffectiveTime) {
        this.prescriptionEffectiveTime = prescriptionEffectiveTime;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDoctorName(String doctorName) {
        this.doctorName = doctorName;
        return this;
    }

    /**
     * Writes doctorImage only; doctorImageOrigin is a separate field with its own setter and is
     * not updated here.
     */
    @Override
    public PrescriptionInfoFull setDoctorImage(String doctorImage) {
        this.doctorImage = doctorImage;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPharmacistCode(String pharmacistCode) {
        this.pharmacistCode = pharmacistCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDispensemeDicineCode(String dispensemeDicineCode) {
        this.dispensemeDicineCode = dispensemeDicineCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDispensemeDicineName(String dispensemeDicineName) {
        this.dispensemeDicineName = dispensemeDicineName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDispensemeDicineImage(String dispensemeDicineImage) {
        this.dispensemeDicineImage = dispensemeDicineImage;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPharmacistImage(String pharmacistImage) {
        this.pharmacistImage = pharmacistImage;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDispensingPharmacistCode(String dispensingPharmacistCode) {
        this.dispensingPharmacistCode = dispensingPharmacistCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDispensingPharmacistName(String dispensingPharmacistName) {
        this.dispensingPharmacistName = dispensingPharmacistName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDispensingPharmacistImage(String dispensingPharmacistImage) {
        this.dispensingPharmacistImage = dispensingPharmacistImage;
        return this;
    }

    @Override
    public PrescriptionInfoFull setCheckPharmacistName(String checkPharmacistName) {
        this.checkPharmacistName = checkPharmacistName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setCheckPharmacistCode(String checkPharmacistCode) {
        this.checkPharmacistCode = checkPharmacistCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setCheckPharmacistImage(String checkPharmacistImage) {
        this.checkPharmacistImage = checkPharmacistImage;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public PrescriptionInfoFull setBussinessChannel(String bussinessChannel) {
        this.bussinessChannel = bussinessChannel;
        return this;
    }

    @Override
    public PrescriptionInfoFull setBussinessChannelId(String bussinessChannelId) {
        this.bussinessChannelId = bussinessChannelId;
        return this;
    }

    @Override
    public PrescriptionInfoFull setGuardianPhone(String guardianPhone) {
        this.guardianPhone = guardianPhone;
        return this;
    }

    /**
     * Keeps the reference it is given with no rounding or scale change; null is accepted.
     */
    @Override
    public PrescriptionInfoFull setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
        return this;
    }

    /**
     * Any Integer is stored, not just 0 or 1, and doctorDoubleSignatureUrl is left unchanged.
     */
    @Override
    public PrescriptionInfoFull setDoubleSign(Integer doubleSign) {
        this.doubleSign = doubleSign;
        return this;
    }

    @Override
    public PrescriptionInfoFull setValidState(String validState) {
        this.validState = validState;
        return this;
    }

    @Override
    public PrescriptionInfoFull setOrderState(String orderState) {
        this.orderState = orderState;
        return this;
    }

    @Override
    public PrescriptionInfoFull setIsDelete(String isDelete) {
        this.isDelete = isDelete;
        return this;
    }

    /**
     * Replaces the construction-time default; passing null leaves the field null.
     */
    @Override
    public PrescriptionInfoFull setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }

    @Override
    public PrescriptionInfoFull setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    /**
     * Overwrites the default "1"; the flag changes but no field content is encrypted or decrypted
     * by this call.
     */
    @Override
    public PrescriptionInfoFull setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
        return this;
    }

    /**
     * Accepts any Integer; the 0/1 meaning from the description is not checked.
     */
    @Override
    public PrescriptionInfoFull setPrescriptionDataSource(Integer prescriptionDataSource) {
        this.prescriptionDataSource = prescriptionDataSource;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDoctorDoubleSignatureUrl(String doctorDoubleSignatureUrl) {
        this.doctorDoubleSignatureUrl = doctorDoubleSignatureUrl;
        return this;
    }

    @Override
    public PrescriptionInfoFull setNotesOnSpecialDecoctionUsage(String notesOnSpecialDecoctionUsage) {
        this.notesOnSpecialDecoctionUsage = notesOnSpecialDecoctionUsage;
        return this;
    }

    @Override
    public PrescriptionInfoFull setQuantityOfChineseHerbalMedicinePrescription(Integer quantityOfChineseHerbalMedicinePrescription) {
        this.quantityOfChineseHerbalMedicinePrescription = quantityOfChineseHerbalMedicinePrescription;
        return this;
    }

    @Override
    public PrescriptionInfoFull setChineseMedicineUsageCode(String chineseMedicineUsageCode) {
        this.chineseMedicineUsageCode = chineseMedicineUsageCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setChineseMedicineUsageName(String chineseMedicineUsageName) {
        this.chineseMedicineUsageName = chineseMedicineUsageName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setTraditionalChineseMedicineDosageInterval(Integer traditionalChineseMedicineDosageInterval) {
        this.traditionalChineseMedicineDosageInterval = traditionalChineseMedicineDosageInterval;
        return this;
    }

    @Override
    public PrescriptionInfoFull setTraditionalChineseMedicineDosageJi(Integer traditionalChineseMedicineDosageJi) {
        this.traditionalChineseMedicineDosageJi = traditionalChineseMedicineDosageJi;
        return this;
    }

    @Override
    public PrescriptionInfoFull setFrequencyOfChinesePrescription(String frequencyOfChinesePrescription) {
        this.frequencyOfChinesePrescription = frequencyOfChinesePrescription;
        return this;
    }

    @Override
    public PrescriptionInfoFull setFrequencyOfChinesePrescriptionCode(String frequencyOfChinesePrescriptionCode) {
        this.frequencyOfChinesePrescriptionCode = frequencyOfChinesePrescriptionCode;
        return this;
    }

    public PrescriptionInfoFull setDiagnosisInfoCode(String diagnosisInfoCode) {
        this.diagnosisInfoCode = diagnosisInfoCode;
        return this;
    }

    /**
     * Takes the creation time as a string with no parsing, so its format is whatever the caller
     * supplies.
     */
    public PrescriptionInfoFull setPrescriptionCreateTime(String prescriptionCreateTime) {
        this.prescriptionCreateTime = prescriptionCreateTime;
        return this;
    }

    public PrescriptionInfoFull setDispensemeDicineImageOrigin(String dispensemeDicineImageOrigin) {
        this.dispensemeDicineImageOrigin = dispensemeDicineImageOrigin;
        return this;
    }

    public PrescriptionInfoFull setDispensingPharmacistImageOrigin(String dispensingPharmacistImageOrigin) {
        this.dispensingPharmacistImageOrigin = dispensingPharmacistImageOrigin;
        return this;
    }

    public PrescriptionInfoFull setDoctorImageOrigin(String doctorImageOrigin) {
        this.doctorImageOrigin = doctorImageOrigin;
        return this;
    }

    public PrescriptionInfoFull setPharmacistImageOrigin(String pharmacistImageOrigin) {
        this.pharmacistImageOrigin = pharmacistImageOrigin;
        return this;
    }

    @Override
    public PrescriptionInfoFull setPrescriptionImageUrlOrigin(String prescriptionImageUrlOrigin) {
        this.prescriptionImageUrlOrigin = prescriptionImageUrlOrigin;
        return this;
    }

    public PrescriptionInfoFull setCheckPharmacistImageOrigin(String checkPharmacistImageOrigin) {
        this.checkPharmacistImageOrigin = checkPharmacistImageOrigin;
        return this;
    }

    /**
     * Any Integer or null is stored; the 1/0 meaning is not enforced.
     */
    @Override
    public PrescriptionInfoFull setIsPregnancy(Integer isPregnancy) {
        this.isPregnancy = isPregnancy;
        return this;
    }

    @Override
    public PrescriptionInfoFull setCheckPharmacistTime(Date checkPharmacistTime) {
        this.checkPharmacistTime = checkPharmacistTime;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDispensemeTime(Date dispensemeTime) {
        this.dispensemeTime = dispensemeTime;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDecoctionManCode(String decoctionManCode) {
        this.decoctionManCode = decoctionManCode;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDecoctionManName(String decoctionManName) {
        this.decoctionManName = decoctionManName;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDecoctionManSignImgUrl(String decoctionManSignImgUrl) {
        this.decoctionManSignImgUrl = decoctionManSignImgUrl;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDecoctionTime(Date decoctionTime) {
        this.decoctionTime = decoctionTime;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDispensingTime(Date dispensingTime) {
        this.dispensingTime = dispensingTime;
        return this;
    }

    /**
     * Stores the Date reference as given; no ordering against checkPharmacistTime or
     * dispensingTime is checked.
     */
    @Override
    public PrescriptionInfoFull setReviewPrescritptionTime(Date reviewPrescritptionTime) {
        this.reviewPrescritptionTime = reviewPrescritptionTime;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDecoctionRequirements(String decoctionRequirements) {
        this.decoctionRequirements = decoctionRequirements;
        return this;
    }

    /**
     * Stores the plan code as text, so a value outside the listed codes is accepted unchanged.
     */
    @Override
    public PrescriptionInfoFull setDecoctionPlan(String decoctionPlan) {
        this.decoctionPlan = decoctionPlan;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDecoctionTimes(String decoctionTimes) {
        this.decoctionTimes = decoctionTimes;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDecoctionUsedType(String decoctionUsedType) {
        this.decoctionUsedType = decoctionUsedType;
        return this;
    }

    @Override
    public PrescriptionInfoFull setDecoctionPackagingUnit(Integer decoctionPackagingUnit) {
        this.decoctionPackagingUnit = decoctionPackagingUnit;
        return this;
    }

    /**
     * Last of the decoction setters; like the rest it accepts any Integer, including zero,
     * negative or null pack counts.
     */
    @Override
    public PrescriptionInfoFull setDecoctionOneDosePackages(Integer decoctionOneDosePackages) {
        this.decoctionOneDosePackages = decoctionOneDosePackages;
        return this;
    }
}
