/*
 * Pre-check request carrying one drug's identifiers (standard code, drug code, act code, name),
 * whether it enters the blood, and the original prescription and snapshot numbers; Lombok @Data
 * generates plain accessors.
 */
package com.garneno.cloud.ba.idic.model.request;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * <p>
 *  预审接口
 * </p>
 */
@Data
public class UnionPreCheckVO {
    @ApiModelProperty(value = "本位码")
    private String drugCscCode;
    @ApiModelProperty(value = "药品编码")
    private String drugCoding;
    @ApiModelProperty(value = "act编码")
    private String actOrCompoCode;
    @ApiModelProperty(value = "是否入血")
    private String inBlood;

    @ApiModelProperty(value = "原始处方编码")
    private String prescriptionNo;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "处方快照编码")
    private String jztClaimNo;
}
