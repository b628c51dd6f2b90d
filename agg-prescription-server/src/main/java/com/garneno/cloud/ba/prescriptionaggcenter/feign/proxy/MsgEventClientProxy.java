/*
 * Wraps two message-centre clients. sendMsg pushes an event and inspects the per-channel delivery
 * results. readMsg marks in-site messages as read under a fixed app id, retried through Spring
 * Retry. For a null or non-200 reply, neither method throws. Both log the failure, set the robot
 * flag on the request-scoped MsgContext and append a description to its message buffer. Partial
 * delivery failures in sendMsg are only logged.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.MsgContext;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.msg.InnerMsgQuery;
import com.garneno.cloud.msgcenter.ba.common.api.MsgCenterClient;
import com.garneno.cloud.msgcenter.ba.common.api.MsgEventClient;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventInnerWrapper;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventSmsWrapper;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.Result;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerMsgRead;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Component;

/**
 * 功能：在这个类进行实际的远程方法调用
 */
@Component
public class MsgEventClientProxy {

    private static final Logger log = LoggerFactory.getLogger(MsgEventClientProxy.class);

    public static final String tag = "消息发送-【消息中心】事件推送";
    public static final String tag_read_msg = "消息已读设置";

    /**
     * This fixed app id is sent with every read request.
     */
    public static final long appId = 6005L;
    /**
     * Retry settings for readMsg: a 10 000 ms delay and 3 attempts in total, including the first
     * call. A multiplier of 0 makes Spring Retry use a fixed delay instead of a growing one.
     */
    public static final int delay = 10 * 1000;
    public static final int maxAttempts = 3;
    public static final int multiplier = 0;

    @Resource
    private MsgEventClient msgEventClient;
    @Resource
    private MsgCenterClient msgCenterClient;


    public void sendMsg(EventBean event) {
        Result<EventResult> eventResultResult = null;
        log.info("{}，reqId={},入参:={}", tag, MsgContext.get().getReqId(), JSON.toJSONString(event));
        eventResultResult = msgEventClient.eventPush(event);
        log.info("{}，reqId={},出参:={}", tag, MsgContext.get().getReqId(), JSON.toJSONString(eventResultResult));
        // A send counts as accepted only with a non-null result, status 200 and non-null data.
        // Anything else takes the robot branch below.
        if (eventResultResult != null && Objects.equals(eventResultResult.getStatus(), 200) && eventResultResult.getData() != null ) {
            EventResult data = eventResultResult.getData();
            // When every delivery succeeded there is nothing to report.
            if (data.isAllSucc()) {
                return;
            }
            List<EventInnerWrapper> innerList = data.getInnerList();
            // Failed in-site entries and, below, failed SMS entries are collected separately. Each
            // list is added to the summary only when it is non-empty.
            List<EventInnerWrapper> failInnerList = innerList.stream().filter(e -> !e.getIsSuccess()).collect(Collectors.toList());

            List<EventSmsWrapper> smsList = data.getSmsList();
            List<EventSmsWrapper> failSmsList = smsList.stream().filter(e -> !e.getIsSuccess()).collect(Collectors.toList());
            StringBuilder stringBuilder = new StringBuilder();
            if (CollectionUtils.isNotEmpty(failInnerList)) {
                stringBuilder.append(tag).append("发送失败，站内信=").append(JSON.toJSONString(failInnerList)).append(". ");
            }
            if (CollectionUtils.isNotEmpty(failSmsList)) {
                stringBuilder.append(tag).append("发送失败，短信=").append(JSON.toJSONString(failSmsList)).append(". ");
            }
            // Partial failures are logged at info level and do not set the robot flag, unlike the
            // else branch. For example, with two in-site messages delivered and one SMS failed,
            // the summary holds only the SMS part.
            log.info("{}，reqId={},消息发送完毕,发送失败消息：{}", tag, MsgContext.get().getReqId(), stringBuilder);
        } else {
            log.warn("{},reqId={},-发送失败", tag, MsgContext.get().getReqId());
            // The append is chained on the return value of setNeedSendToRobot. A null result is
            // serialized as "null".
            MsgContext.get().setNeedSendToRobot(true).getMsg().append(tag).append("-发送失败").append(JSON.toJSONString(eventResultResult));
        }
    }


    /**
     * Retries when readMsg throws any Exception: up to three attempts, 10 seconds apart. This
     * applies only when the method is called through the Spring bean proxy. A non-200 result does
     * not throw, so it is not retried.
     */
    @Retryable(value =Exception.class, maxAttempts = maxAttempts, backoff = @Backoff(delay = delay, multiplier = multiplier))
    public void readMsg(InnerMsgQuery innerMsgQuery) {
        InnerMsgRead req = new InnerMsgRead();
        req.setBusinessTag(innerMsgQuery.genBussinesTag());
        req.setAppId(appId);
        log.info("{}，reqId={},入参:={}", tag_read_msg, MsgContext.get().getReqId(), JSON.toJSONString(req));
        Result<String> result = msgCenterClient.innerMsgRead(req);
        log.info("{}，reqId={},出参:={}", tag_read_msg, MsgContext.get().getReqId(), JSON.toJSONString(result));
        if (result == null || !Objects.equals(result.getStatus(), 200)) {
            log.warn("{},reqId={},-发送失败", tag_read_msg, MsgContext.get().getReqId());
            MsgContext.get().setNeedSendToRobot(true).getMsg().append(tag_read_msg).append("-发送失败").append(JSON.toJSONString(result));
        }
    }
}
