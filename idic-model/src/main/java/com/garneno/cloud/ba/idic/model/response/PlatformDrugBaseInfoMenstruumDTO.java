/*
 * Carries one platform drug row with an isRelated marker, as a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugBaseInfoMenstruum; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugBaseInfoMenstruumDTO {

    private Long id;

    /**
     * Text rather than Boolean, so its accessors are getIsRelated and setIsRelated.
     */
    private String isRelated;

    private String platformDrugCode;

    private String drugStandardCode;

    private String drugName;

    private String medicalName;

    private String drugSpecifications;

    private String enterpriseCnName;
}
