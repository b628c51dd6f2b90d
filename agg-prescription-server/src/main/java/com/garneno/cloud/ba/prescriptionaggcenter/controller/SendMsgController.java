/*
 * Exposes three message-sending endpoints for doctor inquiries, inquiry-session timeouts and
 * prescription doubts. Each one checks the request's toMq flag. When it is set, the request is
 * serialized to JSON with fastjson and published through ProducerHelper to a RocketMQ topic chosen
 * from TopicEnums. When it is not set, the request is handed to ISendMsgEnhanceService, and that
 * service's Result is returned unchanged.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.controller;

import com.alibaba.fastjson.JSON;
import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.prescriptionaggcenter.api.aggregatation.SendMsgClient;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.ProducerHelper;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.DoctorInquiryMsgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.InquirySessionTimeOutMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionDoubtMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.DoctorInquiryMsgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.InquirySessionTimeOutMsgSendResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.MsgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.ISendMsgEnhanceService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ThreadPoolExecutorBuilder;

import io.swagger.annotations.Api;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.client.producer.SendStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 聚合服务消息通道接口
 *
 */
@RestApi
@RestController
@Api(tags = {"医疗聚合-消息服务聚合"})
public class SendMsgController implements SendMsgClient {

    private static final Logger log = LoggerFactory.getLogger(SendMsgController.class);

    ExecutorService msgThreadPoolExecutor = ThreadPoolExecutorBuilder.build(1000);

    // Spring injects these by name through @Resource, and both are used by every endpoint below.
    @Resource
    private ISendMsgEnhanceService sendMsgEnhanceService;
    @Resource
    private ProducerHelper producerHelper;

    @Override
    public Result<DoctorInquiryMsgResponse> doctorInquiryMsgSend(@RequestBody DoctorInquiryMsgRequest request) {
        // The flag picks the path: asynchronous publishing to a queue, or direct handling by the
        // enhance service.
        if (request.isToMq()) {
            SendResult sendResult = producerHelper.sendMsg(TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_DOCTOR_INQUIRY.topic, "", JSON.toJSONString(request));
            // Only SendStatus.SEND_OK counts as success; any other status, such as
            // FLUSH_DISK_TIMEOUT, becomes a failed Result. In both cases the SendResult's toString
            // text is the payload, not a DoctorInquiryMsgResponse.
            return Objects.equals(sendResult.getSendStatus(), SendStatus.SEND_OK) ? Result.succeed(sendResult.toString()) : Result.fail(sendResult.toString());
        }
        // With toMq false, the service's own Result is returned as is, with no status mapping.
        return sendMsgEnhanceService.doctorInquiryMsgSend(request);
    }

    @Override
    public Result<InquirySessionTimeOutMsgSendResponse> inquirySessionTimeOutMsgSend(InquirySessionTimeOutMsgSendRequest request) {
        if (request.isToMq()) {
            // This is the same publish-and-map pattern, aimed at the inquiry-session-timeout
            // topic.
            SendResult sendResult = producerHelper.sendMsg(TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_INQUIRY_SESSION_TIMEOUT.topic, "", JSON.toJSONString(request));
            return Objects.equals(sendResult.getSendStatus(), SendStatus.SEND_OK) ? Result.succeed(sendResult.toString()) : Result.fail(sendResult.toString());
        }
        // This is the non-queue path for session timeouts.
        return sendMsgEnhanceService.inquirySessionTimeOutMsgSend(request);
    }

    @Override
    public Result<MsgResponse> prescriptionDoubtMsgSend(PrescriptionDoubtMsgSendRequest request) {
        if (request.isToMq()) {
            // Prescription-doubt requests go to their own topic, so consumers can handle each
            // message kind separately.
            SendResult sendResult = producerHelper.sendMsg(TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_PRESCRIPTION_DOUBT.topic, "", JSON.toJSONString(request));
            return Objects.equals(sendResult.getSendStatus(), SendStatus.SEND_OK) ? Result.succeed(sendResult.toString()) : Result.fail(sendResult.toString());
        }
        // This is the direct service path for prescription doubts.
        return sendMsgEnhanceService.prescriptionDoubtMsgSend(request);
    }

}
