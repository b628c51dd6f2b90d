/*
 * Sends a JSON body by HTTP POST and returns the response body as text through one shared
 * `HttpClient`. Transport failures and interruption come back as `IllegalStateException`.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

/**
 * 简单 HTTP 调用
 */
public final class RestUtil {

    /**
     * One client serves every call. The 12 s limit covers only opening the connection; each
     * request sets its own 30 s limit for the response.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(12)).build();

    private RestUtil() {
    }

    /**
     * POST JSON 报文，返回应答体
     */
    public static String Post(String url, String jsonBody, Map<String, Object> headers) {
        // `URI.create` runs before the try block, so a malformed url throws
        // `IllegalArgumentException` unwrapped. The body is encoded as UTF-8 to match the declared
        // charset.
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/json;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(jsonBody, StandardCharsets.UTF_8));
        if (headers != null) {
            // Values are turned to text with `String.valueOf`, so a null value is sent as "null".
            // `builder.header` adds a value rather than replacing one, so a caller's Content-Type
            // is sent next to the default.
            headers.forEach((k, v) -> builder.header(k, String.valueOf(v)));
        }
        try {
            // The body is returned whatever the status code is. A response slower than 30 s raises
            // `HttpTimeoutException`, an `IOException`, which is wrapped below.
            return CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (IOException e) {
            throw new IllegalStateException("POST " + url + " 失败：" + e.getMessage(), e);
        } catch (InterruptedException e) {
            // This restores the interrupt flag before throwing, so code further up the thread can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("POST " + url + " 被中断", e);
        }
    }
}
