/*
 * Request object for a prescription check: it holds patient, prescriber, diagnosis and drug data
 * along with Bean Validation rules. handlValid checks the annotation rules on this object, then on
 * each diagnosis and each drug. handlValid2 checks the date formats and the drug type by hand.
 * Both methods return their failure messages joined with "、", or an empty string when nothing
 * fails. coverPrescriptoinVo fills this object's empty fields from another instance, first by
 * reflection and then through the inherited setters.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Field;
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

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.validator.constraints.Range;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PrescriptionVO extends BaseRequestVO {
    /**
     * coverPrescriptoinVo skips this field by its name "log", so renaming it would make that loop
     * try to copy the logger.
     */
    private static final Logger log = LogManager.getLogger(PrescriptionVO.class);
    @ApiModelProperty(value = "参数编码")
    private String paramCode;

    @ApiModelProperty(value = "处方号")
    private String prescriptionNo;

    @ApiModelProperty(value = "处方中心的编码")
    private String precriptionCenterJztClaimNo;


    /**
     * Besides being required, a non-empty value must match yyyy-MM-dd HH:mm:ss exactly, which
     * handlValid2 checks.
     */
    @ApiModelProperty(value = "开方时间")
    @NotBlank(message = "prescriptionTime:开方时间不能为空 ")
    private String prescriptionTime;
    @ApiModelProperty(value = "医疗机构编码")
    private String medicalInstitutionCode;
    @ApiModelProperty(value = "处方图片地址")
    private String prescriptionImageUrl;

    @ApiModelProperty(value = "医疗机构名称")
    private String medicalInstitutionName;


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

    @ApiModelProperty(value = "中心机构编码")
    private String mechanismCode;

    @ApiModelProperty(value = "患者ID")
    private String userId;

    @ApiModelProperty(value = "患者姓名")
    @NotBlank(message = "patientName:患者姓名 不能为空")
    private String patientName;

    @ApiModelProperty(value = "性别(男,女)")
    @NotBlank(message = "patientGender:性别 不能为空")
    private String patientGender;

    @ApiModelProperty(value = "年龄")
    @NotNull(message = "age:年龄 不能为空")
    private Integer age;

    /**
     * Optional, but a non-empty value must match yyyy-MM-dd exactly, which handlValid2 checks.
     */
    @ApiModelProperty(value = "患者出生日期（yyyy-MM-dd）")
    private String birthday;

    @ApiModelProperty(value = "患者体重(单位:千克)")
    private Double patientWeight;

    @ApiModelProperty(value = "患者身高(单位:厘米)")
    private Integer patientHeight;


    @ApiModelProperty(value = "患者体表面积(单位:平方米)")
    private Double patientSurface;

    @ApiModelProperty(value = "过敏类型（0无，1不确定，2有。为2时，过敏编码与名称不传将影响智能审方过敏规则审核）")
    @Range(min = 0, max = 2, message = "allergyInformationType：是否过敏必须 0,1,2")
    private Integer allergyInformationType;


    @ApiModelProperty(value = "孕周期(单位:周)")
    private Integer gestationalCycle;

    @ApiModelProperty(value = "是否在哺乳期")
    private Boolean lactation;

    @ApiModelProperty(value = "肝功能级别(1、轻度 2、中度 3、重度)")
    @Range(min = 1, max = 3, message = "liverFunctionLevel:肝功能级别必须 1,2,3")
    private Integer liverFunctionLevel;

    @ApiModelProperty(value = "处方总价")
    private Double totalPrice;

    @ApiModelProperty(value = "处方来源")
    private String prescriptionSource;

    @ApiModelProperty(value = "处方类别：0门诊处方、1急诊处方、2临时医嘱、3长期医嘱、4其它")
    @NotNull(message = "prescriptionType:处方类别：0门诊处方、1急诊处方、2临时医嘱、3长期医嘱、4其它 不能为空")
    @Range(min = 0, max = 4, message = "prescriptionType:处方类别必须 0,1,2,3,4")
    private Integer prescriptionType;

    @ApiModelProperty(value = "慢病处方标识 0 非慢病 1 慢病")
    @Range(min = 0, max = 1, message = "chronicDiseaseFlag:处方类别必须 0,1")
    private Integer chronicDiseaseFlag;

    @ApiModelProperty(value = "过敏信息")
    private List<PrescriptionAllergy> allergyList;

    @ApiModelProperty(value = "患者人群信息")
    private List<PrescriptionHumanClasses> humanClassifyList;

    @ApiModelProperty(value = "诊断信息")
    private List<PrescriptionDiagnosisInfoVO> diagnosisInfos;

    /**
     * handlValid2 accepts only the exact lowercase values "sku" or "spu" when this is non-empty.
     */
    @ApiModelProperty(value = "sku/spu 默认sku")
    private String drugType;


    @ApiModelProperty(value = "药品信息")
    @Size(min = 1, message = "drugs:药品信息不能为空")
    @NotNull(message = "drugs:药品信息不能为空")
    private List<PrescriptionDrugVO> drugs;

    @ApiModelProperty(value = "药品编码类型(1,sku 2 spu")
    private String drugCodeType;
    private Date beginDate;
    private Date endDate;

    private List<PrescriptionDTO> hisEp;


    /**
     * Each failure is appended with a leading "、", and the first one is stripped at the end. For
     * example, a bad birthday plus drugType "abc" yields the birthday message, then "、", then the
     * drugType message.
     */
    public String handlValid2() {
        String ret = "";
        //BirthDay校验
        if (!StringUtils.isEmpty(this.getBirthday())) {

            // Passing the string's own length means the length test in isLegalDate always passes
            // here, so only the parse-and-format round trip decides.
            if (!isLegalDate(this.getBirthday().length(), this.getBirthday(), "yyyy-MM-dd")) {
                ret = ret + "、birthday:患者出生日期 格式不正确";
            }
        }

        if (!StringUtils.isEmpty(this.getPrescriptionTime())) {
            if (!isLegalDate(this.getPrescriptionTime().length(), this.getPrescriptionTime(), "yyyy-MM-dd HH:mm:ss")) {
                ret = ret + "、prescriptionTime:开方时间 格式不正确";
            }
        }
        if (!StringUtils.isEmpty(this.getDrugType())) {
            if (!("sku".equals(this.getDrugType()) || "spu".equals(this.getDrugType()))) {
                ret = ret + "、drugType:药品类型,格式不正确";
            }
        }

        if (ret.startsWith("、")) {
            ret = ret.substring(1);
        }
        log.info("格式项校验参数处理结果:{}", ret);
        return ret;
    }

    /**
     * The diagnosis and drug lists are validated item by item here, because validating this object
     * alone does not reach their elements.
     */
    public String handlValid() {
        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();

        Validator validator = factory.getValidator();
        Set<ConstraintViolation<Object>> setCommon = validator.validate(this);
        String result = handleValidSet(setCommon);

        if (!CollectionUtils.isEmpty(getDiagnosisInfos())) {
            for (PrescriptionDiagnosisInfoVO item : getDiagnosisInfos()) {
                Set<ConstraintViolation<Object>> setdia = validator.validate(item);
                String resultdia = handleValidSet(setdia);
                // Skips an item whose messages already appear, so several drugs with the same
                // fault report it once. An item with no violations gives "", and contains("") is
                // true, so no empty separator is added.
                if (!result.contains(resultdia)) {

                    result = result + "、" + resultdia;
                }

            }
        }
        if (!CollectionUtils.isEmpty(getDrugs())) {
            for (PrescriptionDrugVO item : getDrugs()) {
                Set<ConstraintViolation<Object>> setdrug = validator.validate(item);
                String resultdrugdia = handleValidSet(setdrug);
                if (!result.contains(resultdrugdia)) {
                    result = result + "、" + resultdrugdia;
                }
                // A drug fails this check only when both name fields are null or "". This message
                // is appended for each such drug without the duplicate check above.
                if (StringUtils.isEmpty(item.getDrugName()) && StringUtils.isEmpty(item.getDrugNameHdy())) {
                    result = result + "、drugName与drugNameHdy 不能同是为空  ";
                }
            }
        }
        // If this object had no violations, result began as "" and the first appended item left a
        // leading "、".
        if (result.startsWith("、")) {
            result = result.substring(1);
        }
        log.info("必填项校验参数处理结果:{}", result);
        return result;

    }

    /**
     * Joins the messages in the set's iteration order with "、" and drops the trailing one. A null
     * or empty set gives "".
     */
    private String handleValidSet(Set<ConstraintViolation<Object>> set) {

        StringBuffer sb = new StringBuffer();
        if (!CollectionUtils.isEmpty(set)) {

            for (ConstraintViolation<Object> cv : set) {
                sb.append(cv.getMessage()).append("、");
            }
        }
        if (sb.toString().endsWith("、")) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    // Fills every empty field of this object with the value from the given VO
    public void coverPrescriptoinVo(PrescriptionVO presPrescriptionVo) {
        // getDeclaredFields covers only fields declared on the runtime class, so the fields
        // inherited from BaseRequestVO are copied explicitly after the loop.
        Field[] thisFields = this.getClass().getDeclaredFields();
        for (Field item : thisFields) {
            if ("log".equals(item.getName())) {
                continue;
            }
            try {
                Object obj = item.get(this);
                // Spring's isEmpty(Object) is true only for null or "", so an empty list, 0 or
                // false already in this object is kept rather than overwritten.
                if (StringUtils.isEmpty(obj)) {
                    item.set(this, item.get(presPrescriptionVo));
                }
            } catch (Exception e) {
                // A failure on one field is logged and the loop moves on to the rest.
                log.error("审方参数转换出错:{}", e);
            }

        }

        // These inherited fields follow the same rule: copy the other instance's value only when
        // this one is null or "".
        if (StringUtils.isEmpty(this.getBusinessChannel())) {
            this.setBusinessChannel(presPrescriptionVo.getBusinessChannel());
        }
        if (StringUtils.isEmpty(this.getBusinessChannelId())) {
            this.setBusinessChannelId(presPrescriptionVo.getBusinessChannelId());
        }
        if (StringUtils.isEmpty(this.getPreAppCode())) {
            this.setPreAppCode(presPrescriptionVo.getPreAppCode());
        }
        if (StringUtils.isEmpty(this.getPreAppName())) {
            this.setPreAppName(presPrescriptionVo.getPreAppName());
        }
        if (StringUtils.isEmpty(this.getChannelCode())) {
            this.setChannelCode(presPrescriptionVo.getChannelCode());
        }
        if (StringUtils.isEmpty(this.getChannelName())) {
            this.setChannelName(presPrescriptionVo.getChannelName());
        }


    }

    /**
     * Rejects null or a string whose length differs from legalLen, then parses it and requires
     * that formatting the result reproduces the input. For example, "2020-2-5" parses but formats
     * as "2020-02-05", and "2020-02-30" rolls over to "2020-03-01", so both are rejected.
     */
    private boolean isLegalDate(int legalLen, String sDate, String legalDataFormat) {
        if ((sDate == null) || (sDate.length() != legalLen)) {
            return false;
        }
        DateFormat formatter = new SimpleDateFormat(legalDataFormat);
        try {
            Date date = formatter.parse(sDate);
            return sDate.equals(formatter.format(date));
        } catch (Exception e) {
            return false;
        }
    }


}
