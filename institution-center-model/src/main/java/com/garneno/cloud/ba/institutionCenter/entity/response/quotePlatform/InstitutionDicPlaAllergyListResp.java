/*
 * Serializable @Data row for one platform allergy entry: id, code, name and update time, with no
 * institution-specific fields.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 平台过敏信息
 */
@Data
public class InstitutionDicPlaAllergyListResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private String name;
    private Date updateTime;
}
