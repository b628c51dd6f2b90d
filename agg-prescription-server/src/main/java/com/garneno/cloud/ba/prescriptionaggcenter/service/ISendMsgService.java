package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.dto.SimpleUserDto;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.DoctorInquiryMsgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.InquirySessionTimeOutMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionDoubtMsgSendRequest;

import java.util.Map;

/**
 * 消息发送接口
 */
public interface ISendMsgService {

    /**
     * 1.医生问诊消息
     */
    void doctorInquiryMsgSend(DoctorInquiryMsgRequest doctorInquiryMsgRequest);

    /**
     * 1.1 获取消息相关的用户信息
     *
     * @param getUserInfoByUserIdReq 用户查询参数
     * @param msg 消息
     */
    SimpleUserDto getUserForMsg(Map<String, String> getUserInfoByUserIdReq, String msg);




    /**
     * 2. 问诊会话超时消息推送
     */
    void inquirySessionTimeOutMsgSend(InquirySessionTimeOutMsgSendRequest inquirySessionTimeOutMsgSendRequest);

    /**
     * 3. 处方质疑消息推送
     */
    void prescriptionDoubtMsgSend(PrescriptionDoubtMsgSendRequest msgTransVerdictSendReq);
}
