/*
 * Carries one organisation age class as a chainable Lombok bean, with the age bounds and unit held
 * as text.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OrgAgeClass; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OrgAgeClassDTO {

    private Long id;

    /**
     * ageMax and ageMin are strings, so comparing them orders by characters: "9" sorts after "10".
     */
    private String ageMax;

    private String ageMin;

    private String ageUnit;

    private String ageUnitEn;

    private String code;

    private String createTime;

    private Long current;

    private String isDeleted;

    private String name;

    private String orgCode;

    private String orgName;

    private Long size;

    private String updateTime;
}
