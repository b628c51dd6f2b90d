package com.garneno.cloud.ba.quake.constant;

/**
 * 版本接口版本号
 */
public interface ApiVersionConstant {

    /** 审方 **/
    String AVersion = "V2.0.6";

    /** 规则接口 **/
    String AVersion1 = "V2.1.1";
}
