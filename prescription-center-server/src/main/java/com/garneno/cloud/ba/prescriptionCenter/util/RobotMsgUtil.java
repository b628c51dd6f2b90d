package com.garneno.cloud.ba.prescriptionCenter.util;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 异常告警: the alert robot has no address in this code, so the alert is written to the log.
 */
@Component
public class RobotMsgUtil {

    private static final Logger log = LoggerFactory.getLogger(RobotMsgUtil.class);

    public void sendRobotErrorMsg(HttpServletRequest request, Exception ex, String profile) {
        log.warn("[{}] 处方中心接口异常 {}: {}", profile, request == null ? "" : request.getRequestURI(), ex.getMessage());
    }
}
