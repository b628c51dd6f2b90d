/*
 * Carries one platform dosage form with code, name, remarks and time fields, as a chainable Lombok
 * bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDosageformInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDosageformInfoDTO {

    private Long id;

    private String beginTime;

    private String code;

    /**
     * Boxed Long; null until set.
     */
    private Long current;

    private String endTime;

    private String name;

    private String remarks;

    private Long size;

    private String updateTime;
}
