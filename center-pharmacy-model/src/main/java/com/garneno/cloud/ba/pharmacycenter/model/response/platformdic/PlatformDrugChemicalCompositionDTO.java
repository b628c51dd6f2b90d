/*
 * Chemical composition entry used both as a query (time range and Long paging fields) and as a
 * result (updateTime); PlatformDrugChemicalCompositionAssembler fills one side or the other.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import lombok.Data;

@Data
public class PlatformDrugChemicalCompositionDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String code;

    private String cnName;

    private String enName;

    private String compositionTypeName;

    private String atcCode;

    private String updateTime;

    private String beginTime;

    private String endTime;

    private Long current;

    private Long size;
}
