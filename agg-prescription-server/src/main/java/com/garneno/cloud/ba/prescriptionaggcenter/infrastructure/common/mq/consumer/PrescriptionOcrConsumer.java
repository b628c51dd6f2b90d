/*
 * Consumes OCR image-recognition requests one message at a time and runs each through
 * IQuakeService. A failed result whose message names a timeout, load-balancer, flow-control or
 * connect problem is serialized again, with its image address filled in, and sent back as a
 * delayed message. Other outcomes are published as a result notice. A missing result or missing
 * data becomes a FAILED_RESPONSE that carries the request's serial number. Parse and service
 * exceptions are logged and acknowledged with no notice.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionCenter.api.aggregatation.OcrLogClient;
import com.garneno.cloud.ba.prescriptionCenter.model.request.ocr.SaveOcrLogRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionOcrRecordVO;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.PrescriptionOcrProducer;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.PrescriptionOcrResultNoticeProducer;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.PrescriptionOcrRetryProducer;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.CommonEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IQuakeService;
import com.torrorex.platform.StringUtils;

import java.util.List;
import java.util.Optional;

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
 * Runs OCR for each message on the CENTER_AGG_PRESCRIPTION_OCR topic. A transient failure
 * re-enqueues the request through a producer. Any other outcome publishes a result notice.
 */
