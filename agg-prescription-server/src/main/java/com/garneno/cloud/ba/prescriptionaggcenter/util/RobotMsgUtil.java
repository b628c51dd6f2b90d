/*
 * Formats an alert as one text block and posts it to the configured `robot.webhook` as a JSON text
 * message. When no webhook is set, it only logs. `sendRobotErrorMsg` builds the text from the
 * failing request and its exception, then hands it to `sendMsg`.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 告警机器人：把告警文本以 JSON 推送到 robot.webhook；未配置地址时只写日志
 */
@Component
public class RobotMsgUtil {
    private static final Logger log = LoggerFactory.getLogger(RobotMsgUtil.class);

    /**
     * The value defaults to an empty string when the property is absent, which takes the log-only
     * branch.
     */
    @Value("${robot.webhook:}")
    private String webhook;

    public void sendMsg(String text, String activeProfile, String title, String subTag) {
        // For example, profile "test", title "接口异常" and tag "center-agg-prescription" give
        // "【test】【接口异常】【center-agg-prescription】", a platform line break, then the text.
        String content = String.format("【%s】【%s】【%s】%n%s", activeProfile, title, subTag, text);
        // `isBlank` is true for null, empty and whitespace-only values, so all three skip the HTTP
        // call.
        if (StringUtils.isBlank(webhook)) {
            log.warn("robot msg (no webhook configured): {}", content);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("msgtype", "text");
        // The JSON sent is {"msgtype":"text","text":{"content":...}}.
        body.put("text", Collections.singletonMap("content", content));
        // A transport failure inside `RestUtil.Post` throws `IllegalStateException` out of
        // `sendMsg` to its caller.
        String result = RestUtil.Post(webhook, JSONObject.toJSONString(body), null);
        log.info("robot msg sent, result: {}", result);
    }

    public void sendRobotErrorMsg(HttpServletRequest request, Exception ex, String profile) {
        // The text starts with the HTTP method and path, for example "POST
        // /centerAggPrescription/drug/queryStoreDrug", then a line break and the exception's cause
        // message.
        String text = String.format("%s %s%n%s", request.getMethod(), request.getRequestURI(), Exceptions.getCauseMsg(ex));
        sendMsg(text, profile, "接口异常", "center-agg-prescription");
    }
}
