/*
 * Serializes a prescription-generation notice to JSON with fastjson and publishes it through the
 * shared ProducerHelper, either to the general generation topic or to the separate topicZY topic.
 * Both methods log the payload and the send result, and both skip sending and return null when the
 * message is null.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.GeneratePrescriptionNoticeMsg;

import javax.annotation.Resource;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.apache.rocketmq.client.producer.SendResult;
import org.springframework.stereotype.Component;

/**
 * 中台处方通知发送
 *
 */
@Slf4j
@Component
@Data
public class GeneratePrescriptionNoticePreducer {

    @Resource
    private ProducerHelper producerHelper;

    public static final String topic = "center-agg-prescription-generatePrescription";

    public static final String topicZY = "center-agg-prescription-zyPharmcistSign";

    public SendResult send(GeneratePrescriptionNoticeMsg generatePrescriptionNoticeMsg) {
        if (generatePrescriptionNoticeMsg != null) {
            String json = JSONObject.toJSONString(generatePrescriptionNoticeMsg);
            log.info("发送生成处方通知入参：{}", json);
            // The empty tag gives consumers nothing to filter on, and a null result here means
            // ProducerHelper caught a send exception.
            SendResult sendResult = producerHelper.sendMsg(topic, "", json);
            log.info("发送生成处方通知结果：{}", JSONObject.toJSONString(sendResult));
            return sendResult;
        }
        // A null message and a failed send both return null, so the return value alone does not
        // tell the two cases apart.
        return null;
    }

    /**
     * 发送中药处方生成通知
     *
     * @param generatePrescriptionNoticeMsg
     * @return
     */
    public SendResult sendZYNotice(GeneratePrescriptionNoticeMsg generatePrescriptionNoticeMsg) {
        if (generatePrescriptionNoticeMsg != null) {
            String json = JSONObject.toJSONString(generatePrescriptionNoticeMsg);
            log.info("发送生成处方通知入参：{}", json);
            SendResult sendResult = producerHelper.sendMsg(topicZY, "", json);
            log.info("发送生成处方通知结果：{}", JSONObject.toJSONString(sendResult));
            return sendResult;
        }
        return null;
    }
}
