package com.garneno.cloud.ba.prescriptionaggcenter.domain.dto;

/**
 * 消息发送信息（Context.send 的入参）
 */
public class MsgSendInfoRootDto {
}
