/*
 * Publishes image-recognition retry JSON through ProducerHelper to the retry topic from
 * TopicEnums, either at once or with a delay level.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer;

import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;

import javax.annotation.Resource;

import org.apache.rocketmq.client.producer.SendResult;
import org.springframework.stereotype.Component;

/**
 * 图片识别重试消息；只发送json实体
 *
 */
@Component
public class PrescriptionOcrRetryProducer {

    @Resource
    private ProducerHelper producerHelper;


    /**
     * Read from the retryTopic field of the enum constant; being a static final field, it is fixed
     * when this class is initialized.
     */
    public static final String topic = TopicEnums.CENTER_AGG_PRESCRIPTION_OCR_RETRY.retryTopic;


    public SendResult send(String json) {
        return producerHelper.sendMsg(topic, "", json);
    }

    /**
     * 发送延时消息
     *
     * @param json
     * @param delayLevel (延迟等级)
     * @return
     */
    public SendResult send(String json, int delayLevel) {
        return producerHelper.sendDelayTimeMsg(topic, "", json, delayLevel);
    }
}
