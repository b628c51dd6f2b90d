/*
 * Holds one prescription row for the prescription center, mapped by MyBatis-Plus to a single table
 * whose reads go through a named result map. Lombok generates accessors, equality and chainable
 * setters. Patient, guardian, doctor, pharmacist, hospital and image fields are written through
 * CustomTypeHandler, while codes, statuses and timestamps map plainly. A new instance starts with
 * createTime set to its construction moment and isEncrypt set to "1". Deletes are logical through
 * isDelete, and nullCMProperties blanks the herbal-medicine fields on an instance in memory.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.ba.prescriptionCenter.service.impl.CustomTypeHandler;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 *  处方信息表
 * </p>
 *
 */
@Data
@TableName(value = "prescription_center_prescription_info",resultMap = "prescriptionInfoMap")
@Accessors(chain = true)
@ApiModel(value="PrescriptionInfo对象", description="PrescriptionInfo对象")
public class PrescriptionInfo implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after compatible field changes; changing it
     * makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Filled by the database's auto-increment on insert, and MyBatis-Plus writes the generated key
     * back here after the insert, so it stays null on a new object until then.
     */
    @ApiModelProperty(value = "主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * The column name is pinned, so renaming the field keeps it on jzt_claim_no; fields without a
     * value attribute take their column from MyBatis-Plus camel-case-to-underscore naming.
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    @TableField(value="jzt_claim_no")
    private String jztClaimNo;

    @ApiModelProperty(value = "处方编号")
    private String prescriptionNo;

    @ApiModelProperty(value = "应用")
    private String application;

    /**
     * channel and channelId, application and applicationId are independent plain strings; nothing
     * in this class keeps each pair consistent.
     */
    @ApiModelProperty(value = "渠道id")
    private String channelId;

    @ApiModelProperty(value = "应用编id")
    private String applicationId;

    /**
     * Held as a String code, so comparisons must use "30" and "40", not numbers; the field has no
     * initializer, so the default of 30 must be applied by whoever fills it.
     */
    @ApiModelProperty(value = "30院内 40外延 ，默认30  外流处方标识")
    private String inHospital;

    @ApiModelProperty(value = "渠道")
    private String channel;

    /**
     * This and every field tagged with CustomTypeHandler pass through that handler when written;
     * reads rely on the class-level prescriptionInfoMap result map declaring the same handler for
     * the column, because a field-level handler alone does not drive result mapping.
     */
    @ApiModelProperty(value = "处方图片地址")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String prescriptionImageUrl;

    @TableField(typeHandler = CustomTypeHandler.class)
    @ApiModelProperty(value = "原始处方图片地址不带医师签名")
    private String prescriptionNotSignImageUrl;
    
    @ApiModelProperty(value = "处方来源")
    private String prescriptionSource;

    /**
     * Integer code, unlike several String status fields here; compare numerically, for example 0
     * for an outpatient prescription.
     */
    @ApiModelProperty(value = "处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
    private Integer prescriptionType;
    
    @ApiModelProperty(value = "处方系统类别（1 西药方，2 中成药方，3 中草药方）")
    private Integer prescriptionSystemType;

    @ApiModelProperty(value = "患者姓名")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String patientName;

    @ApiModelProperty(value = "患者身份证号")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String patientIdNumber;

    /**
     * Stored as text in the yyyy-MM-dd layout rather than a Date, and nothing in this class checks
     * that format.
     */
    @ApiModelProperty(value = "患者出生日期（yyyy-MM-dd）")
    private String birthday;
    
    @ApiModelProperty(value = "监护人身份证号")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String guarderIdNumber;
    
    @ApiModelProperty(value = "监护人姓名")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String guarderName;

    @ApiModelProperty(value = "患者性别")
    private String patientGender;

    /**
     * age, height and weight are Strings, so any numeric check needs parsing by the caller, and a
     * value like "28" only means something together with ageUnit.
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
    @TableField(typeHandler = CustomTypeHandler.class)
    private String hosName;

    @ApiModelProperty(value = "科室编码")
    private String deptCode;

    @ApiModelProperty(value = "科室名称")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String deptName;

    /**
     * Text even though it holds a number of hours, so it must be parsed before any arithmetic.
     */
    @ApiModelProperty(value = "处方时间 单位h")
    private String prescriptionTime;

    /**
     * Integer status where, for example, 5 means passed and 4 voided; pharmacistCheckResult uses a
     * different String numbering in which "2" means passed, so the two fields must not be compared
     * by value.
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
    @TableField(typeHandler = CustomTypeHandler.class)
    private String doctorName;

    @ApiModelProperty(value = "开方医生签名图片")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String doctorImage;

    @ApiModelProperty(value = "审方药师编码")
    private String pharmacistCode;

    @ApiModelProperty(value = "审方药师名称")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String pharmacistName;
    
    /**
     * The column is pinned explicitly and its spelling is part of the column name, so a field
     * rename must keep this value.
     */
    @ApiModelProperty(value = "配药药师名字(调配编码)")
    @TableField(value="dispenseme_dicine_code")
    private String dispensemeDicineCode;
    
    @ApiModelProperty(value = "配药药师名字(调配药师)")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String dispensemeDicineName;

    @ApiModelProperty(value = "配药药师名字(调配药师)签名图片")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String dispensemeDicineImage;

    @ApiModelProperty(value = "药师签名图片")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String pharmacistImage;

    @ApiModelProperty(value = "发药药师Code(复核药师)")
    private String dispensingPharmacistCode;
    
    @ApiModelProperty(value = "发药药师名字(复核药师)")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String dispensingPharmacistName;

    @ApiModelProperty(value = "发药药师名字签名图片\t")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String dispensingPharmacistImage;
    
    @ApiModelProperty(value = "核对药师名字\t")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String checkPharmacistName;

    @ApiModelProperty(value = "核对药师编码\t")
    private String checkPharmacistCode;

    @ApiModelProperty(value = "核对药师签名图片\t")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String checkPharmacistImage;

    @ApiModelProperty(value = "患者手机号码")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String phone;

    /**
     * Separate from channel and channelId; this pair records the channel that stored the
     * prescription, and nothing here ties the two pairs together.
     */
    @ApiModelProperty(value = "存入处方渠道")
    private String bussinessChannel;

    @ApiModelProperty(value = "存入处方渠道id")
    private String bussinessChannelId;
    
    @ApiModelProperty(value = "监护人手机号码")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String guardianPhone;
    
    /**
     * BigDecimal keeps the total exact; compare totals with compareTo, since equals also compares
     * scale and treats 2.0 and 2.00 as different.
     */
    @ApiModelProperty(value = "处方总价格")
    private BigDecimal totalPrice;

    /**
     * These status codes are Strings, so "1" and 1 do not match; validState and orderState below
     * follow the same pattern, while doubleSign is an Integer.
     */
    @ApiModelProperty(value = "缴费状态（待缴费0，已缴费1，已过期2）")
    private String paymentStatus;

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
     * Initialized when the object is constructed, not when it is inserted, so an object built well
     * before saving records that earlier moment; a row loaded from the table gets its stored value
     * set over it.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime = new Date();

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;
    
    /**
     * New objects default to "1", marking the record as encrypted unless a caller sets "0"; this
     * class only stores the flag and never checks it against the handler-mapped fields.
     */
    @ApiModelProperty(value = "加密标识,0未加密,1已加密")
    private String isEncrypt = "1";
    
    @ApiModelProperty(value = "0-第三方生成的处方 1-处方中心生成的处方")
    private Integer prescriptionDataSource;

    @ApiModelProperty(value = "双签签名url")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String doctorDoubleSignatureUrl;
    
    @ApiModelProperty(value = "处方图片原始地址")
    @TableField(typeHandler = CustomTypeHandler.class)
    private String prescriptionImageUrlOrigin;

    // 以下是中医专属的字段
    private String notesOnSpecialDecoctionUsage;
    /**
     * Along with notesOnSpecialDecoctionUsage, these seven herbal-medicine fields carry no API
     * descriptions and no explicit column names, so their columns come from default naming;
     * nullCMProperties clears all eight.
     */
    private Integer quantityOfChineseHerbalMedicinePrescription;
    private String  chineseMedicineUsageCode;
    private String chineseMedicineUsageName;
    private Integer  traditionalChineseMedicineDosageInterval;
    private Integer  traditionalChineseMedicineDosageJi;
    private String  frequencyOfChinesePrescription;
    private String  frequencyOfChinesePrescriptionCode;

    /**
     * Integer flag, 1 yes and 0 no; although declared outside the herbal-medicine group, it is
     * cleared by nullCMProperties too.
     */
    @ApiModelProperty(value = "是否妊娠,1-是 0 否")
    private Integer isPregnancy;

    @ApiModelProperty(value = "核对时间")
    private Date checkPharmacistTime;

    @ApiModelProperty(value = "配药时间")
    private Date dispensemeTime;
    
    /**
     * The decoction and dispensing fields from here on are not touched by nullCMProperties, so
     * they keep their values when the herbal-medicine fields are blanked.
     */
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

    @ApiModelProperty(value = "煎药要求（如代配/代煎/膏方/浓汤/打粉/水丸/小蜜丸/大蜜丸/水蜜丸/浓缩水丸/农缩蜜丸/茶包/散剂）")
    private String decoctionRequirements;
    
    /**
     * Held as a String code such as "21"; the durations in its description are not used anywhere
     * in this class.
     */
    @ApiModelProperty(value = "煎药方案 1 微压（密闭）解表（15min）2 微压（密闭）汤药（25min）3 微压（密闭）补药（40min）4 常压解表（10min,10min）5 常压汤药（20min,15min）6 常压补药（25min,20min）20 先煎解表（10min,10min,10min）21 先煎汤药（10min,20min,15min）22 先煎补药（10min,25min,20min）36 后下解表（10min(3:7),10min）37 后下汤药（20min(13:7),15min）38 后下补药（25min(18:7),20min））")
    private String decoctionPlan;
    
    @ApiModelProperty(value = "煎药次数（如一煎，二煎，三煎）")
    private String decoctionTimes;
    
    @ApiModelProperty(value = "使用类型（如内用，外用，灌肠，滴鼻）")
    private String decoctionUsedType;
    
    /**
     * With decoctionOneDosePackages this gives the volume per dose, e.g. 200 ml per package times
     * 2 packages is 400 ml for one dose; the class itself performs no such calculation.
     */
    @ApiModelProperty(value = "每包装量(单位为ml）")
    private Integer decoctionPackagingUnit;
    
    @ApiModelProperty(value = "一剂/贴包数")
    private Integer decoctionOneDosePackages;

    @ApiModelProperty(value = "机构编码")
    private String mechanismCode;

    @ApiModelProperty(value = "机构名称")
    private String mechanismName;

    @Override
    public String toString() {
        // Written by hand, so Lombok's @Data does not generate its own toString; each value is
        // read through its getter and printed as held in memory, and a newly added field appears
        // only if it is added to this string.
        return "PrescriptionInfo(id=" + this.getId() + ", jztClaimNo=" + this.getJztClaimNo() + ", prescriptionNo=" + this.getPrescriptionNo() + ", application=" + this.getApplication() + ", channelId=" + this.getChannelId() + ", applicationId=" + this.getApplicationId() + ", inHospital=" + this.getInHospital() + ", channel=" + this.getChannel() + ", prescriptionImageUrl=" + this.getPrescriptionImageUrl() + ", prescriptionNotSignImageUrl=" + this.getPrescriptionNotSignImageUrl() + ", prescriptionSource=" + this.getPrescriptionSource() + ", prescriptionType=" + this.getPrescriptionType() + ", prescriptionSystemType=" + this.getPrescriptionSystemType() + ", patientName=" + this.getPatientName() + ", patientIdNumber=" + this.getPatientIdNumber() + ", birthday=" + this.getBirthday() + ", guarderIdNumber=" + this.getGuarderIdNumber() + ", guarderName=" + this.getGuarderName() + ", patientGender=" + this.getPatientGender() + ", age=" + this.getAge() + ", ageUnit=" + this.getAgeUnit() + ", height=" + this.getHeight() + ", weight=" + this.getWeight() + ", hosCode=" + this.getHosCode() + ", hosName=" + this.getHosName() + ", deptCode=" + this.getDeptCode() + ", deptName=" + this.getDeptName() + ", prescriptionTime=" + this.getPrescriptionTime() + ", prescriptionStatus=" + this.getPrescriptionStatus() + ", clientCardCode=" + this.getClientCardCode() + ", humanClasses=" + this.getHumanClasses() + ", humanClassesCode=" + this.getHumanClassesCode() + ", allergyInformation=" + this.getAllergyInformation() + ", allergyInformationType=" + this.getAllergyInformationType() + ", allergyInformationCode=" + this.getAllergyInformationCode() + ", doctorUniqueId=" + this.getDoctorUniqueId() + ", actionCode=" + this.getActionCode() + ", actionMsg=" + this.getActionMsg() + ", pharmacistCheckResult=" + this.getPharmacistCheckResult() + ", pharmacistExamMemo=" + this.getPharmacistExamMemo() + ", prescriptionNote=" + this.getPrescriptionNote() + ", prescriptionEffectiveTime=" + this.getPrescriptionEffectiveTime() + ", doctorCode=" + this.getDoctorCode() + ", doctorName=" + this.getDoctorName() + ", doctorImage=" + this.getDoctorImage() + ", pharmacistCode=" + this.getPharmacistCode() + ", pharmacistName=" + this.getPharmacistName() + ", dispensemeDicineCode=" + this.getDispensemeDicineCode() + ", dispensemeDicineName=" + this.getDispensemeDicineName() + ", dispensemeDicineImage=" + this.getDispensemeDicineImage() + ", pharmacistImage=" + this.getPharmacistImage() + ", dispensingPharmacistCode=" + this.getDispensingPharmacistCode() + ", dispensingPharmacistName=" + this.getDispensingPharmacistName() + ", dispensingPharmacistImage=" + this.getDispensingPharmacistImage() + ", checkPharmacistName=" + this.getCheckPharmacistName() + ", checkPharmacistCode=" + this.getCheckPharmacistCode() + ", checkPharmacistImage=" + this.getCheckPharmacistImage() + ", phone=" + this.getPhone() + ", bussinessChannel=" + this.getBussinessChannel() + ", bussinessChannelId=" + this.getBussinessChannelId() + ", guardianPhone=" + this.getGuardianPhone() + ", totalPrice=" + this.getTotalPrice() + ", paymentStatus=" + this.getPaymentStatus() + ", doubleSign=" + this.getDoubleSign() + ", validState=" + this.getValidState() + ", orderState=" + this.getOrderState() + ", isDelete=" + this.getIsDelete() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", isEncrypt=" + this.getIsEncrypt() + ", prescriptionDataSource=" + this.getPrescriptionDataSource() + ", doctorDoubleSignatureUrl=" + this.getDoctorDoubleSignatureUrl() + ", prescriptionImageUrlOrigin=" + this.getPrescriptionImageUrlOrigin() + ", notesOnSpecialDecoctionUsage=" + this.getNotesOnSpecialDecoctionUsage() + ", quantityOfChineseHerbalMedicinePrescription=" + this.getQuantityOfChineseHerbalMedicinePrescription() + ", chineseMedicineUsageCode=" + this.getChineseMedicineUsageCode() + ", chineseMedicineUsageName=" + this.getChineseMedicineUsageName() + ", traditionalChineseMedicineDosageInterval=" + this.getTraditionalChineseMedicineDosageInterval() + ", traditionalChineseMedicineDosageJi=" + this.getTraditionalChineseMedicineDosageJi() + ", frequencyOfChinesePrescription=" + this.getFrequencyOfChinesePrescription() + ", frequencyOfChinesePrescriptionCode=" + this.getFrequencyOfChinesePrescriptionCode() + ", isPregnancy=" + this.getIsPregnancy() + ", checkPharmacistTime=" + this.getCheckPharmacistTime() + ", dispensemeTime=" + this.getDispensemeTime() + ", decoctionManCode=" + this.getDecoctionManCode() + ", decoctionManName=" + this.getDecoctionManName() + ", decoctionManSignImgUrl=" + this.getDecoctionManSignImgUrl() + ", decoctionTime=" + this.getDecoctionTime() + ", dispensingTime=" + this.getDispensingTime() + ", reviewPrescritptionTime=" + this.getReviewPrescritptionTime() + ", decoctionRequirements=" + this.getDecoctionRequirements() + ", decoctionPlan=" + this.getDecoctionPlan() + ", decoctionTimes=" + this.getDecoctionTimes() + ", decoctionUsedType=" + this.getDecoctionUsedType() + ", decoctionPackagingUnit=" + this.getDecoctionPackagingUnit() + ", decoctionOneDosePackages=" + this.getDecoctionOneDosePackages() + ")";
    }
    
    /**
     * 清空中医相关字段
     */
    public void nullCMProperties() {
    	// Sets each herbal-medicine field and isPregnancy to null on this instance only; under
    	// MyBatis-Plus's default field strategy, null properties are left out of updateById, so
    	// clearing stored columns needs an update that sets them explicitly.
    	this.notesOnSpecialDecoctionUsage = null;
        this.quantityOfChineseHerbalMedicinePrescription = null;
        this.chineseMedicineUsageCode = null;
        this.chineseMedicineUsageName =null;
        this.traditionalChineseMedicineDosageInterval = null;
        this.traditionalChineseMedicineDosageJi = null;
        this.frequencyOfChinesePrescription = null;
        this.frequencyOfChinesePrescriptionCode = null;
        this.isPregnancy = null;
        
    }
}
