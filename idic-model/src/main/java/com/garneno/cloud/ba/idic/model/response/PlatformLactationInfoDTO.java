/*
 * Carries one platform lactation entry with component names, grade and a beginTime and endTime
 * pair, as a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformLactationInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformLactationInfoDTO {

    private Long id;

    private String beginTime;

    private String code;

    private String component;

    private String componentCode;

    private String componentEn;

    private Long current;

    private String endTime;

    /**
     * Grade is text, so ordering grades compares characters.
     */
    private String grade;

    private Long size;
}
