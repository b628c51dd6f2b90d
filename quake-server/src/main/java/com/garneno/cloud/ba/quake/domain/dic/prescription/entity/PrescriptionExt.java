/*
 * Extends Prescription with fields that carry the results of prescription review and code
 * conversion, patient, doctor and institution display data, and original codes alongside their
 * platform counterparts. Lombok's @Data generates the accessors, equals, hashCode and toString, so
 * the class holds no logic of its own.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.entity;

import com.prirovio.api.pojo.durprescription.DrugErrorInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 处方拓展属性
 * </p>
 */
@Data
public class PrescriptionExt extends Prescription {

    /**
     * Both error lists start as empty ArrayLists, so callers can add entries without a null check,
     * though the generated setter can still replace either list with null.
     */
    @ApiModelProperty(value = "一级错误级别")
    private List<String> firstLevelErrors = new ArrayList<>();

    @ApiModelProperty(value = "二级错误级别")
    private List<String> secondLevelErrors = new ArrayList<>();

    /**
     * Because the name is capitalized, Lombok generates getActionCode and setActionCode; the same
     * applies to ActionMsg and AntiBacterCount.
     */
    @ApiModelProperty(value = "审方结果code")
    private String ActionCode;

    @ApiModelProperty(value = "审方结果msg")
    private String ActionMsg;

    /**
     * As a Boolean wrapper, the value stays null until it is set, which keeps "not converted yet"
     * apart from a failed conversion.
     */
    @ApiModelProperty(value = "转码结果")
    private Boolean convertResult;

    @ApiModelProperty(value = "idcVersion")
    private String icdVersion;

    @ApiModelProperty(value = "平台诊断code")
    private String platDiagnosisInfoCode;

    @ApiModelProperty(value = "平台诊断name")
    private String platDiagnosisInfoName;

    @ApiModelProperty(value = "转码结果 成功：true 失败：false")
    private List<DrugErrorInfo> convertResultMsg;

    @ApiModelProperty(value = "医院名称")
    private String hosName;

    @ApiModelProperty(value = "科室名称")
    private String deptName;

    @ApiModelProperty(value = "医生名称")
    private String doctorName;

    @ApiModelProperty(value = "患者就诊卡号")
    private String clientCardCode;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * Kept as text because values combine units, as in "2岁5个月", so it cannot be read as a number.
     */
    @ApiModelProperty(value = "患者年龄（如1岁，2岁5个月）")
    private String age;

    @ApiModelProperty(value = "患者过敏史")
    private String allergyInformation;
    @ApiModelProperty(value = "患者过敏史编码")
    private String  allergyInformationCode;

    @ApiModelProperty(value = "平台患者过敏史编码")
    private String allergyInformationCodePlat;

    @ApiModelProperty(value = "平台患者过敏史类型")
    private String allergyInformationPlat;

    @ApiModelProperty(value = "患者所属人群")
    private String humanClasses;


    @ApiModelProperty(value = "平台患者所属人群")
    private String humanClassesPlat;

    @ApiModelProperty(value = "处方总价格")
    private BigDecimal totalPrice;

    @ApiModelProperty(value = "诊断信息")
    private String diagnosisInfo;

    @ApiModelProperty(value = "诊断编码")
    private String diagnosisInfoCode;

    @ApiModelProperty(value = "平台诊断信息")
    private String diagnosisInfoPlat;

    @ApiModelProperty(value = "平台诊断编码")
    private String diagnosisInfoCodePlat;

    /**
     * As a primitive, it defaults to false, and Lombok names its getter isAlert.
     */
    @ApiModelProperty(value = "是否警示")
    private boolean alert;

    @ApiModelProperty(value = "系统报警类别")
    private String sysWarnCategories;

    /**
     * A new instance reads 0 here until it is set, which the label maps to a conversion failure.
     */
    @ApiModelProperty(value = "审核状态(0转码失败，1系统审方失败，2系统审方成功)")
    private int  checkState;

    @ApiModelProperty(value = "患者Id")
    private String patientId;

    @ApiModelProperty(value = "开方应用名称")
    private String preApplyName;

    @ApiModelProperty(value = "开方应用编码")
    private String preApplyCode;

    /**
     * As an int, it defaults to 0 when never set.
     */
    @ApiModelProperty(value = "是否包含抗菌药")
    private int  AntiBacterCount;

    /**
     * The label describes a collection, but the teams are held in one String.
     */
    @ApiModelProperty(value = "该处方适配的审方团队集合")
    private String presTeams;

    @ApiModelProperty(value = "孕周期(单位:周)")
    private String gestationalCycle;

    /**
     * Lombok names the getter for a Boolean wrapper getLactation, not isLactation, and null means
     * the value was never supplied.
     */
    @ApiModelProperty(value = "是否在哺乳期")
    private Boolean lactation;

    @ApiModelProperty(value = "双签备注")
    private String comment;

    @ApiModelProperty(value = "机构code")
    private String hosCode;

    @ApiModelProperty(value = "延时队列信息")
    private OverTimeCheckMessage overTimeCheckMessage;

}
