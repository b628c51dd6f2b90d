/*
 * Exposes GET and POST endpoints under /centerAggPrescription for trying the service's
 * collaborators by hand: PDF-to-PNG conversion, message sending through two helpers, the
 * safety-info handler, and the inquiry, user and employee client proxies. Each endpoint passes its
 * request parameters to one collaborator. Some endpoints wrap the result in Result, some return it
 * raw, and the two send endpoints return null. The injected beans are the only state the calls
 * share.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.controller;

import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.ClientProxyFactory;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.InquiryOrderClientProxy;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.UserClientProxy;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.SendSafetyInfotoMQHandle;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.MQSenderHelper;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.ProducerHelper;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionStatus;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PresciptionInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.util.PdfUtils;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 测试案例
 *
 */
@RestController
public class TestController {

    private static final Logger log = LoggerFactory.getLogger(TestController.class);

    @Autowired
    private MQSenderHelper mqSenderHelper;

    @Autowired
    private SendSafetyInfotoMQHandle sendSafetyInfotoMQHandle;
    @Resource
    private UserClientProxy userServiceProxy;
    @Resource
    private InquiryOrderClientProxy inquiryOrderServiceProxy;
    @Resource
    ProducerHelper producerHelper;

    @GetMapping("/centerAggPrescription/testPdfToPng")
    public Object testPdfToPng() {
        // The PDF address is fixed, so every call converts the same file. The reply text is
        // "result=" followed by whatever pdfImageToPng returns.
        String pdfUrl = "https://storage.example/prescription-center/prescription-center-pic/2022-11-01/1667295089221.pdf";
        String imageUrl = PdfUtils.pdfImageToPng(pdfUrl);
        return Result.success("result=" + imageUrl);
    }

    @GetMapping("/centerAggPrescription/testmq")
    public Object testMq(String json) {
        // The json parameter goes to send unchanged, and send's return value becomes the success
        // payload.
        return Result.success(mqSenderHelper.send(json));
    }

    @GetMapping("/centerAggPrescription/testemq/sendcp")
    public Object testMqSendcp(String jztClaimNo, String businessChannelId) {
        // Only the claim number, the channel id and the fixed channel name "test" are set before
        // the handler sends the VO. The endpoint itself returns null.
        PresciptionInfoVO presciptionInfoVO = new PresciptionInfoVO();
        presciptionInfoVO.setJztClaimNo(jztClaimNo);
        presciptionInfoVO.setBussinessChannelId(businessChannelId);
        presciptionInfoVO.setBussinessChannel("test");
        sendSafetyInfotoMQHandle.sendToMQ(presciptionInfoVO);
        return null;
    }

    @PostMapping("/centerAggPrescription/testemq/send")
    public Object testMqSendcp(@RequestBody PrescriptionStatus prescriptionStatus) {
        // This shares the name testMqSendcp with the GET endpoint above but takes a JSON body. The
        // status is serialized again and sent under the PRESCRIPTION_STATUS topic and tag.
        producerHelper.sendMsg(TopicEnums.PRESCRIPTION_STATUS.topic, TopicEnums.PRESCRIPTION_STATUS.tag, JSONObject.toJSONString(prescriptionStatus));

        return null;
    }

    @GetMapping("/centerAggPrescription/test/testInquiry")
    public Object testInquiry(String inquiryNo) {
        return inquiryOrderServiceProxy.getInquiryInfo(inquiryNo);
    }

    @GetMapping("/centerAggPrescription/test/testUser")
    public Object testUser(Long userid) {
        return userServiceProxy.getUserInfo(userid);
    }

    @GetMapping("/centerAggPrescription/test/testEmployee")
    public Object testUser(String employeeNo) {
        // This overloads testUser by parameter type. The employee proxy comes from the static
        // ClientProxyFactory, not from an injected field.
        return ClientProxyFactory.employeeClientProxy().getUserId(employeeNo);
    }

    @GetMapping("/centerAggPrescription/test/createTopic")
    public Object createTopic(String topic) {
        // Sends one message to the named topic with an empty tag and the topic name as its body,
        // and returns what sendMsg returns.
        return producerHelper.sendMsg(topic, "", topic);
    }
}
