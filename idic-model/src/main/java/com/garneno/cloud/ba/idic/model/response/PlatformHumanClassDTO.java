package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformHumanClass; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformHumanClassDTO {

    private Long id;

    private String code;

    private Long current;

    private String name;

    private Long size;
}
