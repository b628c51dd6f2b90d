/*
 * Version group labels held as compile-time constants, so annotations such as ApiVersion can take
 * them as group values.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.eums;

/**
 * 接口版本 常量
 */
public interface ApiVersionConstant {
    String AVersion1_0_0= "V1.0.0";

    String AVersion1_2_0= "V1.2.0";

    /**
     * Every operation of the pharmacist-sign client is tagged with this group.
     */
    String AVersion1_1_0= "V1.1.0";

    String AVersion1_11_0 = "V1.11.0";

    String AVersion1_12_0 = "V1.12.0";

    String AVersion1_3_0 = "V1.3.0";

}
