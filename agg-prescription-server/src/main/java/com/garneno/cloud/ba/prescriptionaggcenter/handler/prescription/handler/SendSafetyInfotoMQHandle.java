/*
 * Pushes one prescription to a message queue as a step of the save-prescription handler chain:
 * excutor pulls the prescription VO from the request and hands it to sendToMQ. sendToMQ clears the
 * send flag on the shared DTO, checks the claim number and channel id, fetches the full
 * prescription from the prescription center, copies it into an MQ message, and adds the doctor's
 * ID number from the employee center. Only a SEND_OK result sets the flag back to true. Every
 * failure path records its error through CallBackUtils, both on this handler and on the request
 * tagged FROM_SENDMQ, and then returns.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.ErrorCallBackFromEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PresciptionInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.PrescriptionInfoMQMsg;
import com.garneno.cloud.ba.prescriptionaggcenter.util.CallBackUtils;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightReq;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightResp;

import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.client.producer.SendStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component; its collaborators are fetched statically through
 * BeanManualUtils rather than injected.
 */
@Component
public class SendSafetyInfotoMQHandle extends AbstractSaveInfoAndMedOdHandle {

    private static final Logger log = LoggerFactory.getLogger(SendSafetyInfotoMQHandle.class);

    /**
     * Success-log prefix, followed by the claim number and then the send result as JSON.
     */
    public static final String logPre = "保存处方聚合-从处方中心获取处方信息发送到mq中,jztClaimNo=";

