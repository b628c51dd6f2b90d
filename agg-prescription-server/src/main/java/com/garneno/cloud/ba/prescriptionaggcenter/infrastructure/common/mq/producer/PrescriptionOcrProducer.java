/*
 * Publishes image-recognition request JSON to one fixed topic through ProducerHelper, either at
 * once or with a delay level.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer;

import javax.annotation.Resource;

import org.apache.rocketmq.client.producer.SendResult;
import org.springframework.stereotype.Component;

/**
 * 图片识别消息
 *
 */
@Component
public class PrescriptionOcrProducer {

    @Resource
    private ProducerHelper producerHelper;


    public static final String topic = "center-agg-prescription-ocr";


    /**
     * 发送默认消息
     *
     * @param json
     * @return
     */
    public SendResult send(String json) {
        return producerHelper.sendMsg(topic, "", json);
    }

    /**
     * 发送延时消息
     *
     * @param json
     * @param delayTime (延迟等级)
     * @return
     */
    public SendResult send(String json, int delayTime) {
        // delayTime is passed on as a RocketMQ delay level set on the message, not as a duration
        // in time units.
        return producerHelper.sendDelayTimeMsg(topic, "", json, delayTime);
    }
}
