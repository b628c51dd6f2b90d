/*
 * Lombok data object for a PlatformUnitDic record, with setters that return this for chaining.
 * PlatformUnitDicAssembler copies all thirteen fields.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of PlatformUnitDic; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class PlatformUnitDicVo {

    private Long id;

    private String code;

    private String createTime;

    private String createUser;

    private Long current;

    private String isDeleted;

    private String name;

    private String nameCn;

    private String remark;

    private Long size;

    private String type;

    private String typeName;

    private String updateTime;
}
