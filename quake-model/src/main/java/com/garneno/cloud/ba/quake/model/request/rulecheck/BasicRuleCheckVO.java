/*
 * Lombok-generated bean carrying one rule check config's id, config type, setting status and
 * organ.
 */
package com.garneno.cloud.ba.quake.model.request.rulecheck;

import lombok.Data;

@Data
public class BasicRuleCheckVO {

    private Long id;
    private String cfgType;
    private String settingStatus;
    private String organCode;
    private String organName;
}
