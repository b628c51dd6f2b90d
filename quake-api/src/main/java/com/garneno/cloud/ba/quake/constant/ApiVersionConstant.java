/*
 * Holds API version label strings as interface fields, which Java makes public, static and final.
 */
package com.garneno.cloud.ba.quake.constant;

public interface ApiVersionConstant {
    String A_VERSION = "V2.0.6";
    String A_VERSION_1 = "V2.1.1";
    String A_VERSION_2 = "V2.2.0";
    String A_VERSION_5 = "V2.5.1";
    String A_VERSION_2_6_0 = "V2.6.0";
    String A_VERSION_2_8_0 = "V2.8.0";
    /**
     * These two labels add a TCM prefix that the other entries lack.
     */
    String TCM_VERSION_1 = "TCM-V0.1.0";
    String TCM_VERSION_2 = "TCM-V0.2.0";
    String A_VERSION_2_6_1 = "V2.6.1";
    String A_VERSION_2_8_1 = "V2.8.1";
    String A_VERSION_2_9_0 = "V2.9.0";

}
