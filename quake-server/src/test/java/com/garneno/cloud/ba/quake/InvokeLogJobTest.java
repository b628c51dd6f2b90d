/*
 * Posts one invoke log with a unique claim number and waits for the asynchronous store to put it
 * into engine_log_invoke_log. It then checks the listing of that single row, and how the
 * department and second-level error filters treat it.
 */
package com.garneno.cloud.ba.quake;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * An invoke log handed to /log/saveInvokeLog is published by the @InvokeLog aspect to RabbitMQ
 * (log.exchange, key invokeLog), stored by the log.queue consumer and then listed by claim number.
 */
@SpringBootTest
@AutoConfigureMockMvc
class InvokeLogJobTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void savedInvokeLogIsQueuedStoredAndListed() throws Exception {
        // A random claim number isolates this row, so the totals of 1 and 0 below count only it.
        String claimNo = "T-" + UUID.randomUUID();
        mockMvc.perform(post("/log/saveInvokeLog").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"jztClaimNo\":\"" + claimNo + "\",\"hisEpCode\":\"H1\",\"organCode\":\"ORG-T2\",\"firstLevelError\":\"1\",\"secondLevelError\":\"4\","
                                + "\"invokeResult\":\"1\",\"checkResult\":\"D\",\"createTime\":\"2026-12-17 10:00:00\"}"))
                .andExpect(jsonPath("$.code").value(200));

        // The consumer stores the log asynchronously.
        long deadline = System.currentTimeMillis() + 20000;
        // Polls every 200 ms for up to 20 s. On timeout the loop simply ends, and the listing
        // assertions fail instead.
        while (System.currentTimeMillis() < deadline && jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM engine_log_invoke_log WHERE jzt_claim_no = ?", Integer.class, claimNo) == 0) {
            Thread.sleep(200);
        }

        // The listing shows result codes as text: invokeResult 1 and checkResult D are expected
        // back as the labels asserted below, not as the codes posted.
        mockMvc.perform(get("/log/getInvokeLogs").param("jztClaimNo", claimNo))
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].hisEpCode").value("H1"))
                .andExpect(jsonPath("$.data.records[0].invokeResult").value("成功"))
                .andExpect(jsonPath("$.data.records[0].checkResult").value("禁用"));
        // Filtered by department: the log has none, so another department finds nothing.
        mockMvc.perform(get("/log/getInvokeLogs").param("jztClaimNo", claimNo).param("departmentCode", "DEP-X"))
                .andExpect(jsonPath("$.data.total").value(0));
        // Filtered by second-level error codes (comma-separated).
        mockMvc.perform(get("/log/getInvokeLogs").param("jztClaimNo", claimNo).param("secondLevelError", "4,5"))
                .andExpect(jsonPath("$.data.total").value(1));
        // The stored code 4 is not in the list "5", so this filter must exclude the row.
        mockMvc.perform(get("/log/getInvokeLogs").param("jztClaimNo", claimNo).param("secondLevelError", "5"))
                .andExpect(jsonPath("$.data.total").value(0));
    }
}
