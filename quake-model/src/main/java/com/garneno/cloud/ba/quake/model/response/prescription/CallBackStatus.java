package com.garneno.cloud.ba.quake.model.response.prescription;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @desc 状态回调
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class CallBackStatus {

    /**
     * 订单号
     */
    @JSONField(name = "JZTClaimNO")
    private String jZTClaimNO;

    /**
     * 处方号
     */
    @JSONField(name = "PrescriptionNo")
    private String prescriptionNo;

    /**
     * 医生编码
     */
    @JSONField(name = "DoctorCode")
    private String doctorCode;

    /**
     * 终端顾客id
     */
    @JSONField(name = "ClientCardCode")
    private String clientCardCode;

    /**
     * 通知消息类型
     */
    @JSONField(name = "NotifyMsgType")
    private Integer notifyMsgType;
    /**
     * 患者姓名
     */
    @JSONField(name = "PatientName")
    private String patientName;

    /**
     * 开方时间
     */
    @JSONField(name = "PrescriptionTime")
    private String prescriptionTime;

    /**
     * 处方来源
     */
    @JSONField(name = "PrescriptionSource")
    private Integer prescriptionSource;

    /**
     * 药师姓名
     */
    @JSONField(name = "PharmacistName")
    private String pharmacistName;

    /**
     * 待审核原因
     */
    @JSONField(name = "QueryPrescriptionReason")
    private String queryPrescriptionReason;

    /**
     * 审方药师id
     */
    @JSONField(name = "PharmacistsId")
    private String pharmacistsId;
    /**
     * 平台订单号
     */
    @JSONField(name = "PrescriptionCenterJztClaimNo")
    private String prescriptionCenterJztClaimNo;

    /**
     * 处方审核状态
     */
    @JSONField(name = "PrescriptionStatus")
    private Integer prescriptionStatus;

    /**
     * 药师审核结果
     */
    @JSONField(name = "PharmacistCheckResult")
    private Integer pharmacistCheckResult;

    /**
     * 审方药师编码
     */
    @JSONField(name = "PharmacistCode")
    private String pharmacistCode;

}
