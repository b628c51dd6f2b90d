/*
 * Maps one row of the platform_lactation_info table: code, grade, component, componentEn and
 * componentCode as columns, with beginTime and endTime kept only on the object.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformLactationInfo; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_lactation_info")
public class PlatformLactationInfoPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * exist = false on beginTime and endTime keeps both out of generated SQL.
     */
    @TableField(exist = false)
    private String beginTime;

    private String code;

    private String component;

    private String componentCode;

    private String componentEn;

    @TableField(exist = false)
    private String endTime;

    private String grade;
}
