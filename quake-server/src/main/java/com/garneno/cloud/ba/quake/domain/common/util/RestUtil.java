package com.garneno.cloud.ba.quake.domain.common.util;

import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Plain HTTP calls to the middleware hosts.
 */
public class RestUtil {

    private static final RestTemplate REST_TEMPLATE = new RestTemplate();

    /**
     * The body of a GET on the URL, or "" when the call fails or has no body.
     */
    public static String Get(String url) {
        try {
            String body = REST_TEMPLATE.getForObject(url, String.class);
            return body == null ? "" : body;
        } catch (RestClientException e) {
            return "";
        }
    }
}
