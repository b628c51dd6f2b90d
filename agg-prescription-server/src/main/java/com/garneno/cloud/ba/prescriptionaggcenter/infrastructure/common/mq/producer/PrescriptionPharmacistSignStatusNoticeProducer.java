/*
 * Publishes pharmacist signature status notices as JSON strings to one fixed RocketMQ topic,
 * handing the send itself to the injected ProducerHelper.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer;

import javax.annotation.Resource;

import org.apache.rocketmq.client.producer.SendResult;
import org.springframework.stereotype.Component;

@Component
public class PrescriptionPharmacistSignStatusNoticeProducer {

    @Resource
    private ProducerHelper producerHelper;

    //药师签名状态通知topic
    public static final String topic = "center-agg-prescription-pharmacistsignstatus";

    /**
     * 发送消息
     * @param json
     * @return
     */
    public SendResult send(String json){
        // Passes an empty string as the middle argument and returns the helper's SendResult to the
        // caller unchanged.
        return producerHelper.sendMsg(topic, "", json);
    }
}
