package com.garneno.cloud.ba.idic.model.response;

import java.util.List;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugMenstruumRelated; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugMenstruumRelatedDTO {

    private String code;

    private List<String> platformDrugCodes;

    private String related;
}
