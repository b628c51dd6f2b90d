/*
 * Sends a JSON body by HTTP POST and returns the response text. The two-argument form delegates
 * with an empty header map. The three-argument form builds the request, opens a fresh default
 * client and executes the request. It reads the body as UTF-8, with try-with-resources closing the
 * client and the response.
 */
package com.garneno.cloud.ba.idic.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plain HTTP calls to the outside systems (PHP sync host, flow service).
 */
public class HttpClientUtils {
    private static final Logger log = LoggerFactory.getLogger(HttpClientUtils.class);

    public static String sendPostByJson(String url, String json) {
        return sendPostByJson(url, json, Collections.emptyMap());
    }

    /** POSTs json with the given headers and returns the response body; null when the host cannot be reached. */
    public static String sendPostByJson(String url, String json, Map<String, Object> headers) {
        HttpPost post = new HttpPost(url);
        post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
        if (headers != null) {
            // Header values go through String.valueOf, so a null value is sent as the text "null".
            headers.forEach((k, v) -> post.setHeader(k, String.valueOf(v)));
        }
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            // The body is returned whatever the status code, so an error reply still comes back as
            // text.
            return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An IOException while reading the body is logged with the URL and returns null as
            // well.
            log.error("POST {} failed: {}", url, e.getMessage());
            return null;
        }
    }
}
