/*
 * Request holder for human class queries with no id or code; PlatHumanClassController copies all
 * five of its fields into a PlatformHumanClassDTO.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import java.io.Serializable;
import lombok.Data;

@Data
public class PlatformHumanClassVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    private Integer current;

    private Integer size;

    private String beginTime;

    private String endTime;
}
