/*
 * Request bean naming one hospital by code and name for rule checking.
 */
package com.garneno.cloud.ba.quake.model.request.rulecheck;

import lombok.Data;

@Data
public class ReqRuleCheckVO {

    private String hospitalCode;
    private String hospitalName;
}
