/*
 * Code, approval status and reason as strings, with Lombok accessors.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import lombok.Data;

@Data
public class AuditVO {

    private String code;
    private String approvalStatus;
    private String reason;
}
