/*
 * Holds one stored diagnosis of a prescription, tied to it by jztClaimNo, with optional
 * Chinese-medicine syndrome name and code and Date timestamps for creation and update.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

import java.util.Date;

/**
 * 处方诊断
 */
@Data
public class PrescriptionDiagnsVO extends ToString {

    private Long id;
    private String jztClaimNo;
    private String diagnosisCode;
    private String diagnosisName;
    private String chineseMedicineSyndrome;
    private String chineseMedicineSyndromeCoding;
    private Date createTime;
    private Date updateTime;
}
