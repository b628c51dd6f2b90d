/*
 * Carries a prescription image, by URL or as base64 content, along with the inherited base request
 * fields.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.ocr;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PharmacistImageRequest extends BaseRequestVo {

    @ApiModelProperty("处方图片地址")
    private String imageUrl;

    /**
     * Per its description, this is needed only when the image arrives as base64.
     */
    @ApiModelProperty("base64文件类型：pdf/ png,当为base64方式时，此项必填")
    private String base64FileType;

    @ApiModelProperty("图片base64内容或者处方图片地址二选一，处方图片内容默认保存为pdf的")
    private String ImageBase64;
}
