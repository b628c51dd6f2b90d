/*
 * Id, code, name and value of one rule.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;

@Data
public class RuleInfo {

    private Long id;
    private String code;
    private String name;
    private String value;
}
