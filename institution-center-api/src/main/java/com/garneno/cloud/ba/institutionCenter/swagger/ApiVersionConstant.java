/*
 * Holds the version strings that API operations name through @ApiVersion(group = ...) to be
 * grouped by release in the Swagger documentation.
 */
package com.garneno.cloud.ba.institutionCenter.swagger;

/**
 * api 版本
 *
 */
public interface ApiVersionConstant {

    String INSTITUTION_CENTER_A = "V1.0.0";

    String INSTITUTION_CENTER_B = "V1.1.0";

    String INSTITUTION_CENTER_C = "V1.8.0";

    String INSTITUTION_CENTER_D = "V1.10.0";

    String INSTITUTION_CENTER_E = "V1.11.0";
}
