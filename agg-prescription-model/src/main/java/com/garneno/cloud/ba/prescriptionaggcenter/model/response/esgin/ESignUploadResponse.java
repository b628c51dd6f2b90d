package com.garneno.cloud.ba.prescriptionaggcenter.model.response.esgin;

import lombok.Data;

import java.io.Serializable;

/**
 * e签宝文件上传返回（ESignClient.ESignUpload）
 */
@Data
public class ESignUploadResponse implements Serializable {
}
