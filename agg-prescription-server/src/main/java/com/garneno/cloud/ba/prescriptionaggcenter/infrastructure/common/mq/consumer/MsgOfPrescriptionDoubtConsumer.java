/*
 * Consumes prescription-doubt messages and passes each one to the send-message service.
 * consumerStart creates a concurrent listener, registers it through ConsumerFactory with the doubt
 * topic, its consumer group and the configured name-server address, limits redelivery to three
 * attempts and starts the consumer. Inside the listener each body becomes a
 * PrescriptionDoubtMsgSendRequest, gets the broker message id as reqId plus its channel values,
 * and goes to prescriptionDoubtMsgSend. An INTERNAL_SERVER_ERROR code or any exception ends the
 * batch with a retry request; other results are treated as done.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionDoubtMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.CommonEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.MsgResponse;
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
 * 处方疑问消息
 */
@Service
public class MsgOfPrescriptionDoubtConsumer implements Consumerable {
    private static final Logger log = LoggerFactory.getLogger(MsgOfPrescriptionDoubtConsumer.class);

    @Autowired
    RocketMQConfiguration config;
    @Resource
    private ISendMsgEnhanceService sendMsgEnhanceService;


    @Override
    public void consumerStart() throws Exception {
        MessageListenerConcurrently messageListener = genMessageListener();
        DefaultMQPushConsumer consumer = ConsumerFactory.genConsumer(messageListener,
                TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_PRESCRIPTION_DOUBT.topic, TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_PRESCRIPTION_DOUBT.consumerGroupName,
                config.getNameSrvAddr());
        // Once three redeliveries have failed, the broker parks the message in the dead-letter
        // queue rather than retrying again.
        consumer.setMaxReconsumeTimes(3);
        consumer.start();
        log.info("MsgOfPrescriptionDoubtConsumer started.");
    }

    @Override
    public String getConsumerName() {
        return "MsgOfPrescriptionDoubtConsumer";
    }

    private MessageListenerConcurrently genMessageListener() {
        return new MessageListenerConcurrently() {
            @Override
            public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
                // One status answers for the entire list: a retry verdict sends back every message
                // in it, even those already delivered to the service in this call.
                for (MessageExt messageExt : msgs) {
                    // Bytes are decoded with the JVM default charset.
                    String messageBody = new String(messageExt.getBody());
                    log.info("mq消息消费【MsgOfPrescriptionDoubtConsumer】开始===：" + messageBody);
                    try {
                        PrescriptionDoubtMsgSendRequest request = JSONObject.parseObject(messageBody, PrescriptionDoubtMsgSendRequest.class);
                        // The broker message id replaces whatever reqId the body held.
                        request.setReqId(messageExt.getMsgId());
                        // Conv.asString receives each channel field and the literal "agg"; its
                        // result is written back onto the request.
                        request.setBusinessChannel(Conv.asString(request.getBusinessChannel(), "agg"));
                        request.setBusinessChannelId(Conv.asString(request.getBusinessChannelId(), "agg"));
                        Result<MsgResponse> result = sendMsgEnhanceService.prescriptionDoubtMsgSend(request);
                        // A business failure code is acknowledged like a success; only
                        // INTERNAL_SERVER_ERROR triggers a retry, and a null result throws into
                        // the catch.
                        if(!Objects.equals(result.getCode(), CommonEnum.INTERNAL_SERVER_ERROR.getCode())){
                            continue;
                        }
                        // 服务内部错误时稍后重试
                        return ConsumeConcurrentlyStatus.RECONSUME_LATER;
                    } catch (Exception e) {
                        log.error("MsgOfDoctorInquiryMsgConsumer error.msgId is " + messageExt.getMsgId(), e);
                        // Both malformed JSON and service exceptions end processing with a retry,
                        // using up one of the three allowed redeliveries.
                        return ConsumeConcurrentlyStatus.RECONSUME_LATER;
                    }
                }
                // Returned when every message passed without an internal error or exception, or
                // when the list was empty.
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
        };
    }
}
