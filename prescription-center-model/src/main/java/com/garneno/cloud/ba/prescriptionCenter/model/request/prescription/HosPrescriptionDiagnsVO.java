/*
 * Carries one diagnosis of an internet-hospital prescription request; only diagnosisName is
 * constrained, and diagnosisCode may be null.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 互联网医院处方诊断
 */
@Data
public class HosPrescriptionDiagnsVO extends ToString {

    private String diagnosisCode;

    @NotBlank(message = "诊断名称不能为空")
    private String diagnosisName;
}
