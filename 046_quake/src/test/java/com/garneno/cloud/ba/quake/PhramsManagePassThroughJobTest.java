package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The pharmacist review pass-through (/outerapi/api/PhramsManage/*) hands the request on to the
 * legacy "prescription" service. That outside service is stood in for by a small in-test HTTP
 * server that records the status each claim number is set to.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PhramsManagePassThroughJobTest {

    private static final Map<String, Integer> STATUS = new ConcurrentHashMap<>();
    private static final HttpServer LEGACY = start();

    private static HttpServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/PhramsManage/modifyPrescriptionStatus", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String claimNo = JsonPath.read(body, "$.jztClaimNo");
                Integer status = JsonPath.read(body, "$.prescriptionStatus");
                STATUS.put(claimNo, status);
                reply(exchange, "{\"code\":200,\"message\":\"success\",\"bussinessCode\":\"200\"}");
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @DynamicPropertySource
    static void legacyPrescriptionService(DynamicPropertyRegistry registry) {
        registry.add("spring.cloud.discovery.client.simple.instances.prescription[0].uri",
                () -> "http://127.0.0.1:" + LEGACY.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        LEGACY.stop(0);
    }

    @Autowired
    private MockMvc mockMvc;

    @Test
    void statusChangeIsHandedToTheLegacyService() throws Exception {
        mockMvc.perform(post("/outerapi/api/PhramsManage/modifyPrescriptionStatus").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"jztClaimNo\":\"PT-1\",\"auditNo\":\"AUD-PT-1\",\"prescriptionStatus\":4,\"operateId\":\"PH1\",\"businessChannelId\":\"B1\",\"businessChannel\":\"渠道1\"}"))
                .andExpect(jsonPath("$.code").value(200));

        assertEquals(4, STATUS.get("PT-1"));
    }
}
