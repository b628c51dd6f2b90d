/*
 * Holds image URLs for the original prescription and for the doctor's and pharmacists' signatures,
 * with Lombok @Data generating the accessors.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description：原始处方图片地址
 */
@Data
public class OriginImgUrlVO {

    /**
     * No field here has validation annotations, so any URL may be null or empty.
     */
    @ApiModelProperty("原始处方图片地址")
    private String prescriptionImageUrl;

    @ApiModelProperty("配药药师名字(调配药师)签名图片")
    private String dispensemeDicineImage;

    @ApiModelProperty("发药药师名字签名图片（url）")
    private String dispensingPharmacistImage;

    @ApiModelProperty("审方药师签名图片（url）")
    private String pharmacistImage;

    @ApiModelProperty("核对药师签名图片（url）")
    private String checkPharmacistImage;

    @ApiModelProperty("开方医生签名图片（url）")
    private String doctorImage;
}
