/*
 * Allergy dictionary entry with the same fields as PlatformAllergyInfoVo: id, code, name, Integer
 * paging fields and a string time range.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import lombok.Data;

@Data
public class PlatformAllergyInfoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String code;

    private String name;

    private Integer current;

    private Integer size;

    private String beginTime;

    private String endTime;
}
