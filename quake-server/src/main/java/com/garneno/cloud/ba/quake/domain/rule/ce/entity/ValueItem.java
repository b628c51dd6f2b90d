/*
 * Serializable Lombok data holder for one value entry: code, name, title, type, operator, two
 * values and a unit.
 */
package com.garneno.cloud.ba.quake.domain.rule.ce.entity;

import java.io.Serializable;
import lombok.Data;

@Data
public class ValueItem implements Serializable {

    private String code;
    private String name;
    private String title;
    private String type;
    private String operator;
    private String value;
    private String value2;
    private String unit;
}
