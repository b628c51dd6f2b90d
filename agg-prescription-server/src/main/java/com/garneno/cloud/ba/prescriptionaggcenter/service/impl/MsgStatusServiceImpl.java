/*
 * Marks an in-site message as read by passing the query unchanged to the message-event client from
 * ClientProxyFactory. No checks are made here and nothing is returned.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import com.garneno.cloud.ba.prescriptionaggcenter.domain.msg.InnerMsgQuery;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.ClientProxyFactory;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IMsgStatusService;

import org.springframework.stereotype.Service;

/**
 * 消息状态处理：站内信置为已读（经代理 Bean 调用，重试生效）
 */
@Service
public class MsgStatusServiceImpl implements IMsgStatusService {

    @Override
    public void msgSetReadStatus(InnerMsgQuery innerMsgQuery) {
        ClientProxyFactory.msgEventClientProxy().readMsg(innerMsgQuery);
    }
}
