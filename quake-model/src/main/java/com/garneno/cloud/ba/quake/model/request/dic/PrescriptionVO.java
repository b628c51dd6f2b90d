/*
 * Carries one prescription: patient data, total amount, hospital, department and prescriber codes,
 * and nested lists of drugs, diagnoses, population classes and allergies; Lombok @Data generates
 * the accessors on top of the ToString base class.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import com.imedcloud.common.base.ToString;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class PrescriptionVO extends ToString {
    // 订单号
    private String jztClaimNo;
    // 处方单号
    private String hisEpCode;
    // 性别
    private String gender;
    // 出生日期
    private String birthday;
    // 身高
    private int height;
    // 体重
    private float weight;
    // 处方总金额
    private BigDecimal amount;
    // 医院编码
    private String hospitalCode;
    // 科室编码
    private String departmentCode;
    // 就诊描述
    private String description;
    // 医师编码
    private String doctorCode;
    // 医师职称=医师等级（中文描述）
    private String doctorTitle;
    // 处方来源
    private String prescriptionSource;
    // 处方类型
    private String prescriptionType;
    // 是否为慢病处方
    private int chronicDiseaseFlag;

    private List<DrugVO> drugs;

    private List<DiagnosisVO> diagnosis;

    private List<HumanClassifyVO> humanClassifyList;

    private List<AllergyVO> allergyInfoList;

    /**
     * The period bounds are kept as raw strings, and this class does no date parsing or checking.
     */
    private String beginDate;

    private String endDate;

}
