/*
 * Serializable type with no instance fields, so Lombok @Data generates no getters or setters.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.sms.ali;

import lombok.Data;

import java.io.Serializable;

/**
 * 短信平台统计
 */
@Data
public class SmsAliStat implements Serializable {

    private static final long serialVersionUID = 1L;
}
