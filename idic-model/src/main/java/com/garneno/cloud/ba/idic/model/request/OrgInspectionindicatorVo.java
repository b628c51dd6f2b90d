/*
 * Lombok data object for an OrgInspectionindicator record, with chained setters and equals and
 * hashCode over all fields.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgInspectionindicator; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgInspectionindicatorVo {

    private Long id;

    private String category;

    private String code;

    private Long current;

    private String dataType;

    /**
     * maxValue and minValue are Strings, so comparing them as text misorders numbers: "10" sorts
     * before "9".
     */
    private String maxValue;

    private String minValue;

    private String name;

    private String orgCode;

    private String rangeOperate;

    private String rangeValue;

    private Long size;

    private String textValue;

    private String unit;
}
