/*
 * Describes one prescription to be stored in the prescription center, as patient, doctor,
 * pharmacist, herbal-decoction, diagnosis and drug fields, with Bean Validation constraints that
 * handleValidateGroup checks. Constraints with no group run for every prescription. Constraints in
 * ZYCFCreateGroup or XYCFCreateGroup run only when prescriptionSystemType picks that group. The
 * @Valid lists carry each check into every DiagnsVO and DrugsDetailsVO element. Each check stops
 * at its first violation with a BusinessException, so a caller sees one message per call.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.EnumValid;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionInfoEnum;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionSystemTypeEnum;
import com.garneno.cloud.ba.prescriptionCenter.model.valid.XYCFCreateGroup;
import com.garneno.cloud.ba.prescriptionCenter.model.valid.ZYCFCreateGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Valid;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.util.CollectionUtils;

/**
 * @ description： 存入处方中心对象类
 */
@ApiModel
@Data
public class PrescriptionDetailInfoVO extends ToString {
    /**
     * Fields with no groups attribute on their constraint are in the default group, so the first
     * validate call in handleValidateGroup checks them whatever the prescription type.
     */
    @ApiModelProperty(value = "存入处方渠道id",required = true)
    @NotBlank(message = "存入处方渠道id不能为空")
    private String bussinessChannelId;
    @ApiModelProperty(value = "存入处方渠道",required = true)
    @NotBlank(message = "存入处方渠道不能为空")
    private String bussinessChannel;
    /**
     * Starts as an empty string rather than null, so a caller that never sets it still sends a
     * non-null value; channelId, pharmacistCheckResult, orderState and paymentStatus are the only
     * fields with such an initializer.
     */
    @ApiModelProperty("渠道id （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId = "";
    @ApiModelProperty("渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;
    @ApiModelProperty("应用id （ 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;
    @ApiModelProperty("应用  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;
    @ApiModelProperty("原始处方号")
    private String prescriptionNo;
    @ApiModelProperty("开方机构编码")
    private String hosCode;
    @ApiModelProperty(value = "开方机构名称",required = true)
    @NotBlank(message = "开方机构名称不能为空")
    private String hosName;
    @ApiModelProperty("处方场景(1 门诊  2 急诊  3 住院)")
    @EnumValid(target= PrescriptionInfoEnum.PrescriptionSourceEnum.class,message= "取值必须为：1,2,3")
    private String prescriptionSource;
    @ApiModelProperty("处方状态（0.已预审,1.待审核, 2.质疑中, 3.未通过, 4, 已作废,5.已通过）")
    @EnumValid(target= PrescriptionInfoEnum.PrescriptionStatusEnum.class,message= "取值必须为：0,1,2,3,4,5")
    private Integer prescriptionStatus;
    /**
     * This value decides which group check handleValidateGroup runs after the common checks;
     * ignoreEmpty is set false here, while most other EnumValid fields leave it at its default.
     */
    @ApiModelProperty(value = "处方系统类别（1 西药方，2 中成药方，3 中草药方）",required = true)
    @EnumValid(target= PrescriptionInfoEnum.PrescriptionSystemTypeEnum.class,message= "取值必须为：1,2,3",ignoreEmpty= false)
    private Integer prescriptionSystemType;
    @ApiModelProperty("处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
    @EnumValid(target= PrescriptionInfoEnum.PrescriptionTypeEnum.class,message= "取值必须为：0,1,2,3,4")
    private Integer prescriptionType;
    /**
     * Kept as a String, so only blankness is checked here and the stated date pattern is not
     * enforced by any constraint in this class.
     */
    @ApiModelProperty(value = "处方时间 单位yyyy-MM-dd hh:mm:ss",required = true)
    @NotBlank(message = "处方时间不能为空")
    private String prescriptionTime;
    @ApiModelProperty("科室编码")
    private String deptCode;
    @ApiModelProperty(value = "科室名称",required = true)
    @NotBlank(message = "科室名称")
    private String deptName;
    @ApiModelProperty("开方医生编码")
    private String doctorCode;
    @ApiModelProperty("开方医生签名图片（url）")
    private String doctorImage;
    @ApiModelProperty(value = "开方医生姓名",required = true)
    @NotBlank(message = "开方医生姓名不能为空")
    private String doctorName;
    @ApiModelProperty(value = "患者姓名",required = true)
    @NotBlank(message = "患者姓名不能为空")
    private String patientName;
    /**
     * Like prescriptionSystemType and ageUnit, this EnumValid sets ignoreEmpty to false, unlike
     * the optional enum-coded fields around it.
     */
    @ApiModelProperty(value = "患者性别",required = true)
    @EnumValid(target= PrescriptionInfoEnum.PatientGenderEnum.class,message= "取值必须为：M,F",ignoreEmpty= false)
    private String patientGender;
    @ApiModelProperty("患者身份证号")
    private String patientIdNumber;
    @ApiModelProperty(value = "患者年龄（数值，如28）",required = true)
    @NotBlank(message = "患者年龄不能为空")
    private String age;
    @ApiModelProperty(value = " 天（D） 月(M) 岁(Y) ，缺省是岁",required = true)
    @EnumValid(target= PrescriptionInfoEnum.AgeUnitEnum.class,message= "取值必须为：天（D） 月(M) 岁(Y) ",ignoreEmpty= false)
    private String ageUnit;
    @ApiModelProperty("患者生日")
    private String birthday;
    @ApiModelProperty("身高（cm）")
    private String height;
    @ApiModelProperty("体重（kg）")
    private String weight;
    @ApiModelProperty("患者手机号码")
    private String phone;
    @ApiModelProperty("患者就诊卡号")
    private String clientCardCode;
    @ApiModelProperty("患者过敏信息")
    private String allergyInformation;
    @ApiModelProperty("过敏类型（0无，1不确定，2有。为2时，过敏编码与名称不传将影响智能审方过敏规则审核）")
    @EnumValid(target= PrescriptionInfoEnum.AllergyInformationTypeEnum.class,message= "取值必须为：0,1,2")
    private String allergyInformationType;
    @ApiModelProperty("过敏编码,多个编码请用逗号切割")
    private String allergyInformationCode;
    @ApiModelProperty("监护人身份证号")
    private String guarderIdNumber;
    @ApiModelProperty("监护人姓名")
    private String guarderName;
    @ApiModelProperty("监护人手机号码")
    private String guardianPhone;
    @ApiModelProperty("患者所属人群")
    private String humanClasses;
    @ApiModelProperty("人群编码")
    private String humanClassesCode;
    @ApiModelProperty("处方失效时间 yyyy-MM-dd HH:mm:ss")
    private String prescriptionEffectiveTime;
    @ApiModelProperty("处方备注信息")
    private String prescriptionNote;
    @ApiModelProperty("处方总价格")
    private BigDecimal totalPrice;
    @ApiModelProperty("是否双签提交（0否 1是）")
    @EnumValid(target= PrescriptionInfoEnum.DoubleSignEnum.class,message= "取值必须为：0,1")
    private Integer doubleSign;
    @ApiModelProperty("30院内 40外延 （可为空，用于按照处方类型配置药师审方与订单流向）")
    private String inHospital;
    @ApiModelProperty("系统审方结果编码")
    private String actionCode;
    @ApiModelProperty("审方结果',（通过，禁用，慎用，提示，暂无结果，服务调用失败")
    private String actionMsg;
    @ApiModelProperty("药师审方结果 药师审方结果 0:未审1质疑2通过3拒绝'")
    @EnumValid(target= PrescriptionInfoEnum.PharmacistCheckResultEnum.class,message= "取值必须为：0,1,2")
    private  String pharmacistCheckResult ="";
    @ApiModelProperty("审方药师编码")
    private String pharmacistCode;
    @ApiModelProperty("审方药师名称")
    private String pharmacistName;
    @ApiModelProperty("药师处方审核备注")
    private String pharmacistExamMemo;
    @ApiModelProperty("审方药师签名图片（url）")
    private String pharmacistImage;
    @ApiModelProperty("购药有效状态（有效1，失效0 2作废）")
    @EnumValid(target= PrescriptionInfoEnum.ValidStateEnum.class,message= "取值必须为：0,1,2")
    private String validState;
    @ApiModelProperty("核对药师名字")
    private String checkPharmacistName;
    @ApiModelProperty("核对药师编码")
    private String checkPharmacistCode;
    @ApiModelProperty("核对药师签名图片（url）")
    private String checkPharmacistImage;
    @ApiModelProperty("配药药师名字(调配编码)")
    private String dispensemeDicineCode;
    @ApiModelProperty("配药药师名字(调配药师)")
    private String dispensemeDicineName;
    @ApiModelProperty("配药药师名字(调配药师)签名图片")
    private String dispensemeDicineImage;
    @ApiModelProperty("发药药师Code(复核药师)")
    private String dispensingPharmacistCode;
    @ApiModelProperty("发药药师名字(复核药师)")
    private String dispensingPharmacistName;
    @ApiModelProperty("发药药师名字签名图片（url）")
    private String dispensingPharmacistImage;
    @ApiModelProperty("处方订单状态（未创建订单0，已创建订单1，订单已取消2）")
    @EnumValid(target= PrescriptionInfoEnum.OrderStateEnum.class,message= "取值必须为：0,1,2")
    private String orderState = "";
    @ApiModelProperty("缴费状态（待缴费0，已缴费1，已过期2）")
    @EnumValid(target= PrescriptionInfoEnum.PaymentStatusEnum.class,message= "取值必须为：0,1,2")
    private String paymentStatus = "";
    @ApiModelProperty("中药方特殊煎煮用法备注")
    private String  notesOnSpecialDecoctionUsage;
    /**
     * Constraints tagged ZYCFCreateGroup run only in the second pass of handleValidateGroup when
     * prescriptionSystemType equals the ZCY code; a default-group validation skips them.
     */
    @ApiModelProperty("中草药方数量/剂数（单位为“剂”），正整数")
    @NotNull(message= "中药方特殊煎煮用法备注 不能为空",groups = ZYCFCreateGroup.class)
    private Integer quantityOfChineseHerbalMedicinePrescription;
    @ApiModelProperty("中药用法编码")
    private String chineseMedicineUsageCode;
    @ApiModelProperty("中药用法名称（如，水煎服）")
    @NotNull(message= "参数 中药用法名称（如，水煎服） 不能为空",groups = ZYCFCreateGroup.class)
    private String chineseMedicineUsageName;
    @ApiModelProperty("中药用量，服用间隔，正整数（每X日）")
    private Integer traditionalChineseMedicineDosageInterval;
    @ApiModelProperty("中药用量，服用剂数，正整数（每1日Y剂）")
    private  Integer traditionalChineseMedicineDosageJi;
    @ApiModelProperty("中药用量文本，界面优先张氏该字段")
    private String  traditionalChineseMedicineDosageText;
    @ApiModelProperty("中药方服用频次编码")
    private String  frequencyOfChinesePrescriptionCode;
    @ApiModelProperty("中药方服用频次（如每日2次）")
    @NotBlank(message= "中药方服用频次（如每日2次） 不能为空 ",groups = ZYCFCreateGroup.class)
    private  String frequencyOfChinesePrescription;
    @ApiModelProperty("是否妊娠,1-是 0 否")
    private Integer isPregnancy;
    /**
     * Jackson reads and writes these Date fields with the given pattern in GMT+8, so a JSON value
     * like 2000-01-01 08:00:00 is taken as 08:00 in that zone, not in the server's default zone.
     */
    @ApiModelProperty("核对时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8" ,pattern = "yyyy-MM-dd HH:mm:ss")
    private Date checkPharmacistTime;
    @ApiModelProperty("配药时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8" ,pattern = "yyyy-MM-dd HH:mm:ss")
    private Date dispensemeTime;
    @ApiModelProperty("煎药人编码")
    private String decoctionManCode;
    @ApiModelProperty("煎药人姓名")
    private String decoctionManName;
    @ApiModelProperty("煎药人签名图片URL")
    private String decoctionManSignImgUrl;
    @ApiModelProperty("煎药时间")

    @JsonFormat(locale = "zh", timezone = "GMT+8" ,pattern = "yyyy-MM-dd HH:mm:ss")
    private Date decoctionTime;
    @ApiModelProperty("发药时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8" ,pattern = "yyyy-MM-dd HH:mm:ss")
    private Date dispensingTime;
    @ApiModelProperty("审方时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8" ,pattern = "yyyy-MM-dd HH:mm:ss")
    private Date reviewPrescritptionTime;
    @ApiModelProperty("煎药要求（如代配/代煎/膏方/浓汤/打粉/水丸/小蜜丸/大蜜丸/水蜜丸/浓缩水丸/农缩蜜丸/茶包/散剂）")
    private String decoctionRequirements;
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
    @Valid
    @NotEmpty(message = "诊断内容不能为空")
    private List<DiagnsVO> prescriptionDiagnsList;
    @ApiModelProperty("机构编码")
    private String mechanismCode;
    @ApiModelProperty("机构名称")
    private String mechanismName;
    @ApiModelProperty("患者Id")
    private String patientId;

    @ApiModelProperty("his处方号")
    private String hisPrescriptionNo;
    @ApiModelProperty("pdf模板名称")
    private String pdfCustom;
    @ApiModelProperty("肝功能异常")
    private String liverFunction;
    @ApiModelProperty("肾功能异常")
    private String renalFunction;
    @ApiModelProperty("妊娠、哺乳")
    private String pregnancyLactation;
    @ApiModelProperty("门诊报销类型：门诊慢特病 门诊重症 特药门诊 居民‘两病’ 职工门诊统筹 生育门诊 ")
    private String expenseType;

    public void handleValidateGroup() {
        // A new factory and validator are built on every call; nothing is kept on the object
        // between calls.
        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
        Validator validator = factory.getValidator();
        //校验公共属性
        Set<ConstraintViolation<PrescriptionDetailInfoVO>> setCommon = validator.validate(this);
        // Throws on the first common violation, so group-specific rules are never reported while a
        // common field is still invalid.
        handleValidSet(setCommon);
        //校验不同处方类型属性
        if (PrescriptionSystemTypeEnum.ZCY.code.equals(this.getPrescriptionSystemType())) {
            // Only the three herbal fields here carry ZYCFCreateGroup; no drug or diagnosis field
            // does, so this pass checks nothing inside the lists.
            Set<ConstraintViolation<PrescriptionDetailInfoVO>>  set = validator.validate(this, ZYCFCreateGroup.class);
            this.handleValidSet(set);
        } else if (PrescriptionSystemTypeEnum.XY.code.equals(this.getPrescriptionSystemType())
                || PrescriptionSystemTypeEnum.ZCHY.code.equals(this.getPrescriptionSystemType())) {
            // Cascades into the lists with this group, checking drugRoute, onceDose, onceUnit and
            // medicationFrequency on each drug and diagnosisName on each diagnosis, none of which
            // the common pass looks at.
            Set<ConstraintViolation<PrescriptionDetailInfoVO>> set = validator.validate(this, XYCFCreateGroup.class);
            this.handleValidSet(set);
        }
    }

    /**
     * Turns a validation result into control flow: it returns normally when the set is null or
     * empty and otherwise throws for one violation. Callers in handleValidateGroup rely on this
     * throw to stop before later passes.
     */
    public void handleValidSet(Set<ConstraintViolation<PrescriptionDetailInfoVO>> set) {
        if (!CollectionUtils.isEmpty(set)) {
            Iterator<ConstraintViolation<PrescriptionDetailInfoVO>> iterator = set.iterator();
            // An if rather than a loop, so only the first violation the iterator yields is
            // reported; which one comes first depends on the set's iteration order, not on field
            // order in the class.
            if (iterator.hasNext()) {
                ConstraintViolation<PrescriptionDetailInfoVO> cv = iterator.next();
                // Property path and message are joined with no separator; for example a blank
                // hosName gives "hosName开方机构名称不能为空", and a blank name on the first drug gives
                // "prescriptionDrugsList[0].drugName药品名称不能为空".
                String message = cv.getPropertyPath().toString().concat(cv.getMessage());
                throw new BusinessException(message);
            }
        }
    }

    @Valid
    @NotEmpty(message = "药品内容不能为空")
    private List<DrugsDetailsVO> prescriptionDrugsList;
    /**
     * One drug line of the prescription. Name, quantity, quantity unit and unit attribute are
     * checked for every prescription type, while route, dose, dose unit and frequency are checked
     * only in the XYCFCreateGroup pass.
     */
    @Data
    public static class DrugsDetailsVO extends ToString{
        @ApiModelProperty("药品编码")
        private String drugCode;
        @ApiModelProperty(value = "处方药品名称",required = true)
        @NotBlank(message = "药品名称不能为空")
        private String drugName;
        @ApiModelProperty("药品规格")
        private String drugSpecifications;
        @ApiModelProperty("药品剂型")
        private String drugDosageForm;
        @ApiModelProperty(value ="医生开药的数量",required = true)
        @NotNull(message = "医生开药的数量不能为空")
        @DecimalMin("0")
        private BigDecimal drugQty;
        @ApiModelProperty(value ="处方上开药的数量单位  片/盒",required = true)
        @NotBlank(message = "处方上开药的数量单位不能为空")
        private String drugQtyUnit;
        @ApiModelProperty(value ="药品单位属性（最小单位付1  包装单位付2）",required = true)
        @NotBlank(message = "药品单位属性不能为空")
        private String drugUnitAttr;
        @ApiModelProperty("处方给药途径Code")
        private String drugRouteCode;
        /**
         * Tagged XYCFCreateGroup, so this and the following three fields are required only for XY
         * and ZCHY prescriptions and may be blank on a ZCY one.
         */
        @ApiModelProperty(value ="处方给药途径",required = true)
        @NotBlank(message = "处方给药途径不能为空",groups = XYCFCreateGroup.class)
        private String drugRoute;
        @ApiModelProperty(value ="一次用量 （10）",required = true)
        @NotBlank(message = "一次用量不能为空",groups = XYCFCreateGroup.class)
        private String onceDose;
        @ApiModelProperty(value ="一次用量单位 （mg）",required = true)
        @NotBlank(message = "一次用量单位不能为空",groups = XYCFCreateGroup.class)
        private String onceUnit;
        @ApiModelProperty(value ="药品频次  一天两次",required = true)
        @NotBlank(message = "药品频次不能为空",groups = XYCFCreateGroup.class)
        private String medicationFrequency;
        @ApiModelProperty("给药频次编码")
        private String medicationFrequencyCode;
        @ApiModelProperty("用药天数 ，计算得来 ")
        private String drugDaysSupply;
        @ApiModelProperty("处方药品组号")
        private String drugGroup;
        @ApiModelProperty("药品单价（默认单位：元）")
        private String drugUnitPrice;
        @ApiModelProperty("药品特殊用法/调配要求编码")
        private String drugSpecialUseCode;
        @ApiModelProperty("药品特殊用法名称/调配要求（如先煎/后下）")
        private String drugSpecialUseName;
        @ApiModelProperty("药品用法备注")
        private String useRemark;
        @ApiModelProperty("给药时间")
        private String doseTime;

    }

    /**
     * One diagnosis entry of the prescription; its only constraint is in XYCFCreateGroup, so
     * diagnosis names are required only for XY and ZCHY prescriptions, while the list itself must
     * be non-empty for all types.
     */
    @Data
    public static class DiagnsVO extends BasicRequest{
        @ApiModelProperty("诊断编码")
        private String diagnosisCode;
        /**
         * Left unchecked by both the common pass and the ZYCFCreateGroup pass; an XY or ZCHY
         * prescription with a blank name fails with a path like
         * prescriptionDiagnsList[1].diagnosisName.
         */
        @ApiModelProperty(value = "诊断名称",required = true)
        @NotBlank(message = "诊断名称不能为空",groups = XYCFCreateGroup.class)
        private String diagnosisName;
        @ApiModelProperty("中药证候编码")
        private String chineseMedicineSyndromeCoding;
        @ApiModelProperty("中药证候")
        private String chineseMedicineSyndrome;
    }
}
