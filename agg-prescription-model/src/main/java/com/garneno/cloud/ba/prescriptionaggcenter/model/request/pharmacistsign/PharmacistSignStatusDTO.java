/*
 * Carries a pharmacist signature result for one prescription center claim: the claim ID, signed
 * image URL, signature status and refusal reason, all as strings and serializable.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all four fields.
 */
@Data
public class PharmacistSignStatusDTO implements Serializable {

    /**
     * 处方中心的处方ID
     */
    @ApiModelProperty(value = "处方中心的处方ID")
    private String jztClaimNo;

    /**
     * 药师签名后的处方地址
     */
    @ApiModelProperty(value = "有真实药师签名的处方图片")
    private String PharmacistSignPrescriptionUrl;

    /**
     * 签名状态
     */
    @ApiModelProperty(value = "医师签名状态")
    private String PharmacistSignPrescriptionStatus;

    /**
     * Free text, not checked against the status field.
     */
    @ApiModelProperty("医师签名拒绝原因")
    private String refuseReason;
}
