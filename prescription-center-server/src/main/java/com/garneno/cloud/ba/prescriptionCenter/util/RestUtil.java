/*
 * Builds one RestTemplate when the class loads, and every call shares it to post an already
 * encoded form string, with optional extra headers, and read the reply as a String.
 */
package com.garneno.cloud.ba.prescriptionCenter.util;

import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * HTTP 调用工具
 */
public class RestUtil {

    private static final RestTemplate REST_TEMPLATE = new RestTemplate();

    /**
     * Posts the form body as application/x-www-form-urlencoded and returns the response text.
     */
    public static String postFormUrlEncoded(String url, Map<String, String> headers, String formBody) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        // A null map sends only the form content type.
        if (headers != null) {
            // add appends, so a Content-Type given in headers sits beside the form type and does
            // not replace it.
            headers.forEach(httpHeaders::add);
        }
        return REST_TEMPLATE.postForObject(url, new HttpEntity<>(formBody, httpHeaders), String.class);
    }
}
