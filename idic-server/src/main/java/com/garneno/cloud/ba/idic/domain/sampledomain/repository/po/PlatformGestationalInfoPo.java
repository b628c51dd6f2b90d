/*
 * Maps one row of the platform_gestational_info table: code, component and componentCode with a
 * grade, useDrugRoute and a use time split into useTime and useTimeSuffix, all stored as text.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformGestationalInfo; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_gestational_info")
public class PlatformGestationalInfoPo {

    /**
     * Null until the row is inserted.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    private String component;

    private String componentCode;

    private String grade;

    private String useDrugRoute;

    private String useTime;

    private String useTimeSuffix;
}
