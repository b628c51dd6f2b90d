/*
 * Maps one row of the platform_disease table, with beginTime, endTime and an Integer icdCount
 * carried only in memory beside the stored columns.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDisease; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_disease")
public class PlatformDiseasePo {

    @TableId(type = IdType.AUTO)
    private Long id;

    @TableField(exist = false)
    private String beginTime;

    private String code;

    private String createTime;

    @TableField(exist = false)
    private String endTime;

    /**
     * icdCount is an Integer wrapper outside generated SQL, so a row read through MyBatis-Plus
     * CRUD has it null, not zero, unless something sets it.
     */
    @TableField(exist = false)
    private Integer icdCount;

    private String isDeleted;

    private String name;

    private String updateTime;
}
