/*
 * Holds API version labels as compile-time string constants; Java inlines such constants into the
 * classes that use them, so changing a value needs those classes recompiled.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.eums;

/**
 * @desc 自定义api版本号
 */
public interface ApiVersionConstant {
    public static final String AVersion = "V1.0.0";
    public static final String AVersion121 = "V1.0.1";
    public static final String AVersion111 = "V1.1.1";
    public static final String AVersion112 = "V1.1.2";
    public static final String AVersion1_2_0="V1.2.0";
    /**
     * From here on the labels begin with lowercase v, which a case-sensitive comparison treats as
     * different from the V labels above.
     */
    public static final String AVersion1_2_1="v1.2.1";
    public static final String AVersion1_2_2="v1.2.2";
    public static final String AVersion1_3_0="v1.3.0";
    public static final String AVersion1_3_2="v1.3.2";
    public static final String AVersion1_4_0="v1.4.0";
    public static final String AVersion1_4_1="v1.4.1";
    public static final String AVersion1_4_2="v1.4.2";

}
