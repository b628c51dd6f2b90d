/*
 * Audit request for one tcm rule by id: the new ruleStatus, an optional reject reason, and who
 * updated it.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import lombok.Data;

@Data
public class TcmAuditRequest {

    private Long id;
    private Integer ruleStatus;
    private String rejectReason;
    private String updateBy;
    private String updateById;
}
