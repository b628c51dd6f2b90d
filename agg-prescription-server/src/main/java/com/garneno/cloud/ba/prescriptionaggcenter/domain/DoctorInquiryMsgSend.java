/*
 * Handles the doctor-inquiry scene. It passes the request through unchanged and takes its node
 * code from the inquiry-waiting entry of the scene config.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.MsgRequestBase;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 医生问诊相关发消息
 *
 */
@Component
public class DoctorInquiryMsgSend extends AbstractSmsSend{

    @Override
    protected MsgRequestBase getRequest(MsgRequestBase msgRequestBase) {
        // No scene-specific changes; the base class uses the caller's send ways as given.
        return msgRequestBase;
    }

    @Override
    protected Map<String, String> getMsgInfoMap() {
        return null;
    }

    @Override
    protected String getNodeCode() {
        return msgSceneNode.getInquiryWaitingSceneNode();
    }

}