    @Override
    void excutor(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {

        // Only the prescription VO is used; the request's other contents reach this handler
        // through getAbstractPresInfoAndMedOderReq().
        PresciptionInfoVO presciptionInfoVO = abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO();
        sendToMQ(presciptionInfoVO);
    }

    @PrintLog(value = "sendToMQ-入参")
    public void sendToMQ(PresciptionInfoVO presciptionInfoVO) {
        String jztClaimNo = presciptionInfoVO.getJztClaimNo();
        String bussinessChannel = presciptionInfoVO.getBussinessChannel();
        String bussinessChannelId = presciptionInfoVO.getBussinessChannelId();
        // The flag is reset before any check, so each early return below leaves it false; only the
        // SEND_OK branch sets it true.
        getAbstractPresInfoAndMedOderReq().getPrespAndMedOrderDTO().setSendMQFlag(false);
        // isBlank treats null, "" and whitespace-only values alike, so any of these stops the
        // push.
        if (StringUtils.isBlank(jztClaimNo)) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("推送信息至幂药云失败！jztClaimNo为空!");
            CallBackUtils.setCallBackErrorInfo(this, stringBuffer.toString());
            CallBackUtils.addErrorCallBackInfo(getAbstractPresInfoAndMedOderReq(), stringBuffer.toString(), ErrorCallBackFromEnum.FROM_SENDMQ);
            return;
        }

        // Only the channel id is required here; bussinessChannel is passed to the query even when
        // blank.
        if (StringUtils.isBlank(bussinessChannelId)) {

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("推送信息至幂药云失败！bussinessChannelId为空!");
            CallBackUtils.setCallBackErrorInfo(this, stringBuffer.toString());
            CallBackUtils.addErrorCallBackInfo(getAbstractPresInfoAndMedOderReq(), stringBuffer.toString(), ErrorCallBackFromEnum.FROM_SENDMQ);
            return;
        }
        // The prescription is looked up by channel, channel id and claim number together.
        GetOnePrescriptionInfoRequest param = new GetOnePrescriptionInfoRequest();
        param.setBussinessChannel(bussinessChannel);
        param.setBussinessChannelId(bussinessChannelId);
        param.setJztClaimNo(jztClaimNo);


        try {
            //查询处方
            log.info("查询处方入参={}" , JSON.toJSONString(param));
            Result<GetOnePrescriptionInfoResponse> result = BeanManualUtils.getPrescriptionSearchApi()
                    .getOnePrescriptionInfo(param);
            log.info("查询处方-jztClaimNo={},出参={}" ,jztClaimNo,  JSON.toJSONString(result));
            //查询处方成功
            if (Objects.equals(result.getCode(), Integer.valueOf(200))) {
                GetOnePrescriptionInfoResponse data = result.getData();
                PrescriptionInfoMQMsg prescriptionInfoMQMsg = BeanManualUtils.getBeanCopyConvert().copyPrescriptionInfo(data);
                // The copied message gets the doctor ID separately; getIDNumber returns the ID of
                // an empty response when the lookup fails, so sending still goes ahead.
                prescriptionInfoMQMsg.setDoctorIDNumber(getIDNumber(data));
                //发送MQ
                SendResult send = BeanManualUtils.getMQSenderHelper()
                        .send(JSON.toJSONString(Result.success(prescriptionInfoMQMsg)));

                // Any status other than SEND_OK, such as FLUSH_DISK_TIMEOUT or
                // SLAVE_NOT_AVAILABLE, counts as a failed push.
                if (send.getSendStatus().compareTo(SendStatus.SEND_OK) != 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("推送信息至幂药云失败！推送信息为:").append(send);
                    CallBackUtils.setCallBackErrorInfo(this, stringBuffer.toString());
                    CallBackUtils.addErrorCallBackInfo(getAbstractPresInfoAndMedOderReq(), stringBuffer.toString(), ErrorCallBackFromEnum.FROM_SENDMQ);
                    return;
                } else {
                    getAbstractPresInfoAndMedOderReq().getPrespAndMedOrderDTO().setSendMQFlag(true);
                    log.info(String.format("%s%s%s", logPre, jztClaimNo, JSON.toJSONString(send)));
                    return;
                }

            } else {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("通过处方中心查找处方失败！");
                CallBackUtils.setCallBackErrorInfo(this, stringBuffer.toString());
                CallBackUtils.addErrorCallBackInfo(getAbstractPresInfoAndMedOderReq(), stringBuffer.toString(), ErrorCallBackFromEnum.FROM_SENDMQ);
                return;
            }

        } catch (Exception e) {
            // Catches failures from the query, the copy or the send; if the exception has no
            // message, StringBuffer appends the text "null".
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("推送信息至幂药云异常，原因是").append(e.getMessage());
            CallBackUtils.setCallBackErrorInfo(this, stringBuffer.toString());
            CallBackUtils.addErrorCallBackInfo(getAbstractPresInfoAndMedOderReq(), stringBuffer.toString(), ErrorCallBackFromEnum.FROM_SENDMQ);
        }
    }

    /**
     * 查询医生身份证号
     */
    private String getIDNumber(
            GetOnePrescriptionInfoResponse presciptionInfoVO
    ){
        // The employee lookup is keyed by the prescription's doctor code and mechanism code.
        QueryPrescriptionRightReq req = new QueryPrescriptionRightReq();
        req.setEmployeeNo(presciptionInfoVO.getDoctorCode());
        req.setOnlineHospitalCode(presciptionInfoVO.getMechanismCode());
        log.info("查询从业人员中心-医生身份证号.入参={}", JSON.toJSONString(req));
        QueryPrescriptionRightResp queryPrescriptionRightResp = null;
        try {
            // Lookup exceptions are only logged, so a failed lookup leaves the response null
            // instead of aborting the push.
            queryPrescriptionRightResp = BeanManualUtils.getEmployeeCloudApi().queryPrescriptionRight(req);
        } catch (Exception e ){
            log.error("查询从业人员中心-医生身份证号异常.入参=" + JSON.toJSONString(req), e);
        }
        log.info("查询从业人员中心-医生身份证号.出参参={}", JSON.toJSONString(queryPrescriptionRightResp));
       // A null response is replaced by a freshly constructed one, so the caller gets whatever ID
       // that empty object holds instead of a NullPointerException.
       return Optional.ofNullable(queryPrescriptionRightResp).orElse(new QueryPrescriptionRightResp()).getIdNo();
    }
}
