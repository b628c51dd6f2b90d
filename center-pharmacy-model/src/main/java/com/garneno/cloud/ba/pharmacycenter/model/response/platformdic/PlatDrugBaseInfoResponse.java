/*
 * Base drug info for one SKU: name and standard code plus dosing and packaging figures, all held
 * as strings, so any arithmetic on dose or package count needs parsing first.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import lombok.Data;

@Data
public class PlatDrugBaseInfoResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String skuId;

    private String drugName;

    private String drugStandardCode;

    private String baseDose;

    private String doseUnit;

    private String minUnit;

    private String packageNum;

    private String packageUnit;

    private String totalPackagingDose;
}
