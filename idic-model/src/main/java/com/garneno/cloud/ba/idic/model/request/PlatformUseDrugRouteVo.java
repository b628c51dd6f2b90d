/*
 * Lombok data object for a PlatformUseDrugRoute record, with setters that return this for
 * chaining. isBlood and isDeleted are String flags rather than Booleans.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformUseDrugRoute; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformUseDrugRouteVo {

    private Long id;

    private String abbreviation;

    private String code;

    private String createTime;

    private Long current;

    private String isBlood;

    private String isDeleted;

    private String name;

    private String remarks;

    private Long size;

    private String syncCode;

    private String updateTime;
}
