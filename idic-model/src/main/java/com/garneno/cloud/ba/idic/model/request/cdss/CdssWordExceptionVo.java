/*
 * Carries one word exception row for an organ as a chainable Lombok bean, with both timestamps
 * kept as text.
 */
package com.garneno.cloud.ba.idic.model.request.cdss;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of CdssWordException; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class CdssWordExceptionVo {

    /**
     * Boxed, so it stays null until set.
     */
    private Long id;

    private String wordName;

    private String organCode;

    private String organName;

    private String exceptionType;

    private String exceptionWay;

    private String createTime;

    private String updateTime;
}
