package com.garneno.cloud.ba.prescriptionCenter.model.valid;

/**
 * 西药处方规则校验的Group验证
 */
public interface XYCFCreateGroup {
}
