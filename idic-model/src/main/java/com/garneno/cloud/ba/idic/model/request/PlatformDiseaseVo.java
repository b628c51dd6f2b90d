/*
 * Lombok data object for a PlatformDisease record. PlatformDiseaseAssembler.toDTO reads all eleven
 * fields, so a new field reaches the DTO only if a copy line is added there.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformDisease; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformDiseaseVo {

    private Long id;

    private String beginTime;

    private String code;

    private String createTime;

    private Long current;

    private String endTime;

    /**
     * icdCount is a boxed Integer and may be null; it is only carried, never computed here.
     */
    private Integer icdCount;

    private String isDeleted;

    private String name;

    private Long size;

    private String updateTime;
}
