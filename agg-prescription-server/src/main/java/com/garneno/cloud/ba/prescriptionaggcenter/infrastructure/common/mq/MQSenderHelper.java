/*
 * Publishes a JSON string to one fixed topic through ProducerHelper, passing an empty string as
 * the middle argument, and returns the SendResult it gets back unchanged.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq;

import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.ProducerHelper;

import javax.annotation.Resource;

import org.apache.rocketmq.client.producer.SendResult;
import org.springframework.stereotype.Component;

@Component
public class MQSenderHelper {
    @Resource
    private ProducerHelper producerHelper;
    //保存处方单生成到mq消息的topic
    public final static String topic = "center-agg-prescription-cpinfo";

    public SendResult send(String json) {
       return producerHelper.sendMsg(topic,"",json);
    }
}
