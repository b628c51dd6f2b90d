/*
 * Holds the version labels, each a "V"-prefixed dotted string, that the client interfaces pass as
 * the group of their ApiVersion annotations.
 */
package com.garneno.cloud.ba.centerpharmacy.api.eums;

public interface ApiVersionConstant {
    public static final String API_VERSION_1_1_0 = "V1.1.0";
    public static final String API_VERSION_1_2_0 = "V1.2.0";
    public static final String API_VERSION_1_2_1 = "V1.2.1";
    public static final String API_VERSION_1_2_2 = "V1.2.2";
    public static final String API_VERSION_2_7_1 = "V2.7.1";
    public static final String API_VERSION_1_2_3 = "V1.2.3";
}
