package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugAtcClassify; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugAtcClassifyDTO {

    private String atcCode;

    private String classifyName;

    private String classifyNameEn;

    private String atcGrade;

    private String parentNode;
}
