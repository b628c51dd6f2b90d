/*
 * Plain string holder with Lombok accessors and no validation rules, grouping drug, SKU and SPU
 * identifiers with prescription and claim data.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import lombok.Data;

@Data
public class UnionPreCheckVO {
    private String drugCscCode;
    private String skuId;
    private String spuId;
    private String drugCoding;
    private String actOrCompoCode;
    private String inBlood;
    // 处方编号
    private String prescriptionNo;
    // 药品名称
    private String drugName;
    private String jztClaimNo;

}
