/*
 * Lombok data object for a PlatformGestationalInfo record, in which useTime and useTimeSuffix are
 * separate Strings. PlatformGestationalInfoAssembler copies all ten fields.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformGestationalInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformGestationalInfoVo {

    private Long id;

    private String code;

    private String component;

    private String componentCode;

    private Long current;

    private String grade;

    private Long size;

    private String useDrugRoute;

    private String useTime;

    private String useTimeSuffix;
}
