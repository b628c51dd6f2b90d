/*
 * Search filter for drug configs by organ, code and status, with page number and page size as
 * Longs.
 */
package com.garneno.cloud.ba.quake.model.request.ruleconfig;

import lombok.Data;

@Data
public class DrugConfigSearchVO {

    private String organCode;
    private String organName;
    private String code;
    private String status;
    private Long current;
    private Long size;
}
