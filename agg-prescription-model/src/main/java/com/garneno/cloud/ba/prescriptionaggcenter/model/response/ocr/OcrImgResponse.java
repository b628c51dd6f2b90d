package com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr;

import com.garneno.jk.intelligence.prescription.api.OcrResponse;
import lombok.Data;

/**
 * 上传ocr结果response
 */
@Data
public class OcrImgResponse extends OcrResponse {

    /**
     * 用户图片oss链接
     */
    private String ossImgUrl;

    /**
     * 流水号
     */
    private String serialNo;
}
