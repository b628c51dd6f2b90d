package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgInspectionindicatorCategory; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgInspectionindicatorCategoryDTO {

    private Long id;

    private String name;
}
