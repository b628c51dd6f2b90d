/*
 * Publishes prescription OCR recognition results, already serialized as JSON, to one fixed
 * RocketMQ topic through the injected ProducerHelper, and returns its SendResult.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer;

import javax.annotation.Resource;

import org.apache.rocketmq.client.producer.SendResult;
import org.springframework.stereotype.Component;

/**
 * 处方OCR 识别结果的消息通知
 */
@Component
public class PrescriptionOcrResultNoticeProducer {

    @Resource
    private ProducerHelper producerHelper;


    /**
     * 处方OCR识别结果通知消息主题
     */
    public static final String topic = "center-agg-prescription-ocr-result";

    public SendResult send(String json) {
        // The middle argument is always an empty string.
        return producerHelper.sendMsg(topic, "", json);
    }

}
