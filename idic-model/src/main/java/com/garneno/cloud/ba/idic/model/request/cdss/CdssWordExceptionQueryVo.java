package com.garneno.cloud.ba.idic.model.request.cdss;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of CdssWordExceptionQuery; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class CdssWordExceptionQueryVo {

    private Long current;

    private String endDate;

    private String exceptionType;

    private String exceptionWay;

    private Long size;

    private String startDate;

    private String wordName;
}
