/*
 * Carries one prescription callback notification as plain data, with each field bound to a
 * PascalCase JSON key through fastjson so the wire names stay fixed whatever the Java field
 * casing.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals and hashCode, a builder, and both a no-argument and an
 * all-arguments constructor; the builder relies on the all-arguments one.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CallBackStatus {
    @JSONField(name = "JZTClaimNO")
    private String jZTClaimNO;
    //处方号
    @JSONField(name = "PrescriptionNo")
    private String prescriptionNo;
    //医生主ID（平台）
    @JSONField(name = "DoctorCode")
    private String doctorCode;
    //门诊就诊号
    @JSONField(name = "ClientCardCode")
    private String clientCardCode;
    //NotifyMsgType	Int	通知类型
    @JSONField(name = "NotifyMsgType")
    private Integer notifyMsgType;
    //患者姓名
    @JSONField(name = "PatientName")
    private String patientName;
    //处方时间
    @JSONField(name = "PrescriptionTime")
    private String prescriptionTime;
    ///处方来源
    @JSONField(name = "PrescriptionSource")
    private Integer prescriptionSource;
    //药师姓名
    @JSONField(name = "PharmacistName")
    private String pharmacistName;
    //	QueryPrescriptionReason	String	处方查询原因
    @JSONField(name = "QueryPrescriptionReason")
    private String queryPrescriptionReason;
    //	PharmacistsId	String	审方药师主ID
    @JSONField(name = "PharmacistsId")
    private String pharmacistsId;

}
