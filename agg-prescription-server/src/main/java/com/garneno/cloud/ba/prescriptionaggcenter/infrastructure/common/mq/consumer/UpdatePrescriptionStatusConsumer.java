/*
 * Reads prescription-update messages and writes the pharmacist audit result back through the
 * prescription service. consumerStart obtains a concurrent listener from ConsumerFactory,
 * subscribes it to the update topic filtered by the enum's tag, and starts it. For each message
 * the listener copies six capitalised JSON keys into a PrescriptionInfoVO and calls
 * updatePrescriptionAuditResult. Failures inside the try are logged and acknowledged rather than
 * retried.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPrescriptionService;

import java.util.List;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.message.MessageExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 处方更新后的消息：更新处方状态、药师审方结果
 */
@Deprecated
public class UpdatePrescriptionStatusConsumer implements Consumerable {
    private static final Logger log = LoggerFactory.getLogger(UpdatePrescriptionStatusConsumer.class);

    @Autowired
    RocketMQConfiguration config;

    @Autowired
    IPrescriptionService prescriptionService;


    @Override
    public void consumerStart() throws Exception {
        MessageListenerConcurrently messageListener = genMessageListener();
        DefaultMQPushConsumer consumer = ConsumerFactory.genConsumer(messageListener, TopicEnums.UPDATE_PRESCRIPTION_STATUS.topic, TopicEnums.UPDATE_PRESCRIPTION_STATUS.consumerGroupName, config.getNameSrvAddr());
        // Restricts delivery on that topic to messages carrying the enum's tag.
        consumer.subscribe(TopicEnums.UPDATE_PRESCRIPTION_STATUS.topic, TopicEnums.UPDATE_PRESCRIPTION_STATUS.tag);
        consumer.start();
        log.info("update prescription status consumer started.");
    }

    @Override
    public String getConsumerName() {
        return "update prescription status";
    }

    private MessageListenerConcurrently genMessageListener() {
        return new MessageListenerConcurrently() {
            @Override
            public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
                for (MessageExt messageExt : msgs) {
                    String messageBody = new String(messageExt.getBody());
                    log.info("mq消息消费开始===：" + messageBody);
                    // Parsing sits outside the try, so a malformed body leaves consumeMessage as
                    // an exception instead of reaching the catch; a body of JSON null yields a
                    // null object that fails on the first get inside the try.
                    JSONObject jsonObject = JSONObject.parseObject(messageBody);
                    try {
                        PrescriptionInfoVO prescriptionInfoVO = new PrescriptionInfoVO();
                        // The direct casts need each value's JSON type to match: a
                        // PrescriptionStatus sent as "2", or a number too large for an int, throws
                        // ClassCastException and the update is skipped. Missing keys simply give
                        // null.
                        prescriptionInfoVO.setJztClaimNo((String) jsonObject.get("PrescriptionCenterJztClaimNo"));
                        prescriptionInfoVO.setPrescriptionStatus((Integer) jsonObject.get("PrescriptionStatus"));
                        prescriptionInfoVO.setPharmacistExamMemo((String) jsonObject.get("QueryPrescriptionReason"));
                        prescriptionInfoVO.setPharmacistName((String) jsonObject.get("PharmacistName"));
                        // getString leaves a missing PharmacistCheckResult as null, and turns
                        // a number 1 into "1".
                        prescriptionInfoVO.setPharmacistCheckResult(jsonObject.getString("PharmacistCheckResult"));
                        prescriptionInfoVO.setPharmacistCode((String) jsonObject.get("PharmacistCode"));
                        // A true result only adds a log line; false is acknowledged without a log,
                        // and a null result throws on unboxing and goes to the catch.
                        Boolean updated = prescriptionService.updatePrescriptionAuditResult(prescriptionInfoVO);
                        if(updated){
                            log.info("修改药师审方状态成功：" + messageBody);
                        }
                    } catch (Exception e) {
                        log.error("UpdatePrescriptionConsumeMessage error.msgId is " + messageExt.getMsgId(), e);
                        // Returning success here drops the failed message and ends the loop, so
                        // later messages in the same list are acknowledged without being
                        // processed.
                        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
                    }
                }
                // Reached when every message ran without exception, whatever
                // updatePrescriptionAuditResult returned.
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
        };
    }
}
