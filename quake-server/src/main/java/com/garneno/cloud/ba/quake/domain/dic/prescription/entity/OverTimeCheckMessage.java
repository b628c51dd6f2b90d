package com.garneno.cloud.ba.quake.domain.dic.prescription.entity;

import lombok.Data;

/**
 * @Description 审方超时队列消息对象
 */
@Data
public class OverTimeCheckMessage {
    /**
     * 结算单据号
     */
    private String jztClaimNo;
    /**
     * 超时司方客户代码
     */
    private String pharmacistCode;
    /**
     * 超时司方名称
     */
    private String pharmacistName;
    /**
     * 审方状态
     */
    private Integer status;
    /**
     * 超时次数
     */
    private Integer overtimeTime;
}
