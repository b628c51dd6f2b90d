package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformAllergyInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformAllergyInfoVo {

    private Long id;

    private String beginTime;

    private String code;

    private Long current;

    private String endTime;

    private String name;

    private Long size;

    private String updateTime;
}
