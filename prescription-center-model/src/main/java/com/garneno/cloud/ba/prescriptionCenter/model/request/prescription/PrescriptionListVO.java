/*
 * Wraps a batch of PrescriptionInfoVO entries; Valid makes validation check each entry, while a
 * null list itself passes.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

import java.util.List;

import javax.validation.Valid;

/**
 * 批量保存处方
 */
@Data
public class PrescriptionListVO extends ToString {

    @Valid
    private List<PrescriptionInfoVO> prescriptionListVo;
}
