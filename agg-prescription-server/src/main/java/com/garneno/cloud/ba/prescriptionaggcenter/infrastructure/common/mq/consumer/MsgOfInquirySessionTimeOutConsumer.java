/*
 * Listens on the inquiry-session-timeout topic and forwards each message to the send-message
 * service. consumerStart builds a concurrent listener, hands it with the topic, consumer group and
 * name-server address to ConsumerFactory, caps redelivery at three and starts the consumer. The
 * listener parses each JSON body into a timeout request, stamps it with the broker message id and
 * channel values, and calls inquirySessionTimeOutMsgSend. Only an internal-server-error result or
 * a thrown exception asks the broker to redeliver; any other result counts as handled.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.InquirySessionTimeOutMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.CommonEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.InquirySessionTimeOutMsgSendResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.ISendMsgEnhanceService;
import com.torrorex.Conv;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.message.MessageExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 问诊咨询超时
 */
@Service
public class MsgOfInquirySessionTimeOutConsumer implements Consumerable {
    private static final Logger log = LoggerFactory.getLogger(MsgOfInquirySessionTimeOutConsumer.class);

    @Autowired
    RocketMQConfiguration config;
    @Resource
    private ISendMsgEnhanceService sendMsgEnhanceService;


    @Override
    public void consumerStart() throws Exception {
        MessageListenerConcurrently messageListener = genMessageListener();
        DefaultMQPushConsumer consumer = ConsumerFactory.genConsumer(messageListener,
                TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_INQUIRY_SESSION_TIMEOUT.topic,
                TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_INQUIRY_SESSION_TIMEOUT.consumerGroupName,
                config.getNameSrvAddr());
        // After three failed redeliveries the broker stops retrying and moves the message to the
        // group's dead-letter queue, so RECONSUME_LATER from the listener is not repeated forever.
        consumer.setMaxReconsumeTimes(3);
        consumer.start();
        log.info("MsgOfInquirySessionTimeOutConsumer started.");
    }

    @Override
    public String getConsumerName() {
        return "MsgOfInquirySessionTimeOutConsumer";
    }

    private MessageListenerConcurrently genMessageListener() {
        return new MessageListenerConcurrently() {
            @Override
            public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
                // The returned status covers the whole list, so one retry verdict redelivers every
                // message in it, including any already sent earlier in this call.
                for (MessageExt messageExt : msgs) {
                    // Decodes the body with the platform default charset.
                    String messageBody = new String(messageExt.getBody());
                    log.info("mq消息消费【MsgOfInquirySessionTimeOutConsumer】开始===：" + messageBody);
                    try {
                        InquirySessionTimeOutMsgSendRequest request = JSONObject.parseObject(messageBody, InquirySessionTimeOutMsgSendRequest.class);
                        // Any reqId the JSON body carried is overwritten with the broker message
                        // id.
                        request.setReqId(messageExt.getMsgId());
                        // Both channel fields are passed through Conv.asString together with the
                        // literal "agg" before the request is sent.
                        request.setBusinessChannel(Conv.asString(request.getBusinessChannel(), "agg"));
                        request.setBusinessChannelId(Conv.asString(request.getBusinessChannelId(), "agg"));
                        Result<InquirySessionTimeOutMsgSendResponse> result = sendMsgEnhanceService.inquirySessionTimeOutMsgSend(request);
                        // Every code except INTERNAL_SERVER_ERROR, success and business rejections
                        // alike, moves on to the next message and is never retried; a null result
                        // throws here and lands in the catch instead.
                        if(!Objects.equals(result.getCode(), CommonEnum.INTERNAL_SERVER_ERROR.getCode())){
                            continue;
                        }
                        // 服务内部错误时稍后重试
                        return ConsumeConcurrentlyStatus.RECONSUME_LATER;
                    } catch (Exception e) {
                        log.error("MsgOfDoctorInquiryMsgConsumer error.msgId is " + messageExt.getMsgId(), e);
                        // Parse failures and service exceptions both stop the loop and ask for
                        // redelivery, counting towards the three-retry cap.
                        return ConsumeConcurrentlyStatus.RECONSUME_LATER;
                    }
                }
                // Reached only when no message hit an internal error or exception; an empty list
                // also ends here.
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
        };
    }
}
