/*
 * Pairs a jztClaimNo with a prescription number; both are plain strings that start as null.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.prescription;

import java.io.Serializable;
import lombok.Data;

/**
 * 处方信息（仅客户端类型，服务端未提供）
 */
@Data
public class PrescriptionInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String jztClaimNo;

    private String prescriptionNo;
}
