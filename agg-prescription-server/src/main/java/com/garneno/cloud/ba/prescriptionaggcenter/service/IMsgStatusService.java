package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.garneno.cloud.ba.prescriptionaggcenter.domain.msg.InnerMsgQuery;

/**
 * 消息的相关状态处理
 */
public interface IMsgStatusService {

    /**
     * 设置消息为已读状态
     *
     * @param innerMsgQuery 消息查询条件
     */
    void msgSetReadStatus(InnerMsgQuery innerMsgQuery);
}
