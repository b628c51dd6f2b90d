/*
 * Maps one row of the platform_human_class table, holding only a generated key, a code and a name.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformHumanClass; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_human_class")
public class PlatformHumanClassPo {

    /**
     * After insert, MyBatis-Plus sets the generated key on this field.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    private String name;
}
