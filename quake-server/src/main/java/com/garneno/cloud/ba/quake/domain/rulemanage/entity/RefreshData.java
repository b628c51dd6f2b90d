/*
 * A plain code and value pair with Lombok accessors, mapped to no table.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import lombok.Data;

@Data
public class RefreshData {

    private String code;
    private String value;
}
