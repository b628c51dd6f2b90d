/*
 * Maps one row of the idic_msg_consumption_error_log table: a database-generated key plus seven
 * columns, all held as plain text.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of IdicMsgConsumptionErrorLog; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("idic_msg_consumption_error_log")
public class IdicMsgConsumptionErrorLogPo {

    /**
     * IdType.AUTO leaves id null until insert, after which MyBatis-Plus writes the
     * database-generated key back into this field.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String drugName;

    private String drugStandardCode;

    private String errorMessage;

    private String errorType;

    private String medicalName;

    private String messageData;

    private String skuId;
}
