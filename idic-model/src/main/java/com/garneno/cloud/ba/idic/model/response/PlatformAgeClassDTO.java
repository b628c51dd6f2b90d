/*
 * Carries one platform age class with age bounds, unit and a beginTime and endTime pair, as a
 * chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformAgeClass; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformAgeClassDTO {

    private Long id;

    private String ageMax;

    private String ageMin;

    private String ageUnit;

    private String ageUnitEn;

    /**
     * Both times are text, so no ordering between them is enforced.
     */
    private String beginTime;

    private String code;

    private Long current;

    private String endTime;

    private String name;

    private Long size;

    private String updateTime;
}
