package com.garneno.cloud.ba.idic.model.request.cdss;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of CdssWordQuery; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class CdssWordQueryVo {

    private Long current;

    private String organCode;

    private String organName;

    private Long size;

    private String wordName;

    private String wordStatus;
}
