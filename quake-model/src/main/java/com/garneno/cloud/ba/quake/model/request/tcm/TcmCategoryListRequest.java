/*
 * Paged filter for the tcm category list; ruleStatus is a String here, while TcmAuditRequest sends
 * it as an Integer.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import lombok.Data;

@Data
public class TcmCategoryListRequest {

    private String categoryCode;
    private String categoryName;
    private String ruleStatus;
    private Long current;
    private Long size;
}
