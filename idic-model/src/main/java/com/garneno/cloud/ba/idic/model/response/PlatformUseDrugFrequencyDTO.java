/*
 * Carries one platform drug frequency with abbreviation, coefficient, syncCode, frequency and
 * duration, as a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformUseDrugFrequency; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformUseDrugFrequencyDTO {

    private Long id;

    private String abbreviation;

    private String code;

    /**
     * Text, so "2" and "2.0" compare unequal in equals.
     */
    private String coefficient;

    private String createTime;

    private Long current;

    private String isDeleted;

    private String name;

    private String remarks;

    private Long size;

    private String syncCode;

    private String updateTime;

    /**
     * Plain text like duration; no link to coefficient is kept here.
     */
    private String frequency;

    private String duration;
}
