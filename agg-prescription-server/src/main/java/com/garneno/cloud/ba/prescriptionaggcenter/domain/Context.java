/*
 * A Spring component that holds the injected doctor-inquiry sender and offers send for a
 * MsgSendInfoRootDto.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain;

import com.garneno.cloud.ba.prescriptionaggcenter.domain.dto.MsgSendInfoRootDto;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 处方线上化 外部上下文 注入相关服务
 *
 */
@Component
public class Context {
    @Resource
    private DoctorInquiryMsgSend doctorInquiryMsgSend;

    public void send(MsgSendInfoRootDto msgSendInfoRootDto){

    }
}
