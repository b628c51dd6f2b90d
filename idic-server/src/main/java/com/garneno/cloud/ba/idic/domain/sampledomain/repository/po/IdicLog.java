/*
 * Maps one row of the idic_log table with every field persisted; Lombok setters return this, so a
 * whole log row can be built in one chained expression.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of IdicLog; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("idic_log")
public class IdicLog {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String basePath;

    private String description;

    private String ip;

    private String method;

    private String parameter;

    private String result;

    /**
     * The Integer and Long wrappers here stay null when unset instead of defaulting to zero.
     */
    private Integer spendTime;

    private Long startTime;

    private String uri;

    private String url;
}
