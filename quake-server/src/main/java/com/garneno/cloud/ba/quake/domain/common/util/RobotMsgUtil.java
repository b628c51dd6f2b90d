/*
 * Builds one alert string per call from the request URI and the exception, then either writes it
 * as a warning log or posts it as a text message; the webhook value and the RestTemplate are the
 * only state.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * Posts an unhandled error (request URI and message) to the alert robot's webhook (robot.webhook);
 * with no webhook set the alert is only logged.
 */
@Component
public class RobotMsgUtil {

    private static final Logger log = LoggerFactory.getLogger(RobotMsgUtil.class);

    private final RestTemplate restTemplate = new RestTemplate();

    @Value("${robot.webhook:}")
    private String webhook;

    public void sendRobotErrorMsg(HttpServletRequest request, Exception ex) {
        // The exception is appended through its toString, so the text holds the class name and
        // message but no stack trace.
        String text = "quake error at " + request.getRequestURI() + ": " + ex;
        if (StringUtils.isBlank(webhook)) {
            log.warn(text);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("msgtype", "text");
        Map<String, String> content = new HashMap<>();
        content.put("content", text);
        body.put("text", content);
        // The nested maps give a body of msgtype "text" with a text.content entry, converted by
        // RestTemplate's message converters; the reply is ignored, and a failed POST throws
        // RestClientException to the caller.
        restTemplate.postForObject(webhook, body, String.class);
    }
}
