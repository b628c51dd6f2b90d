/*
 * Holds code, name, title and type strings together with an operator, two values and a unit; all
 * of them are Strings that stay null until set.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto;

import lombok.Data;

@Data
public class ValueItem {

    private String code;
    private String name;
    private String title;
    private String type;
    private String operator;
    private String value;
    private String value2;
    private String unit;
}
