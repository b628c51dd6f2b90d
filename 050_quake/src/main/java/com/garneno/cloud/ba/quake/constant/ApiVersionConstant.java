package com.garneno.cloud.ba.quake.constant;

/**
 * Holds version labels as string constants; A_VERSION_2 matches the group used by the preCheck
 * endpoint.
 */
public interface ApiVersionConstant {

    /**
     * 2.0.6版本
     */
    String A_VERSION = "V2.0.6";

    /**
     * 2.1.1版本
     */
    String A_VERSION_1 = "V2.1.1";

    /**
     * 2.2.0版本
     */
    String A_VERSION_2 = "V2.2.0";


    /**
     * 2.5.1版本
     */
    String A_VERSION_5 = "V2.5.1";
}
