/*
 * Request to OCR a prescription image: bean validation requires a non-blank URL and serial number,
 * and the permanent URL of a re-stored image sits in a field hidden from API docs.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * needConvertImage is a primitive boolean, so an omitted value reads as false.
 */
@Data
@ApiModel(description = "*/")
public class OcrImgRequest extends BaseRequestVo {

    // 处方图片地址
    @NotBlank(message = "图片地址不能为空")
    @ApiModelProperty(value="处方图片地址", required = true)
    private String imageUrl;

    // 流水号
    @NotBlank(message = "流水号")
    @ApiModelProperty(value="流水号", required = true)
    private String serialNo;

    // 是否需要实时转存图片，接口响应时间会加长，默认不需要
    @ApiModelProperty(value="是否需要实时转存图片，接口响应时间会加长，默认不需要")
    private boolean needConvertImage;

    // 图片转存后的图片地址
    @ApiModelProperty(value="永久化图片地址", hidden = true)
    private String ossImgUrl;
}
