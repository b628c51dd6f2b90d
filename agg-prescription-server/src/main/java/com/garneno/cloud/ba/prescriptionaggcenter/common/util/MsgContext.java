/*
 * Holds one message-sending result per thread. start binds a MsgSendResult to the current thread,
 * later code on that thread reads and fills it through get, and end logs it as JSON and unbinds
 * it. Calls must run in the order start, get, end on the same thread. sendMsg separately forwards
 * a result's text to a robot channel when its flag is set.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.util;

import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.prescriptionaggcenter.util.RobotMsgUtil;

import java.util.StringJoiner;

import lombok.Data;
import lombok.experimental.Accessors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MsgContext {
    private static final Logger log = LoggerFactory.getLogger(MsgContext.class);
    /**
     * Static and shared by all callers. A pooled thread keeps its value until end removes it.
     */
    static final ThreadLocal<MsgSendResult> sendMsgContext = new ThreadLocal<>();

    public static void sendMsg(MsgSendResult msgContext, String subTag, RobotMsgUtil robotMsgUtil){
        // The toString text is sent, not JSON. Any failure in the robot call is logged and
        // swallowed, so the caller carries on.
        if(msgContext.isNeedSendToRobot()){
            try {
                robotMsgUtil.sendMsg(msgContext.toString(), SpringUtil.getActiveProfile(), "消息发送", subTag);
            }catch (Exception e){
                log.error("robotMsgUtil.sendMsg error.",e);
            }
        }
    }

    /**
     * A null argument is replaced by an empty result, so a bound instance exists after start.
     */
    public static void start(MsgSendResult msgContext) {
        if(msgContext==null){
            msgContext =new MsgSendResult();
        }
        sendMsgContext.set(msgContext);
    }

    public static MsgSendResult get(){
        // With nothing bound, each call returns a new unbound instance, so changes made to it are
        // lost.
        return sendMsgContext.get()==null?new MsgSendResult(): sendMsgContext.get();
    }

    public static void end() {
        log.info(JSON.toJSONString(get()));
        sendMsgContext.remove();
    }
    @Data
    @Accessors(chain = true)
    public static class MsgSendResult{
        /** 是否需要发送信息到机器人 */
        private boolean needSendToRobot;
        /** mq消息唯一id */
        private String reqId;
        /** mq消息唯一id 对应的消息体日志*/
        private String reqBody;
        /** 员工渠道发消息错误消息*/
        private String employeeErrorMsg;
        /** 错误消息 */
        private String errorMsg;
        /** 消息详情*/
        private StringBuilder msg=new StringBuilder();
        /** 消息日志查询链接*/
        private String mqMessageDetailUrl;

        @Override
        public String toString() {
            return new StringJoiner(", ", MsgSendResult.class.getSimpleName() + "[", "]")
                    .add("needSendToRobot=" + needSendToRobot)
                    .add("reqId='" + reqId + "'")
                    .add("reqBody='" + reqBody + "'")
                    .add("employeeErrorMsg='" + employeeErrorMsg + "'")
                    .add("errorMsg='" + errorMsg + "'")
                    .add("msg=" + msg)
                    .add("mqMessageDetailUrl='" + mqMessageDetailUrl + "'")
                    .toString();
        }
    }
}
