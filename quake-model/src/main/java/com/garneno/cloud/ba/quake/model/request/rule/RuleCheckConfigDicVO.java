/*
 * Dictionary entry of id, code, name and dicType, with Lombok accessors.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import lombok.Data;

@Data
public class RuleCheckConfigDicVO {

    private Long id;
    private String code;
    private String name;
    private String dicType;
}
