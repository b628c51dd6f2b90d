/*
 * Paged query of operator logs for one category code.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import lombok.Data;

@Data
public class TcmRuleOperatorLogQueryRequest {

    private String categoryCode;
    private Long current;
    private Long size;
}
