/*
 * Plain holder of string fields that identify a drug item, its prescription and a claim number,
 * with no logic of its own.
 */
package com.garneno.cloud.ba.quake.model.vo;

import lombok.Data;

@Data
public class UnionPreCheckVO {
    /** 芯云唯一码*/
    private String drugCscCode;
    /** 药品skuId*/
    private String skuId;
    /** 药品编码*/
    private String drugCoding;
    /** 组方编码*/
    private String actOrCompoCode;
    /** 移血码*/
    private String inBlood;
    /** 处方号*/
    private String prescriptionNo;

    /**
     *  药品名称
     */
    private String drugName;
    /**
     * 集团理赔id号
     */
    private String jztClaimNo;


}
