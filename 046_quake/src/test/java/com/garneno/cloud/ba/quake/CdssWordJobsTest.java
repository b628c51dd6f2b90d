package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * CDSS new words reported by an organ and the word exceptions, through the started quake context. The outside
 * dictionary-approval API is stood in for by a small in-test HTTP server that records the request code of each
 * submitted word and refuses none.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CdssWordJobsTest {

    private static final Map<String, String> SUBMITTED = new ConcurrentHashMap<>();
    private static final HttpServer APPROVAL = start();

    private static HttpServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/open/customDictionary/submitData", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                List<Map<String, String>> words = JsonPath.read(body, "$.submitDataCreateReqs");
                words.forEach(w -> SUBMITTED.put(w.get("submitName"), w.get("requestCode")));
                byte[] bytes = "{\"code\":\"200\",\"message\":\"success\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void approvalApi(DynamicPropertyRegistry registry) {
        registry.add("intelligence.range.url", () -> "http://127.0.0.1:" + APPROVAL.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        APPROVAL.stop(0);
    }

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void reportedWordWaitsForReviewAndAWordWithoutTypeIsRefused() throws Exception {
        String word = "咽喉痛" + UUID.randomUUID().toString().substring(0, 6);
        String report = "{\"wordName\":\"" + word + "\",\"organCode\":\"H1\",\"organName\":\"医院1\",\"businessChannelId\":\"B1\","
                + "\"businessChannel\":\"渠道1\",\"channelCode\":\"C1\",\"reporterId\":\"U1\",\"reporterName\":\"上报人\"";
        mockMvc.perform(post("/cdss/word/save").contentType(MediaType.APPLICATION_JSON).content(report + "}"))
                .andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.message").value("建议词类别不能为空"));
        mockMvc.perform(post("/cdss/word/save").contentType(MediaType.APPLICATION_JSON)
                        .content(report + ",\"dictionaryType\":\"diagnosis\"}"))
                .andExpect(jsonPath("$.code").value(200));

        mockMvc.perform(get("/cdss/word/queryPage").param("wordName", word).param("businessChannelId", "B1")
                        .param("current", "1").param("size", "5"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].wordStatus").value("REPORT"))
                .andExpect(jsonPath("$.data.records[0].reporterName").value("上报人"));
        // The stored row's id went to the approval API as the word's request code.
        assertEquals(String.valueOf(jdbcTemplate.queryForObject("SELECT id FROM cdss_word WHERE word_name = ?", Long.class, word)),
                SUBMITTED.get(word));
    }

    @Test
    void wordExceptionsAreSavedInABatch() throws Exception {
        String word = "异常词" + UUID.randomUUID().toString().substring(0, 6);
        mockMvc.perform(post("/cdss/exception/batchSave").contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"wordName\":\"" + word + "\",\"organCode\":\"H1\",\"organName\":\"医院1\",\"exceptionType\":\"1\",\"exceptionWay\":\"1\"},"
                                + "{\"wordName\":\"" + word + "\",\"organCode\":\"H2\",\"organName\":\"医院2\",\"exceptionType\":\"2\",\"exceptionWay\":\"1\"}]"))
                .andExpect(jsonPath("$.code").value(200));

        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM cdss_word_exception WHERE word_name = ? AND is_delete = 'no'",
                Integer.class, word));
    }
}
