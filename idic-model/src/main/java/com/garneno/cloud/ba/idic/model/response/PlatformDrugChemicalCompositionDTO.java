/*
 * Carries one platform chemical composition with cn and en names, an ATC code and time fields, as
 * a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugChemicalComposition; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugChemicalCompositionDTO {

    private Long id;

    private String atcCode;

    private String cnName;

    private String code;

    private Long current;

    private String enName;

    private Long size;

    /**
     * Holds the type name as text; no type code field sits beside it.
     */
    private String compositionTypeName;

    private String beginTime;

    private String endTime;

    private String updateTime;
}
