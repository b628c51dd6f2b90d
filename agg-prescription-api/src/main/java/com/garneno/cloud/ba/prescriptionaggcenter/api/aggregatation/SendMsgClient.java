package com.garneno.cloud.ba.prescriptionaggcenter.api.aggregatation;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.DoctorInquiryMsgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.InquirySessionTimeOutMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionDoubtMsgSendRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.DoctorInquiryMsgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.InquirySessionTimeOutMsgSendResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.MsgResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import static com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersionConstant.AVersion1_1_0;

/**
 * 类描述：消息提醒服务聚合
 **/
@Api(description = "医疗聚合-消息提醒服务聚合")
@FeignClient(value = "center-agg-prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface SendMsgClient {


    /**
     * 描述: 医生问诊状态变消息提醒
     * 待接诊 、问诊中发站内信和短信提醒
     */
    @PostMapping(value = "/centerAggPrescription/msg/doctorInquiryMsgSend")
    @ApiOperation(value = "医生问诊状态变消息提醒", notes = "待接诊、问诊中发站内信和短信提醒")
    @ApiVersion(group = AVersion1_1_0)
    Result<DoctorInquiryMsgResponse> doctorInquiryMsgSend(@RequestBody DoctorInquiryMsgRequest request);

    /**
     * 描述: 医生问诊会话超时未回复消息提醒
     */
    @PostMapping(value = "/centerAggPrescription/msg/inquirySessionTimeOutMsgSend")
    @ApiOperation(value = "医生问诊会话超时未回复消息提醒")
    @ApiVersion(group = AVersion1_1_0)
    Result<InquirySessionTimeOutMsgSendResponse> inquirySessionTimeOutMsgSend(@RequestBody InquirySessionTimeOutMsgSendRequest request);

    /**
     * 描述: 幂药云医生处方被质疑提醒
     */
    @PostMapping(value = "/centerAggPrescription/msg/prescriptionDoubtMsgSend")
    @ApiOperation(value = "幂药云医生处方被质疑提醒")
    @ApiVersion(group = AVersion1_1_0)
    Result<MsgResponse> prescriptionDoubtMsgSend(@RequestBody PrescriptionDoubtMsgSendRequest request);
}
