/*
 * Maps the operation_log table with a single auto-increment id column, so the database assigns id
 * on insert.
 */
package com.garneno.cloud.ba.centerpharmacy.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 操作日志（处方中心客户端的遗留副本使用）
 */
@Data
@TableName("operation_log")
public class OperationLog implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;
}
