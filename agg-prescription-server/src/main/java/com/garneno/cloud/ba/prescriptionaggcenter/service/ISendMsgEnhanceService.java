package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.DoctorInquiryMsgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.InquirySessionTimeOutMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionDoubtMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.DoctorInquiryMsgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.InquirySessionTimeOutMsgSendResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.MsgResponse;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 消息发送接口（带返回结果的版本）
 */
public interface ISendMsgEnhanceService {

    /**
     * 1.医生问诊消息
     */
    Result<DoctorInquiryMsgResponse> doctorInquiryMsgSend(@RequestBody DoctorInquiryMsgRequest doctorInquiryMsgRequest);

    /**
     * 2. 问诊会话超时消息推送
     */
    Result<InquirySessionTimeOutMsgSendResponse> inquirySessionTimeOutMsgSend(InquirySessionTimeOutMsgSendRequest inquirySessionTimeOutMsgSendRequest);


    /**
     * 3. 处方质疑消息推送
     */
    Result<MsgResponse> prescriptionDoubtMsgSend(PrescriptionDoubtMsgSendRequest msgTransVerdictSendReq);
}
