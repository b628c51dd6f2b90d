/*
 * Holds the version string that tags the versioned prescription endpoints.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.eums;

/**
 * @desc: 版本号常量
 *
 */
public interface ApiVersionConstant {

    String AVersion = "V1.2.0";
}
