/*
 * Carries one platform ATC entry with its grade, parent node and names, as a chainable Lombok
 * bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import java.util.Set;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugAtc; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugAtcDTO {

    private Long id;

    private String atcCode;

    private String atcCodeByClick;

    /**
     * A Set, so duplicate codes collapse and equals ignores their order.
     */
    private Set<String> atcCodes;

    private String atcGrade;

    private String beginTime;

    private String classifyName;

    private String classifyNameEn;

    private Long current;

    private String endTime;

    private String parentNode;

    private Long size;

    private String updateTime;
}
