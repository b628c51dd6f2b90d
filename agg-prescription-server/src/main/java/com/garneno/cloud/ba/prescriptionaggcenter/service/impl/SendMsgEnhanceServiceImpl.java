/*
 * Entry layer for three doctor reminders: a waiting-inquiry notice, an unread-session SMS and a
 * prescription-doubt notice. Each method runs the same gate in order. First comes the request's
 * own handlValid result, where any non-blank text is returned as the failure message. Then a
 * channel check lets only BussinessChannelIdEnum.MYY through. A request that passes has its send
 * ways set and is handed to ISendMsgService, and success is returned at once, so nothing that
 * happens during sending is reflected in the Result.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.SmsConsumerNotice;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.BussinessChannelIdEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.SendWayEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.DoctorInquiryMsgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.InquirySessionTimeOutMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionDoubtMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.DoctorInquiryMsgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.InquirySessionTimeOutMsgSendResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.MsgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.ISendMsgEnhanceService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.ISendMsgService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.RobotMsgUtil;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ThreadPoolExecutorBuilder;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

@Service
public class SendMsgEnhanceServiceImpl implements ISendMsgEnhanceService {


    private static final Logger log = LoggerFactory.getLogger(SendMsgEnhanceServiceImpl.class);

    ExecutorService msgThreadPoolExecutor = ThreadPoolExecutorBuilder.build(1000);

    @Resource
    private ISendMsgService sendMsgService;

    @Resource
    private RobotMsgUtil robotMsgUtil;


    @Override
    @SmsConsumerNotice(
        tag = "【消息发送】",
        subTag = "【聚合接口请求】-示例平台医生待接诊短信、站内信提醒",
        reqId = "#request.requestId()",
        topicName = "center-agg-prescription-msg-doctor-inquiry"
    )
    public Result<DoctorInquiryMsgResponse> doctorInquiryMsgSend(@RequestBody DoctorInquiryMsgRequest request) {
        // Validation runs before the channel test, so a request that fails both is rejected with
        // the validation text rather than the channel message.
        String decode = request.handlValid();
        if(StringUtils.isNotBlank(decode)){
            return Result.fail(decode);
        }
        // The channel must equal the MYY channel id exactly, and Objects.equals rejects a null
        // channel without throwing. The failure text quotes the rejected value: a channel of 5
        // yields a message containing 【5】.
        if(!Objects.equals(request.getInquiryOrderChannel(), BussinessChannelIdEnum.MYY.bussinessChannelId)){
            return Result.fail(String.format("【%s】渠道暂未开通消息提醒功能", request.getInquiryOrderChannel()));
        }
        // In SendMsgServiceImpl, fillEventMsg reads getSendWays and builds no message entries when
        // it is empty, so the ways must be set before this hand-off.
        request.initWays();
        sendMsgService.doctorInquiryMsgSend(request);
        return Result.succeed();
    }

    @Override
    @SmsConsumerNotice(
        tag = "【消息发送】",
        subTag = "【聚合接口请求】-示例平台医生未读消息短信提醒",
        reqId = "#request.requestId()",
        topicName = "center-agg-prescription-msg-inquiry-session-timeout"
    )
    public Result<InquirySessionTimeOutMsgSendResponse> inquirySessionTimeOutMsgSend(InquirySessionTimeOutMsgSendRequest request) {
        String decode = request.handlValid();
        if(StringUtils.isNotBlank(decode)){
            return Result.fail(decode);
        }
        if(!Objects.equals(request.getInquiryOrderChannel(), BussinessChannelIdEnum.MYY.bussinessChannelId)){
            return Result.fail(String.format("【%s】渠道暂未开通消息提醒功能", request.getInquiryOrderChannel()));
        }
        // Here the ways are fixed to SMS alone instead of being derived by initWays. The timeout
        // path in SendMsgServiceImpl fills a mobile but no user id, so an in-app message would be
        // skipped there anyway.
        request.setSendWays(Lists.newArrayList(SendWayEnum.SMS.code));
        sendMsgService.inquirySessionTimeOutMsgSend(request);
        return Result.succeed();
    }

    @Override
    @SmsConsumerNotice(
        tag = "【消息发送】",
        subTag = "【聚合接口请求】-示例平台医生处方被质疑提醒",
        reqId = "#request.requestId()",
        topicName = "center-agg-prescription-msg-prescription-doubt"
    )
    public Result<MsgResponse> prescriptionDoubtMsgSend(PrescriptionDoubtMsgSendRequest request) {
        String decode = request.handlValid();
        if(StringUtils.isNotBlank(decode)){
            return Result.fail(decode);
        }
        // This method gates on getPrescriptionBusinessId rather than on an inquiry order channel,
        // and quotes that value in the failure text.
        if(!Objects.equals(request.getPrescriptionBusinessId(), BussinessChannelIdEnum.MYY.bussinessChannelId)){
            return Result.fail(String.format("【%s】渠道暂未开通消息提醒功能", request.getPrescriptionBusinessId()));
        }
        request.initWays();
        sendMsgService.prescriptionDoubtMsgSend(request);
        return Result.succeed();
    }
}
