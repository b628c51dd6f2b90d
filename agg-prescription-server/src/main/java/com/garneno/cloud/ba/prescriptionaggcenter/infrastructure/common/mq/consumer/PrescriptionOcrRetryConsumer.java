/*
 * Takes OCR retry requests from a RocketMQ topic, runs each through the quake service's retry
 * recognition and publishes the outcome as a result notice. consumerStart wraps the listener from
 * genMessageListener in a push consumer and starts it, using the name server address from the
 * injected configuration. For each message the listener parses the body as an OcrImgRequest, calls
 * ocrImageRecognitionRetry, and then shapes the result so the notice carries the request's serial
 * number and an image address filled in when blank.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.PrescriptionOcrResultNoticeProducer;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.CommonEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IQuakeService;
import com.torrorex.platform.StringUtils;

import java.util.List;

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
 * Handles the CENTER_AGG_PRESCRIPTION_OCR_RETRY topic with ocrImageRecognitionRetry. Unlike
 * PrescriptionOcrConsumer, it never re-enqueues. Every non-blank message that does not throw ends
 * in a result notice, failed or not.
 */
@Service
public class PrescriptionOcrRetryConsumer implements Consumerable {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionOcrRetryConsumer.class);

    @Autowired
    RocketMQConfiguration config;
    @Resource
    IQuakeService iQuakeService;
    @Resource
    PrescriptionOcrResultNoticeProducer prescriptionOcrResultNoticeProducer;

    @Override
    public void consumerStart() throws Exception {
        MessageListenerConcurrently messageListener = genMessageListener();
        // The consumer is built for the retry topic and its consumer group, so it must be started
        // once, after Spring has injected config.
        DefaultMQPushConsumer consumer = ConsumerFactory.genConsumer(messageListener, TopicEnums.CENTER_AGG_PRESCRIPTION_OCR_RETRY.topic,
                TopicEnums.CENTER_AGG_PRESCRIPTION_OCR_RETRY.consumerGroupName,config.getNameSrvAddr() );
        // Same single-thread setup as PrescriptionOcrConsumer. The listener always returns
        // CONSUME_SUCCESS, so the broker does not redeliver.
        consumer.setMaxReconsumeTimes(1);
        consumer.setConsumeThreadMax(1);
        consumer.setConsumeThreadMin(1);
        consumer.start();
        log.info("PrescriptionOcrConsumer started.");
    }

    @Override
    public String getConsumerName() {
        return "PrescriptionOcrRetryConsumer";
    }


    private MessageListenerConcurrently genMessageListener(){
        return new MessageListenerConcurrently() {
            @Override
            public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
                for (MessageExt messageExt : msgs) {
                    // The body is decoded with the platform default charset, so it must match the
                    // charset used by whoever publishes to this topic.
                    String messageBody = new String(messageExt.getBody());
                    log.info("图片ocr识别再次请求，开始===："+ messageBody);
                    try {
                        // A blank body is skipped with no notice and is still acked by the final
                        // return.
                        if(StringUtils.isNotBlank(messageBody)){
                            OcrImgRequest ocrImgRequest = JSONObject.parseObject(messageBody, OcrImgRequest.class);
                            Result<OcrImgResponse> ocrImgResponseResult = iQuakeService.ocrImageRecognitionRetry(ocrImgRequest);
                            log.info("图片ocr识别再次解析 result={}", JSONObject.toJSON(ocrImgResponseResult));
                            //返回data必须要有流水号
                            if(null != ocrImgResponseResult && null != ocrImgResponseResult.getData()) {
                                // The serial number is copied from the request onto the service's
                                // data, so the notice can be matched to its request whatever the
                                // service put there.
                                ocrImgResponseResult.getData().setSerialNo(ocrImgRequest.getSerialNo());
                            } else {
                                //重试后仍无数据，直接返回失败
                                OcrImgResponse ocrImgResponse = new OcrImgResponse();
                                ocrImgResponse.setSerialNo(ocrImgRequest.getSerialNo());
                                // The fallback response holds only the serial number, wrapped in a
                                // FAILED_RESPONSE result, so the getData() calls below have a
                                // non-null target.
                                ocrImgResponseResult = new Result<>(CommonEnum.FAILED_RESPONSE, ocrImgResponse);
                            }
                            // This runs after the fallback is built, so a failed response also
                            // gets an image address. Here it is set on the response, not on the
                            // request.
                            if(StringUtils.isBlank(ocrImgResponseResult.getData().getOssImgUrl())) {
                                //获取日志图片地址
                                ocrImgResponseResult.getData().setOssImgUrl(iQuakeService.getOssImgeUrl(ocrImgRequest));
                            }
                            // The whole Result is serialised, status and data together, and a send
                            // that throws lands in the catch below.
                            String ocrResult = JSONObject.toJSONString(ocrImgResponseResult);
                            prescriptionOcrResultNoticeProducer.send(ocrResult);
                            log.info("ocrResult={}", ocrResult);
                        }
                    }catch (Exception e){
                        // Logged by msgId and acked, so the message is dropped without a notice.
                        log.error("PrescriptionOcrConsumer error.msgId is "+messageExt.getMsgId(), e);
                        // Returning here acks the whole batch, so any messages after the failing
                        // one in msgs are not processed either.
                        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
                    }
                }

                // Reached only when every message in the batch was either blank or handled without
                // an exception.
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
        };
    }



}
