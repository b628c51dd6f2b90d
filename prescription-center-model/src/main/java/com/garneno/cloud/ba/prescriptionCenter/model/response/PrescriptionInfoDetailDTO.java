/*
 * Carries one prescription's full detail back to callers as a flat response object: the platform
 * and source numbers, patient and guardian data, the prescribing institution and doctor, review
 * and dispensing staff with their signature images, herbal decoction settings, and the attached
 * drug and diagnosis lists. Lombok's @Data generates the getters, equals, hashCode and toString,
 * plus setters for every field without an explicit one, and Swagger annotations describe each
 * property for the API docs. No field is validated here, so codes and many numeric-looking values
 * travel as strings exactly as they were set. Only createTime and updateTime carry a fixed JSON
 * date pattern and zone.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 处方详情信息 - 返回类
 */
@ApiModel
@Data
public class PrescriptionInfoDetailDTO extends ToString{

    /**
     * Lombok's generated equals and hashCode compare every field declared in this class, including
     * this key and both lists, so two detail objects with the same id but any other differing
     * field are not equal.
     */
    @ApiModelProperty(value = "主键")
    private Long id;
    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;
    @ApiModelProperty(value = "原始处方编号 （用于处方唯一性校验）")
    private String prescriptionNo;
    @ApiModelProperty(value = "应用  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;
    @ApiModelProperty(value = "渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;
    @ApiModelProperty(value = "渠道id （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId;
    @ApiModelProperty(value = "应用id （ 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;
    /**
     * Held as a string, so the type codes listed in the annotation must be compared as text ("30",
     * not 30), and a null value is allowed.
     */
    @ApiModelProperty(value = "30院内 40外延 （可为空，用于按照处方类型配置药师审方与订单流向）")
    private String inHospital;
    @ApiModelProperty(value = "原始处方图片地址")
    private String prescriptionImageUrl;
    @ApiModelProperty(value = "原始处方图片地址不带医师签名")
    private String prescriptionNotSignImageUrl;
    @ApiModelProperty(value = "处方场景(1 门诊  2 急诊  3 住院)")
    private String prescriptionSource;
    @ApiModelProperty(value = "处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
    private Integer prescriptionType;
    @ApiModelProperty(value = "处方系统类别（1 西药方，2 中成药方，3 中草药方）")
    private Integer prescriptionSystemType;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "患者身份证号")
    private String patientIdNumber;
    @ApiModelProperty(value = "患者生日")
    private String birthday;
    @ApiModelProperty(value = "监护人身份证号")
    private String guarderIdNumber;
    @ApiModelProperty(value = "监护人姓名")
    private String guarderName;
    @ApiModelProperty(value = "患者性别")
    private String patientGender;
    /**
     * Age is text paired with ageUnit rather than a number, so callers must parse it themselves.
     * For example, age "28" with ageUnit "M" means 28 months, while the same age with an empty
     * unit falls back to years as described.
     */
    @ApiModelProperty(value = "患者年龄（数值，如28）")
    private String age;
    @ApiModelProperty(value = " 天（D） 月(M) 岁(Y) ，缺省是岁")
    private String ageUnit;
    @ApiModelProperty(value = "身高（cm）")
    private String height;
    @ApiModelProperty(value = "体重（kg）")
    private String weight;
    @ApiModelProperty(value = "开方机构编码")
    private String hosCode;
    @ApiModelProperty(value = "开方机构名称")
    private String hosName;
    @ApiModelProperty(value = "科室编码")
    private String deptCode;
    @ApiModelProperty(value = "科室名称")
    private String deptName;
    /**
     * Kept as a string rather than a Date, so Jackson passes it through unchanged and applies no
     * pattern or time zone. The format stated in the annotation is a convention this class does
     * not enforce.
     */
    @ApiModelProperty(value = "处方时间 单位yyyy-MM-dd hh:mm:ss")
    private String prescriptionTime;
    /**
     * The status, check result, payment, validity and order-state fields below each hold a
     * separate code. Some are Integer and others String, so each must be compared using its own
     * type.
     */
    @ApiModelProperty(value = "处方状态（0.已预审,1.待审核, 2.质疑中, 3.未通过, 4, 已作废,5.已通过）")
    private Integer prescriptionStatus;
    @ApiModelProperty(value = "患者就诊卡号")
    private String clientCardCode;
    @ApiModelProperty(value = "患者所属人群")
    private String humanClasses;
    @ApiModelProperty(value = "人群编码")
    private String humanClassesCode;
    @ApiModelProperty(value = "患者过敏信息")
    private String allergyInformation;
    @ApiModelProperty(value = "过敏类型（0无，1不确定，2有。为2时，过敏编码与名称不传将影响智能审方过敏规则审核）")
    private String allergyInformationType;
    @ApiModelProperty(value = "过敏编码,多个编码请用逗号切割")
    private String allergyInformationCode;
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
    @ApiModelProperty(value = "处方失效时间 yyyy-MM-dd HH:mm:ss")
    private String prescriptionEffectiveTime;
    @ApiModelProperty(value = "开方医生编码")
    private String doctorCode;
    @ApiModelProperty(value = "开方医生姓名")
    private String doctorName;
    @ApiModelProperty(value = "开方医生签名图片（url）")
    private String doctorImage;
    @ApiModelProperty(value = "审方药师编码")
    private String pharmacistCode;
    @ApiModelProperty(value = "审方药师名称")
    private String pharmacistName;
    @ApiModelProperty(value = "配药药师名字(调配编码)")
    private String dispensemeDicineCode;
    @ApiModelProperty(value = "配药药师名字(调配药师)")
    private String dispensemeDicineName;
    @ApiModelProperty(value = "配药药师名字(调配药师)签名图片")
    private String dispensemeDicineImage;
    @ApiModelProperty(value = "审方药师签名图片（url）")
    private String pharmacistImage;
    @ApiModelProperty(value = "发药药师Code(复核药师)")
    private String dispensingPharmacistCode;
    @ApiModelProperty(value = "发药药师名字(复核药师)")
    private String dispensingPharmacistName;
    @ApiModelProperty(value = "发药药师名字签名图片（url）")
    private String dispensingPharmacistImage;
    @ApiModelProperty(value = "核对药师名字")
    private String checkPharmacistName;
    @ApiModelProperty(value = "核对药师编码")
    private String checkPharmacistCode;
    @ApiModelProperty(value = "核对药师签名图片（url）")
    private String checkPharmacistImage;
    @ApiModelProperty(value = "患者手机号码")
    private String phone;
    @ApiModelProperty(value = "监护人手机号码")
    private String guardianPhone;
    @ApiModelProperty(value = "存入处方渠道")
    private String bussinessChannel;
    @ApiModelProperty(value = "存入处方渠道id")
    private String bussinessChannelId;
    /**
     * BigDecimal equality is scale-sensitive, so Lombok's equals treats totals of 10.0 and 10.00
     * as different even though they compare equal by value.
     */
    @ApiModelProperty(value = "处方总价格")
    private BigDecimal totalPrice;
    @ApiModelProperty(value = "缴费状态（待缴费0，已缴费1，已过期2）")
    private String paymentStatus;
    @ApiModelProperty(value = "是否双签提交（0否 1是）")
    private Integer doubleSign;
    @ApiModelProperty(value = "购药有效状态（有效1，失效0 2作废）")
    private String validState;
    @ApiModelProperty(value = "处方订单状态（未创建订单0，已创建订单1，订单已取消2）")
    private String orderState;
    @ApiModelProperty(value = "双签url")
    private String doctorDoubleSignatureUrl;
    /**
     * Neither list is initialised, so both stay null until set. Lombok's getter returns the stored
     * reference, which means changes made through it alter this object's list.
     */
    private List<PrescriptionDrugsVO> prescriptionDrugsList;
    private List<PrescriptionDiagnsVO> prescriptionDiagnsList;
    @ApiModelProperty(value = "处方生成来源：0-第三方生成的处方 1-处方中心生成的处方")
    private Integer prescriptionDataSource;
    @ApiModelProperty(value = "中药方特殊煎煮用法备注")
    private String notesOnSpecialDecoctionUsage;
    @ApiModelProperty(value = "中草药方数量/剂数（单位为“剂”），正整数")
    private Integer quantityOfChineseHerbalMedicinePrescription;
    @ApiModelProperty(value = "中药用法编码")
    private String chineseMedicineUsageCode;
    @ApiModelProperty(value = "中药用法名称（如，水煎服）")
    private String chineseMedicineUsageName;
    @ApiModelProperty(value = "中药用量，服用间隔，正整数（每X日）")
    private Integer traditionalChineseMedicineDosageInterval;
    @ApiModelProperty(value = "中药用量，服用剂数，正整数（每1日Y剂）")
    private Integer traditionalChineseMedicineDosageJi;
    @ApiModelProperty(value = "中药用量文本，界面优先展示该字段")
    private String traditionalChineseMedicineDosageText;
    @ApiModelProperty(value = "中药方服用频次（如分早晚两次空腹温服）")
    private String frequencyOfChinesePrescription;
    @ApiModelProperty(value = "中药方服用频次编码")
    private String frequencyOfChinesePrescriptionCode;
    @ApiModelProperty(value = "是否妊娠,1-是 0 否")
    private Integer isPregnancy;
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
    @ApiModelProperty(value = "煎药要求（如代配/代煎/膏方/浓汤/打粉/水丸/小蜜丸/大蜜丸/水蜜丸/浓缩水丸/农缩蜜丸/茶包/散剂）")
    private String decoctionRequirements;
    @ApiModelProperty(value = "煎药方案 1 微压（密闭）解表（15min）2 微压（密闭）汤药（25min）3 微压（密闭）补药（40min）4 常压解表（10min,10min）5 常压汤药（20min,15min）6 常压补药（25min,20min）20 先煎解表（10min,10min,10min）21 先煎汤药（10min,20min,15min）22 先煎补药（10min,25min,20min）36 后下解表（10min(3:7),10min）37 后下汤药（20min(13:7),15min）38 后下补药（25min(18:7),20min））")
    private String decoctionPlan;
    @ApiModelProperty(value = "煎药次数（如一煎，二煎，三煎）")
    private String decoctionTimes;
    @ApiModelProperty(value = "使用类型（如内用，外用，灌肠，滴鼻）")
    private String decoctionUsedType;
    @ApiModelProperty(value = "每包装量(单位为ml）")
    private Integer decoctionPackagingUnit;
    @ApiModelProperty(value = "一剂/贴包数")
    private Integer decoctionOneDosePackages;
    /**
     * Every new instance is stamped with its construction time. When Jackson deserializes JSON
     * that lacks createTime, that construction-time value stays in place instead of becoming null.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime = new Date();
    @ApiModelProperty(value = "修改时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
    @ApiModelProperty(value = "机构编码")
    private String mechanismCode;
    @ApiModelProperty(value = "机构名称")
    private String mechanismName;
    @ApiModelProperty(value = "患者Id")
    private String patientId;
    @ApiModelProperty(value = "his处方号")
    private String hisPrescriptionNo;
    @ApiModelProperty(value = "中药单次用量")
    private String chinaOnceDose;
    @ApiModelProperty(value = "pdf对应png格式地址")
    private String pngUrl;
    @ApiModelProperty(value = "门诊报销类型：门诊慢特病 门诊重症 特药门诊 居民‘两病’ 职工门诊统筹 生育门诊 ")
    private String expenseType;

    /**
     * The same pattern on the setter makes Jackson parse incoming text like "yyyy-MM-dd HH:mm:ss"
     * in GMT+8. A value of "…00:00:00" is therefore read as 16:00:00 UTC of the previous day, and
     * an instant at 00:00:00 UTC is written out as 08:00:00.
     */
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Mirrors createTime, but there is no default, so updateTime stays null until it is set or
     * present in the incoming JSON.
     */
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Lombok skips generating any setter that already exists, so this and the setters below
     * replace the generated versions. They behave identically: each assigns the argument directly,
     * and null is accepted.
     */
    public void setMechanismCode(String mechanismCode) {
        this.mechanismCode = mechanismCode;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setHisPrescriptionNo(String hisPrescriptionNo) {
        this.hisPrescriptionNo = hisPrescriptionNo;
    }

    public void setChinaOnceDose(String chinaOnceDose) {
        this.chinaOnceDose = chinaOnceDose;
    }

    public void setPngUrl(String pngUrl) {
        this.pngUrl = pngUrl;
    }

    /**
     * Like the other string fields, the reimbursement type is stored as free text, so no check
     * ties it to the categories listed in the annotation.
     */
    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }
}
