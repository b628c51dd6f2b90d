/*
 * Request value object that carries one prescription into the prescription platform. It holds the
 * prescription's identity and routing keys, patient and guardian details, prescriber and
 * pharmacist data with their signature images, review and payment states, and herbal-medicine
 * decoction details. It also holds nested drug and diagnosis lists and the page positions of the
 * signatures. Lombok @Data generates the accessors that Jackson uses to bind JSON. Bean Validation
 * checks only prescriptionNo and serviceType, and only when a validator runs on the object.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.EnumValid;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionInfoEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * <p>
 * 处方平台 处方
 * </p>
 *
 */
@Data
@ApiModel
public class PrescriptionInfoVO extends ToString {


    /**
     * Fields marked hidden are left out of the Swagger docs only. Jackson still binds them if a
     * request supplies them.
     */
    @ApiModelProperty(value = "主键", hidden = true)
    private Long id;
    @ApiModelProperty(value = "平台的统一处方编号", hidden = true)
    private String jztClaimNo;
    /**
     * Rejects null, empty or whitespace-only values with the given message. The Swagger required
     * flag only documents this and enforces nothing.
     */
    @NotBlank(message = "原始处方编号为空")
    @ApiModelProperty(value = "原始处方编号 （用于处方唯一性校验）", required = true)
    private String prescriptionNo;
    @ApiModelProperty("应用  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;
    @ApiModelProperty("渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;
    /**
     * Initialised at construction, so a JSON body that omits this key keeps the default. An
     * explicit null in the body replaces it.
     */
    @ApiModelProperty("渠道id （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId="";
    @ApiModelProperty("应用id （ 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;
    /**
     * Held as a code string ("30" or "40"). Null is allowed, and no check against these two codes
     * is made here.
     */
    @ApiModelProperty("30院内 40外延 （可为空，用于按照处方类型配置药师审方与订单流向）")
    private String inHospital;
    @ApiModelProperty("原始处方图片地址")
    private String prescriptionImageUrl;
    @ApiModelProperty("原始处方图片地址不带医师签名")
    private String prescriptionNotSignImageUrl;




    @ApiModelProperty("处方场景(1 门诊  2 急诊  3 住院)")
    private String prescriptionSource;
    @ApiModelProperty("处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
    private Integer prescriptionType;
    @ApiModelProperty("处方系统类别（1 西药方，2 中成药方，3 中草药方）")
    private Integer prescriptionSystemType;
    @ApiModelProperty("患者姓名")
    private String patientName;
    @ApiModelProperty("患者身份证号")
    private String patientIdNumber;
    @ApiModelProperty("患者生日")
    private String birthday;
    @ApiModelProperty("监护人身份证号")
    private String guarderIdNumber;
    @ApiModelProperty("监护人姓名")
    private String guarderName;
    @ApiModelProperty("患者性别")
    private String patientGender;
    /**
     * Read together with ageUnit. For example, age "6" with ageUnit "M" means six months, and a
     * missing unit means years.
     */
    @ApiModelProperty("患者年龄（数值，如28）")
    private String age;
    @ApiModelProperty(" 天（D） 月(M) 岁(Y) ，缺省是岁")
    private String ageUnit;
    @ApiModelProperty("身高（cm）,只传数字")
    private String height;
    @ApiModelProperty("体重（kg）")
    private String weight;
    @ApiModelProperty("开方机构编码")
    private String hosCode;
    @ApiModelProperty("开方机构名称")
    private String hosName;
    @ApiModelProperty("科室编码")
    private String deptCode;
    @ApiModelProperty("科室名称")
    private String deptName;
    @ApiModelProperty("就诊/开具时间(yyyy-MM-dd hh:mm:ss)")
    private String prescriptionTime;
    /**
     * An integer code, while pharmacistCheckResult below uses string codes with a different scale.
     * The two must not be compared directly.
     */
    @ApiModelProperty("处方状态（0.已预审,1.待审核, 2.质疑中, 3.未通过, 4, 已作废,5.已通过）")
    private Integer prescriptionStatus;
    @ApiModelProperty("患者就诊卡号")
    private String clientCardCode;
    @ApiModelProperty("患者所属人群")
    private String humanClasses;
    @ApiModelProperty("人群编码")
    private String humanClassesCode;
    @ApiModelProperty("患者过敏信息")
    private String allergyInformation;
    /**
     * When this is "2", the comma-separated allergyInformationCode values should be present for
     * allergy rule checks to apply.
     */
    @ApiModelProperty("过敏类型（0无，1不确定，2有。为2时，过敏编码与名称不传将影响智能审方过敏规则审核）")
    private String allergyInformationType;
    @ApiModelProperty("过敏编码,多个编码请用逗号切割")
    private String allergyInformationCode;
    @ApiModelProperty("系统审方结果编码")
    private String actionCode;
    @ApiModelProperty("审方结果',（通过，禁用，慎用，提示，暂无结果，服务调用失败")
    private String actionMsg;
    @ApiModelProperty("药师审方结果 药师审方结果 0:未审1质疑2通过3拒绝'")
    private String pharmacistCheckResult;
    @ApiModelProperty("药师处方审核备注")
    private String pharmacistExamMemo;
    @ApiModelProperty("处方备注信息")
    private String prescriptionNote;
    @ApiModelProperty("处方失效时间 yyyy-MM-dd HH:mm:ss")
    private String prescriptionEffectiveTime;
    @ApiModelProperty("开方医生编码")
    private String doctorCode;
    @ApiModelProperty("开方医生姓名")
    private String doctorName;
    @ApiModelProperty("开方医生签名图片（url）")
    private String doctorImage;
    @ApiModelProperty("审方药师编码")
    private String pharmacistCode;
    @ApiModelProperty("审方药师名称")
    private String pharmacistName;
    @ApiModelProperty("配药药师名字(调配编码)")
    private String dispensemeDicineCode;
    @ApiModelProperty("配药药师名字(调配药师)")
    private String dispensemeDicineName;
    @ApiModelProperty("配药药师名字(调配药师)签名图片")
    private String dispensemeDicineImage;
    @ApiModelProperty("审方药师签名图片（url）")
    private String pharmacistImage;
    @ApiModelProperty("发药药师Code(复核药师)")
    private String dispensingPharmacistCode;
    @ApiModelProperty("发药药师名字(复核药师)")
    private String dispensingPharmacistName;
    @ApiModelProperty("发药药师名字签名图片（url）")
    private String dispensingPharmacistImage;
    @ApiModelProperty("核对药师名字")
    private String checkPharmacistName;
    @ApiModelProperty("核对药师编码")
    private String checkPharmacistCode;
    @ApiModelProperty("核对药师签名图片（url）")
    private String checkPharmacistImage;
    @ApiModelProperty("患者手机号码")
    private String phone;
    @ApiModelProperty("监护人手机号码")
    private String guardianPhone;
    /**
     * Marked required only in the API docs. No validation annotation backs it, so null passes.
     */
    @ApiModelProperty(value = "内部对接渠道,建议必传",required = true)
    private String bussinessChannel;
    @ApiModelProperty(value = "内部对接渠道id 参考：https://docs.example/pages/viewpage.action?pageId=82191671,建议必传",required = true)
    private String bussinessChannelId;
    /**
     * BigDecimal keeps the total as an exact decimal, which avoids binary rounding of amounts.
     */
    @ApiModelProperty("处方总价格")
    private BigDecimal totalPrice;
    @ApiModelProperty("缴费状态（待缴费0，已缴费1，已过期/超时未缴费取消2）")
    private String paymentStatus;
    /**
     * When this is 1, the double-signature URL and the doctorDouble* position fields describe the
     * second signature.
     */
    @ApiModelProperty("是否双签提交（0否 1是）")
    private Integer doubleSign;
    @ApiModelProperty("购药有效状态（有效1，失效0 2作废）")
    private String validState;
    @ApiModelProperty("处方订单状态（未创建订单0，已创建订单1，订单已取消2）")
    private String orderState;
    @ApiModelProperty("双签url")
    private String doctorDoubleSignatureUrl;
    @ApiModelProperty("中药方特殊煎煮用法备注")
    private String notesOnSpecialDecoctionUsage;
    @ApiModelProperty("中草药方数量/剂数（单位为“剂”），正整数")
    private Integer quantityOfChineseHerbalMedicinePrescription;
    @ApiModelProperty("中药用法编码")
    private String chineseMedicineUsageCode;
    @ApiModelProperty("中药用法名称（如，水煎服）")
    private String chineseMedicineUsageName;
    /**
     * Read with traditionalChineseMedicineDosageJi as "every X days, Y doses". For example,
     * interval 2 and Ji 1 means one dose every two days.
     */
    @ApiModelProperty("中药用量，服用间隔，正整数（每X日）")
    private Integer traditionalChineseMedicineDosageInterval;
    @ApiModelProperty("中药用量，服用剂数，正整数（每1日Y剂）")
    private Integer traditionalChineseMedicineDosageJi;

    /**
     * When present, this text takes precedence over the interval and dose count for display.
     */
    @ApiModelProperty("中药用量文本，界面优先展示该字段")
    private String traditionalChineseMedicineDosageText;
    @ApiModelProperty("中药方服用频次（如分早晚两次空腹温服）")
    private String frequencyOfChinesePrescription;
    @ApiModelProperty("中药方服用频次编码")
    private String frequencyOfChinesePrescriptionCode;

    // 处方药品信息
    private List<PrescriptionDrugsVO> prescriptionDrugsList;

    // 处方诊断信息
    private List<PrescriptionDiagnsVO> prescriptionDiagnsList;

    /**
     * Hidden from the docs and not validated here.
     */
    @ApiModelProperty(hidden = true)
    private OriginImgUrlVO originImgUrl;
    @ApiModelProperty(hidden = true)
    private Date createTime;
    /**
     * Only the value "1" requests conversion. Null or any other string means no conversion.
     */
    @ApiModelProperty("是否需要实时转存处方图片: 1=是  其他值=否")
    private String convertPrescriptionImageUrl;
    @ApiModelProperty("是否妊娠,1-是 0 否")
    private Integer isPregnancy;
    /**
     * Jackson writes this Date as "yyyy-MM-dd HH:mm:ss" wall-clock time in UTC+8. It reads strings
     * in that pattern as UTC+8 times, so sending another pattern fails deserialization.
     */
    @ApiModelProperty("核对时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date checkPharmacistTime;
    @ApiModelProperty("配药时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date dispensemeTime;
    @ApiModelProperty("煎药人编码")
    private String decoctionManCode;
    @ApiModelProperty("煎药人姓名")
    private String decoctionManName;
    @ApiModelProperty("煎药人签名图片URL")
    private String decoctionManSignImgUrl;
    /**
     * Uses the same UTC+8 pattern binding as the other pharmacist time fields.
     */
    @ApiModelProperty("煎药时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date decoctionTime;
    @ApiModelProperty("发药时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date dispensingTime;
    @ApiModelProperty("审方时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reviewPrescritptionTime;
    @ApiModelProperty("煎药要求（如代配/代煎/膏方/浓汤/打粉/水丸/小蜜丸/大蜜丸/水蜜丸/浓缩水丸/农缩蜜丸/茶包/散剂）")
    private String decoctionRequirements;
    /**
     * Stored as a plain code string. Nothing here checks it against the listed plan codes.
     */
    @ApiModelProperty("煎药方案 1 微压（密闭）解表（15min）2 微压（密闭）汤药（25min）3 微压（密闭）补药（40min）4 常压解表（10min,10min）5 常压汤药（20min,15min）6 常压补药（25min,20min）20 先煎解表（10min,10min,10min）21 先煎汤药（10min,20min,15min）22 先煎补药（10min,25min,20min）36 后下解表（10min(3:7),10min）37 后下汤药（20min(13:7),15min）38 后下补药（25min(18:7),20min））")
    private String decoctionPlan;
    @ApiModelProperty("煎药次数（如一煎，二煎，三煎）")
    private String decoctionTimes;
    @ApiModelProperty("使用类型（如内用，外用，灌肠，滴鼻）")
    private String decoctionUsedType;
    @ApiModelProperty("每包装量(单位为ml）")
    private Integer decoctionPackagingUnit;
    @ApiModelProperty("一剂/贴包数")
    private Integer decoctionOneDosePackages;
    @ApiModelProperty("中药单次用量")
    private String chinaOnceDose;
    /**
     * The raw image content travels inline in the request body as Base64 text.
     */
    @ApiModelProperty("图片base64内容")
    private String imageBase64;
    @ApiModelProperty("机构编码")
    private String mechanismCode;
    @ApiModelProperty("机构名称")
    private String mechanismName;
    @ApiModelProperty("患者Id")
    private String patientId;
    @ApiModelProperty("his处方号")
    private String hisPrescriptionNo;
    /**
     * Checked by the EnumValid constraint against PrescriptionInfoEnum.SignatureTypeEnum. On
     * failure it reports the message given here.
     */
    @ApiModelProperty("服务类型 serviceType 必须为：doctorSignature,doctorDoubleSignature，pharmacistSignature，dispensemeDicineSignature,checkPharmacistSignature,dispensingPharmacistSignature")
    @EnumValid(target = PrescriptionInfoEnum.SignatureTypeEnum.class,message = "服务类型 serviceType 必须为：doctorSignature,doctorDoubleSignature，pharmacistSignature，dispensemeDicineSignature,checkPharmacistSignature,dispensingPharmacistSignature")
    private String serviceType;
    @ApiModelProperty("pdf 生成定制模板")
    private String pdfCustom;
    @ApiModelProperty("肝功能异常")
    private String liverFunction;
    @ApiModelProperty("肾功能异常")
    private String renalFunction;
    @ApiModelProperty("妊娠、哺乳")
    private String pregnancyLactation;

    //医生签名位置信息
    private Float doctorX;
    /**
     * Paired with doctorX and doctorPage to place the prescriber's signature. Lombok generates
     * getDoctorY and setDoctorY for this field.
     */
    private Float DoctorY;
    private Integer doctorPage;
    //双签医生签名位置信息
    private Float doctorDoubleX;
    /**
     * Pairs with doctorDoubleX and doctorDoublePage for the second signature.
     */
    private Float doctorDoubleY;
    private Integer doctorDoublePage;
    //药师签名位置信息
    private Float pharmacistX;
    /**
     * Pairs with pharmacistX and pharmacistPage for the pharmacist signature.
     */
    private Float pharmacistY;
    private Integer pharmacistPage;


    /**
     * Free text. No check restricts it to the listed reimbursement categories.
     */
    @ApiModelProperty("门诊报销类型：门诊慢特病 门诊重症 特药门诊 居民‘两病’ 职工门诊统筹 生育门诊 ")
    private String expenseType;
}
