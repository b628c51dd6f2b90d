/*
 * Word, organ, exception type and way fields, plus Long current and size, with Lombok accessors.
 */
package com.garneno.cloud.ba.quake.model.request.cdss;

import lombok.Data;

@Data
public class CdssWordExceptionVo {

    private String wordName;
    private String organCode;
    private String organName;
    private String exceptionType;
    private String exceptionWay;
    private Long current;
    private Long size;
}
