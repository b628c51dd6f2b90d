/*
 * Carries one platform menstruum dictionary entry with drug name and two specification fields, as
 * a chainable Lombok bean.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDrugMenstruumDic; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDrugMenstruumDicDTO {

    private Long id;

    private String code;

    /**
     * Boxed Long; null until set.
     */
    private Long current;

    private String drugName;

    private String menstruumSpecifications;

    private Long size;

    private String specifications;

    private String updateTime;
}
