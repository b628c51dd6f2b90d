/*
 * Carries an internet hospital's prescription save request: patient, prescriber, pharmacist,
 * payment and herbal-dosage fields plus nested drug and diagnosis lists. Lombok @Data generates
 * every accessor. When the caller triggers Bean Validation, it checks prescriptionNo and then
 * descends through @Valid into each drug and diagnosis element. Most other fields are free-form
 * strings or Integer codes with no constraint, so their allowed values are documented only in the
 * Swagger annotations and are not enforced by this class.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 互联网医院西药处方保存请求 (copied into PrescriptionInfoVO by property name)
 */
@ApiModel
@Data
public class HosPrescriptionInfoVO extends ToString {

    /**
     * hidden only removes jztClaimNo from the Swagger documentation; Lombok still generates its
     * setter, so the property stays writable through normal binding.
     */
    @ApiModelProperty(value = "平台的统一处方编号", hidden = true)
    private String jztClaimNo;
    /**
     * NotBlank rejects null, an empty string and whitespace only, so "  " fails just like an
     * omitted prescriptionNo.
     */
    @NotBlank(message = "原始处方编号为空")
    @ApiModelProperty(value = "原始处方编号 （用于处方唯一性校验）", required = true)
    private String prescriptionNo;
    @ApiModelProperty("应用  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;
    @ApiModelProperty("渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;
    /**
     * channelId starts as an empty string, so a body that omits it keeps "" rather than null; an
     * explicit JSON null still overwrites it with null.
     */
    @ApiModelProperty("渠道id （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId="";
    @ApiModelProperty("应用id （ 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;
    /**
     * inHospital is a String, so a check against these codes must use text such as "30"; null
     * passes validation.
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
     * age and ageUnit are read as a pair: age "6" with ageUnit "M" means six months, and with
     * ageUnit null the annotation's default makes it six years.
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
    @ApiModelProperty("过敏类型（0无，1不确定，2有。为2时，过敏编码与名称不传将影响智能审方过敏规则审核）")
    private String allergyInformationType;
    /**
     * Several codes share one string, e.g. "A01,B02" split on commas yields two codes; no
     * splitting happens in this class.
     */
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
     * required = true here is documentation only; with no NotBlank on bussinessChannel or
     * bussinessChannelId, a request without them still passes validation.
     */
    @ApiModelProperty(value = "内部对接渠道,建议必传",required = true)
    private String bussinessChannel;
    @ApiModelProperty(value = "内部对接渠道id 参考：https://docs.example/pages/viewpage.action?pageId=82191671,建议必传",required = true)
    private String bussinessChannelId;
    /**
     * totalPrice is a BigDecimal, so compare amounts with compareTo: equals treats 10.0 and 10.00
     * as different because their scales differ.
     */
    @ApiModelProperty("处方总价格")
    private BigDecimal totalPrice;
    @ApiModelProperty("缴费状态（待缴费0，已缴费1，已过期/超时未缴费取消2）")
    private String paymentStatus;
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
    /**
     * quantityOfChineseHerbalMedicinePrescription and the dosage Integers are documented as
     * positive, but no Positive constraint enforces that, so 0, negatives or null pass validation.
     */
    @ApiModelProperty("中草药方数量/剂数（单位为“剂”），正整数")
    private Integer quantityOfChineseHerbalMedicinePrescription;
    @ApiModelProperty("中药用法编码")
    private String chineseMedicineUsageCode;
    @ApiModelProperty("中药用法名称（如，水煎服）")
    private String chineseMedicineUsageName;
    /**
     * The interval and traditionalChineseMedicineDosageJi combine as Y doses every X days:
     * interval 2 with Ji 1 gives one dose every two days, so 7 doses last 14 days.
     */
    @ApiModelProperty("中药用量，服用间隔，正整数（每X日）")
    private Integer traditionalChineseMedicineDosageInterval;
    @ApiModelProperty("中药用量，服用剂数，正整数（每1日Y剂）")
    private Integer traditionalChineseMedicineDosageJi;

    @ApiModelProperty("中药用量文本，界面优先展示该字段")
    private String traditionalChineseMedicineDosageText;
    @ApiModelProperty("中药方服用频次（如分早晚两次空腹温服）")
    private String frequencyOfChinesePrescription;
    @ApiModelProperty("中药方服用频次编码")
    private String frequencyOfChinesePrescriptionCode;

    /**
     * Valid cascades validation into each HosPrescriptionDrugsVO element; a null or empty list is
     * not rejected, because Valid checks elements only.
     */
    @Valid
    @ApiModelProperty(value = "处方药品")
    private List<HosPrescriptionDrugsVO> prescriptionDrugsList;

    /**
     * Through Valid, each HosPrescriptionDiagnsVO must have a non-blank diagnosisName, so one
     * blank entry makes validation of the whole request fail.
     */
    @Valid
    @ApiModelProperty(value = "处方诊断")
    private List<HosPrescriptionDiagnsVO> prescriptionDiagnsList;
}