@Service
public class PrescriptionOcrConsumer implements Consumerable {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionOcrConsumer.class);

    @Autowired
    RocketMQConfiguration config;
    @Resource
    IQuakeService iQuakeService;
    @Resource
    PrescriptionOcrResultNoticeProducer prescriptionOcrResultNoticeProducer;
    @Resource
    private PrescriptionOcrRetryProducer prescriptionOcrRetryProducer;

    @Resource
    private PrescriptionOcrProducer prescriptionOcrProducer;

    /**
     * Passed as the delay level to both re-enqueue sends. It is a RocketMQ level index, so its
     * real wait depends on the broker's delay table.
     */
    private static final int TEN_DELAY_TIME = 14;

    /**
     * Used by the private getOssImgeUrl helper to read stored OCR log records.
     */
    @Resource
    private OcrLogClient ocrLogClient;

    @Override
    public void consumerStart() throws Exception {
        MessageListenerConcurrently messageListener = genMessageListener();
        // The topic and consumer group come from TopicEnums, and the name server address comes
        // from RocketMQConfiguration.
        DefaultMQPushConsumer consumer = ConsumerFactory.genConsumer(messageListener, TopicEnums.CENTER_AGG_PRESCRIPTION_OCR.topic,
                TopicEnums.CENTER_AGG_PRESCRIPTION_OCR.consumerGroupName,config.getNameSrvAddr() );
        // One consume thread means messages are handled one at a time. Every exit of the listener
        // reports CONSUME_SUCCESS, so retries go only through the producers below, not through
        // broker redelivery.
        consumer.setMaxReconsumeTimes(1);
        consumer.setConsumeThreadMax(1);
        consumer.setConsumeThreadMin(1);
        consumer.start();
        log.info("PrescriptionOcrConsumer started.");
    }

    @Override
    public String getConsumerName() {
        return "PrescriptionOcrConsumer";
    }


    private MessageListenerConcurrently genMessageListener(){
        return new MessageListenerConcurrently() {
            @Override
            public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
                // A return inside this loop leaves the listener at once with CONSUME_SUCCESS. In a
                // batch larger than one, the messages after a re-enqueued or failed one are
                // acknowledged without being handled.
                for (MessageExt messageExt : msgs) {
                    // Decodes the body with the JVM's default charset, so non-ASCII JSON reads
                    // correctly only when that matches the producer's encoding.
                    String messageBody = new String(messageExt.getBody());
                    log.info("mq消息消费【PrescriptionOcrConsumer】开始===："+ messageBody);
                    try {
                        // A blank body is skipped and acknowledged, and no notice is sent.
                        if(StringUtils.isNotBlank(messageBody)){
                            // A malformed body throws here and goes to the catch below, so it is
                            // acknowledged with no notice.
                            OcrImgRequest ocrImgRequest = JSONObject.parseObject(messageBody, OcrImgRequest.class);
                            Result<OcrImgResponse> ocrImgResponseResult = iQuakeService.ocrImageRecognition(ocrImgRequest);
                            // Codes are compared as text, so the check matches whatever numeric
                            // type each side uses.
                            if(null != ocrImgResponseResult && (ocrImgResponseResult.getCode()+"").equals(CommonEnum.FAILED_RESPONSE.getCode().toString())) {
                                // The image address is filled in before serializing, so a
                                // re-enqueued message already carries it.
                                if(StringUtils.isBlank(ocrImgRequest.getOssImgUrl())) {
                                    // The image address is only looked up on this failure path. A
                                    // notice for any other outcome carries whatever address the
                                    // request or the service already held.
                                    ocrImgRequest.setOssImgUrl(iQuakeService.getOssImgeUrl(ocrImgRequest));
                                }
                                String requestParam = JSONObject.toJSONString(ocrImgRequest);
                                // "timeout executing" goes to the retry producer. Load-balancer,
                                // flow-control and connect-timeout messages go back through
                                // prescriptionOcrProducer. Both branches ack with no result
                                // notice. Any other failure falls through and is published as a
                                // notice.
                                if (StringUtils.isNotBlank(ocrImgResponseResult.getMsg()) && (ocrImgResponseResult.getMsg().contains("timeout executing"))) {
                                    prescriptionOcrRetryProducer.send(requestParam, TEN_DELAY_TIME);
                                    return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;

                                } else if (StringUtils.isNotBlank(ocrImgResponseResult.getMsg()) && (ocrImgResponseResult.getMsg().contains("Load balancer does not have available") || ocrImgResponseResult.getMsg().contains("触发流控限制") || ocrImgResponseResult.getMsg().contains("connect timed out"))) {
                                    prescriptionOcrProducer.send(requestParam, TEN_DELAY_TIME);
                                    return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
                                }
                            }
                            //返回data必须要有流水号
                            if(null != ocrImgResponseResult && null != ocrImgResponseResult.getData()) {
                                // The request's serial number overwrites any serial number the
                                // service put in the data, so the notice can always be matched to
                                // its request.
                                ocrImgResponseResult.getData().setSerialNo(ocrImgRequest.getSerialNo());
                            } else {
                                // Reached when the service returned null or returned a result
                                // without data, including a success code with null data. Both are
                                // reported as FAILED_RESPONSE. For example, a null result with
                                // serial number S yields a failed notice whose data holds only S
                                // and the request's image address.
                                OcrImgResponse ocrImgResponse = new OcrImgResponse();
                                ocrImgResponse.setSerialNo(ocrImgRequest.getSerialNo());
                                ocrImgResponse.setOssImgUrl(ocrImgRequest.getOssImgUrl());
                                ocrImgResponseResult = new Result<>(CommonEnum.FAILED_RESPONSE, ocrImgResponse);
                            }
                            String ocrResult = JSONObject.toJSONString(ocrImgResponseResult);
                            // The notice body is the whole Result serialized as JSON, with its
                            // code and message as well as the data.
                            prescriptionOcrResultNoticeProducer.send(ocrResult);
                            log.info("ocrResult={}", ocrResult);
                        }
                    }catch (Exception e){
                        log.error("PrescriptionOcrConsumer error.msgId is "+messageExt.getMsgId(), e);
                        // Exceptions are swallowed and acknowledged, so a message that fails here
                        // is neither redelivered by the broker nor re-enqueued.
                        return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
                    }
                }
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
        };
    }


    /***
     * 获取ocr解析日志中的图片地址
     * ***/
    private String getOssImgeUrl(OcrImgRequest ocrImgRequest) {
        // Builds an OCR log query from the request's channel fields and original image URL, and
        // returns the stored OSS address of the first matching record.
        SaveOcrLogRequest queryRequest = new SaveOcrLogRequest();
        queryRequest.setBusinessChannel(ocrImgRequest.getBusinessChannel());
        queryRequest.setBusinessChannelId(ocrImgRequest.getBusinessChannelId());
        queryRequest.setChannelId(ocrImgRequest.getChannelId());
        queryRequest.setChannel(ocrImgRequest.getChannel());
        queryRequest.setImgUrl(ocrImgRequest.getImageUrl());
        com.garneno.cloud.ba.prescriptionCenter.model.response.base.Result<List<PrescriptionOcrRecordVO>> ocrLogList = ocrLogClient.getOcrLogList(queryRequest);
        if (Optional.ofNullable(ocrLogList).isPresent() && (Optional.ofNullable(ocrLogList.getData()).isPresent())
                && !ocrLogList.getData().isEmpty()) {
            // Only the first record is used when several logs match the same image.
            return ocrLogList.getData().get(0).getOssImgUrl();
        } else {
            // A null response, null data or an empty list all give this blank result.
            return "";
        }
    }

}
