/*
 * Version strings that the client interfaces use as @ApiVersion group values; each is a
 * compile-time constant, so it can appear inside an annotation.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.eums;

public interface ApiVersionConstant {
    String AVersion = "V1.0.0";

    String AVersion121 = "V1.0.1";
    String AVersion111 = "V1.1.1";
    String AVersion112 = "V1.1.2";
    String AVersion1_2_0 = "V1.2.0";
    /**
     * Values from this one on begin with a lowercase v, and are used exactly as written.
     */
    String AVersion1_2_1 = "v1.2.1";
    String AVersion1_2_2 = "v1.2.2";
    String AVersion1_3_0 = "v1.3.0";
    String AVersion1_3_2 = "v1.3.2";
    String AVersion1_4_0 = "v1.4.0";
    String AVersion1_4_1 = "v1.4.1";
    String AVersion1_4_2 = "v1.4.2";

    String AVersion1_5_0 = "v1.5.0";

    String AVersion1_14_0 = "v1.14.0";

}
