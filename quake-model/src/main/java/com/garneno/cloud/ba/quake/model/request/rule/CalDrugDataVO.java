package com.garneno.cloud.ba.quake.model.request.rule;

import lombok.Data;

@Data
public class CalDrugDataVO {
    /**
     * 医师代码
     */
    private String doctorCode;
    /**
     * 医生职称
     */
    private String doctorTitle;

    /**
     * 科室
     */
    private String deptCode;

    /**
     * 处方来源
     1门诊 2出院带药。
     若无处方来源则取门诊的默认值数据
     */
    private String prescriptionSource;

    /**
     * 规格编码，即药品渠道编码
     */
    private String standardCode;

    /**
     * 药品属性,即规格属性
     */
    private String drugAttr;

    /**
     * 规格单位
     */
    private String drugQtyUnit;

    /**
     * 计算规则类型
     1.gtIllDays(int illDays), //住院经过天数
     2.gtIllHours(int illHours), //住院经过小时
     3.gtMinuteTime(),//处置时长是否90Min
     4.medicalDiagCountY(int num),//住院期间第一次诊断
     5.medicalDiagCountN(int num), //住院期间第一次诊断
     6.eqMedicalDiseaseRiskGrad(DiseaseDangerDegreeEnum diseaseDangerDegreeEnum),//住院期间第一次诊断危急程度
     7.haveMedicalPrescriptionDrug(),		//院内用药
     8.haveOutPrescriptionDrugInDiag(),		//住院期间第一次诊断后所开具的出院带药信息
     9.haveOutPrescriptionDrugNotInDiag(),	//住院期间第一次诊断前所开具的出院带药信息
     10.isInitialDiagnosisStage(),
     11.isTreatOutHospEffective(int yy),
     12.isReviewReturnEffective(int yy);
     */
    private int ruleType;
    /**
     * 目标时间计算单元 week、day、hour、minute、second
     */
    private String timeUnit;



}
