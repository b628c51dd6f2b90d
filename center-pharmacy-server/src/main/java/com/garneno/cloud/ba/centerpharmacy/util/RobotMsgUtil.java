/*
 * Reports request failures by building one text line from the application name, the request URI
 * and the exception. That line is posted to the webhook when one is configured and is otherwise
 * logged as a warning.
 */
package com.garneno.cloud.ba.centerpharmacy.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 异常告警机器人：配置了 robot.webhook 时把异常发到该地址，否则只写日志
 */
@Component
public class RobotMsgUtil {
    private static final Logger log = LoggerFactory.getLogger(RobotMsgUtil.class);

    /**
     * The empty default means a missing property leads to the log-only path.
     */
    @Value("${robot.webhook:}")
    private String webhook;

    @Value("${spring.application.name:center-pharmacy}")
    private String application;

    private final RestTemplate restTemplate = new RestTemplate();

    public void sendRobotErrorMsg(HttpServletRequest request, Exception ex) {
        // The exception is appended through its toString, so the text holds its class and message
        // but no stack trace.
        String content = application + " 接口异常: " + request.getRequestURI() + " " + ex;
        if (webhook == null || webhook.isEmpty()) {
            log.warn("robot msg: {}", content);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("msgtype", "text");
        body.put("text", Collections.singletonMap("content", content));
        // The body is sent as {"msgtype":"text","text":{"content":...}}; the response is ignored,
        // and a RestClientException from the post reaches the caller.
        restTemplate.postForObject(webhook, body, String.class);
    }
}
