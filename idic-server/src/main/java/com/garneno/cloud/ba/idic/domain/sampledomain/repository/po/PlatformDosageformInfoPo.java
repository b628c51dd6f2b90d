/*
 * Maps one row of the platform_dosageform_info table; code, name, remarks and updateTime are
 * columns, while beginTime and endTime exist only on the object.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDosageformInfo; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_dosageform_info")
public class PlatformDosageformInfoPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    @TableField(exist = false)
    private String beginTime;

    private String code;

    /**
     * Lombok's toString and equals cover beginTime and endTime too, even though neither is ever
     * read from or written to the table.
     */
    @TableField(exist = false)
    private String endTime;

    private String name;

    private String remarks;

    private String updateTime;
}
