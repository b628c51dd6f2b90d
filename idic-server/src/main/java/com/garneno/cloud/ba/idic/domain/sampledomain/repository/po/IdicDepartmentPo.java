/*
 * Maps one row of the idic_department table for MyBatis-Plus, with Lombok generating accessors and
 * chainable setters that return this.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of IdicDepartment; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("idic_department")
public class IdicDepartmentPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    private String name;

    private String organId;

    /**
     * Lombok names the accessors for this field getPId and setPId.
     */
    private String pId;

    private String updateTime;
}
