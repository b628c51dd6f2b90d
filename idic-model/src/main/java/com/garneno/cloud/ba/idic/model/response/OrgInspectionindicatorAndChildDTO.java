package com.garneno.cloud.ba.idic.model.response;

import java.util.List;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgInspectionindicatorAndChild; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgInspectionindicatorAndChildDTO {

    private List<OrgInspectionindicatorDTO> children;

    private String name;
}
