/*
 * Request holder for dosage form queries; unlike its sibling holders it has no code, only id,
 * name, paging fields and a string time range.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import java.io.Serializable;
import lombok.Data;

@Data
public class PlatformDosageformInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;

    private Integer current;

    private Integer size;

    private String beginTime;

    private String endTime;
}
