/*
 * Holds one pharmacy prescription submitted for pharmacist review: the prescriber, institution and
 * department, the patient's demographics and clinical state, allergy data, and nested lists of
 * diagnoses and drugs. Lombok's @Data generates getters, setters, equals, hashCode and toString
 * for these fields, and the Swagger annotations describe them in the API docs.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * With Lombok's defaults, the generated equals and hashCode cover only the fields declared here,
 * not the ones inherited from BaseRequestVO.
 */
@Data
public class PharmacyPrescriptionVO extends BaseRequestVO {

    @ApiModelProperty(value = "处方号")
    private String prescriptionNo;

    /**
     * As a Boolean wrapper it can be null when the submission mode is not given, and Lombok names
     * its accessor getDoubleSign rather than isDoubleSign.
     */
    @ApiModelProperty(value = "提交方式（一次提交/二次提交")
    private Boolean doubleSign;

    @ApiModelProperty(value = "一审药师ID")
    private String lockPharmacistId;

    @ApiModelProperty(value = "一审药师名称")
    private String lockPharmacistName;

    @ApiModelProperty(value = "入参详情编号")
    private String jztClaimNo;

    @ApiModelProperty(value = "开方时间")
    private String prescriptionTime;

    @ApiModelProperty(value = "医疗机构编码")
    private String medicalInstitutionCode;

    @ApiModelProperty(value = "药师审方规则编码")
    private String pharmacistPrescriptionRuleId;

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

    @ApiModelProperty(value = "患者所属人群")
    private String humanClasses;

    @ApiModelProperty(value = "平台患者所属人群")
    private String HumanClassesPlat;

    @ApiModelProperty(value = "患者编码，使用身份证号 、军官、护照号")
    private String patientIDNumber;

    @ApiModelProperty(value = "患者ID")
    private String userId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "性别")
    private String patientGender;

    @ApiModelProperty(value = "年龄")
    private String age;

    /**
     * Weight, height and body surface are kept as text with their units implied, and nothing here
     * checks that they are numeric.
     */
    @ApiModelProperty(value = "患者体重(单位:千克)")
    private String patientWeight;

    @ApiModelProperty(value = "患者身高(单位:厘米)")
    private String patientHeight;

    @ApiModelProperty(value = "患者体表面积(单位:平方米)")
    private String patientSurface;

    /**
     * The codes run opposite to a yes/no flag: 0 means the patient is allergic and 1 means not
     * allergic; null means the value was not sent.
     */
    @ApiModelProperty(value = "是否过敏：0是，1否，2不确定")
    private Integer allergyInformationType;

    @ApiModelProperty(value = "过敏信息编码")
    private String allergyInformationCode;

    @ApiModelProperty(value = "过敏信息")
    private String allergyInformation;

    /**
     * Several codes share one string, so "A,B" holds two codes, and callers must split it on
     * commas.
     */
    @ApiModelProperty(value = "平台过敏编码，多个英文,隔开")
    private String allergyInformationCodePlat;

    @ApiModelProperty(value = "平台患者过敏史")
    private String allergyInformationPlat;

    @ApiModelProperty(value = "孕周期(单位:周)")
    private String gestationalCycle;

    @ApiModelProperty(value = "是否在哺乳期")
    private Boolean lactation;

    /**
     * The range 1 to 3 is not enforced by this class.
     */
    @ApiModelProperty(value = "肝功能级别(1、轻度 2、中度 3、重度)")
    private Integer liverFunctionLevel;

    @ApiModelProperty(value = "处方总价")
    private String totalPrice;

    @ApiModelProperty(value = "处方来源")
    private String prescriptionSource;

    @ApiModelProperty(value = "处方类别：0门诊处方、1急诊处方、2临时医嘱、3长期医嘱、4其它")
    private Integer prescriptionType;

    @ApiModelProperty(value = "慢病处方标识 0 非慢病 1 慢病")
    private Integer chronicDiseaseFlag;

    @ApiModelProperty(value = "双签备注")
    private String doubleSignComment;

    /**
     * Neither list has a default, so each stays null unless it is set.
     */
    @ApiModelProperty(value = "诊断信息")
    private List<PrescriptionDiagnosisInfoVO> diagnosisInfos;

    @ApiModelProperty(value = "药品信息")
    private List<PrescriptionDrugVO> drugs;

    @ApiModelProperty(value = "处方中心处方编号")
    private String prescriptionCenterJztClaimNo;

    @ApiModelProperty(value = "机构中心编码")
    private String mechanismCode;

    /**
     * The initializer makes "1" the value when the field is never set, but an explicit null
     * replaces it.
     */
    @ApiModelProperty(value = "是否自动执行签名，1，执行 0 不执行  默认 1")
    private String selfSign = "1";
}
