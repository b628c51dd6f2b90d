/*
 * Filters platform allergy entries by code or name, with p defaulting to 1 and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform;

import java.io.Serializable;
import lombok.Data;

/**
 * 平台过敏信息查询
 */
@Data
public class InstitutionDicPlaAllergySearchReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Integer p = 1;
    private Integer size = 10;
}
