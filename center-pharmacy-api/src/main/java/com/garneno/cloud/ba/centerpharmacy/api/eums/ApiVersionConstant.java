/*
 * Interface constants hold API version labels, each a "V"-prefixed dotted string, which client
 * methods pass as the group value of @ApiVersion.
 */
package com.garneno.cloud.ba.centerpharmacy.api.eums;

/**
 * <p>
 * ApiVersionConstant
 * </p >
*/
public interface ApiVersionConstant {

    /**
     * 接口版本号
     */
    String API_VERSION_1_1_0 = "V1.1.0";
    String API_VERSION_1_2_0 = "V1.2.0";
    String API_VERSION_1_2_1 = "V1.2.1";
    String API_VERSION_1_2_2 = "V1.2.2";
    /**
     * Declaration order is not version order; each constant stands alone, so a new one can be
     * added anywhere.
     */
    String API_VERSION_2_7_1 = "V2.7.1";
    String API_VERSION_1_2_3 = "V1.2.3";
    String API_VERSION_1_2_4 = "V1.2.4";
    String API_VERSION_2_8_0 = "V2.8.0";
    String API_VERSION_2_8_1 = "V2.8.1";
    String API_VERSION_2_9_0 = "V2.9.0";
    String API_VERSION_2_10_0 = "V2.10.0";
    String API_VERSION_1_5_0 = "V1.5.0";
    String API_VERSION_2_11_0 = "V2.11.0";
    String API_VERSION_1_6_0 = "V1.6.0";
    
}
