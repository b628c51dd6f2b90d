/*
 * Drives the review-lock and review-status endpoints through MockMvc and checks their effects
 * straight in the prescription database and in Redis. Each test inserts its own rows under a
 * random suffix, posts JSON, then reads the rows back through onPrescriptionDb. That helper routes
 * JdbcTemplate to the prescription data source for one lambda only. Calls made outside it, such as
 * the operator-log count, go to the default data source. The lock test shortens the Redis key's
 * lifetime and polls, because the row is released some time after the key expires rather than
 * within the request.
 */
package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

/**
 * A pharmacist locks a review task: the prescription row (prescription data source) is marked as
 * locked by that pharmacist and a 15-minute Redis lock is taken under the task's audit number; when
 * that lock expires, the key-expiry listener releases the row.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PharmacistReviewLockJobTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redisTemplate;

    /**
     * Runs work with the dynamic data source switched to the prescription one. The finally block
     * pops the name even when the query throws, so a failure cannot leave later statements on this
     * thread routed to the wrong database.
     */
    private <T> T onPrescriptionDb(Supplier<T> work) {
        DynamicDataSourceContextHolder.push("prescription");
        try {
            return work.get();
        } finally {
            DynamicDataSourceContextHolder.poll();
        }
    }

    /**
     * Reads the two lock columns of one task. queryForMap throws when no row or more than one row
     * matches the claim number, so a missing insert fails the test instead of yielding null.
     */
    private Map<String, Object> row(String claimNo) {
        return onPrescriptionDb(() -> jdbcTemplate.queryForMap(
                "SELECT pharmacistCheckResult, lockPharmacistId FROM t_prescription WHERE JZTClaimNo = ?", claimNo));
    }

    @Test
    void lockIsTakenOnTheAuditNumberAndReleasedWhenItExpires() throws Exception {
        // The first eight hex characters of a random UUID make it unlikely that the claim, audit
        // and prescription numbers collide with rows left by earlier runs.
        String id = UUID.randomUUID().toString().substring(0, 8);
        String claimNo = "T-" + id;
        String auditNo = "AUD-T-" + id;
        // The task starts unlocked with check result 0 in team TEAM1, and a matching team row is
        // added; the lock request below names the same team.
        onPrescriptionDb(() -> {
            jdbcTemplate.update("INSERT INTO t_prescription (JZTClaimNo, auditNo, PrescriptionNo, Prescription, pharmacistCheckResult, presTeams)"
                    + " VALUES (?, ?, ?, 1, 0, 'TEAM1')", claimNo, auditNo, "P" + id);
            return jdbcTemplate.update("INSERT INTO t_prescription_presteams (JZTClaimNo, PrescriptionNo, presTeams) VALUES (?, ?, 'TEAM1')",
                    claimNo, "P" + id);
        });

        // The lock request carries the claim number and not the audit number, so the Redis check
        // below is what ties the key to the task's audit number.
        mockMvc.perform(post("/api/PhramsManage/lockOrUnlockPrescription").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"jztClaimNo\":\"" + claimNo + "\",\"statusOfLock\":\"lock\",\"prescriptionAuditTeam\":\"TEAM1\","
                                + "\"pharmaceutistId\":\"PH1\",\"pharmaceutistName\":\"药师甲\",\"bussinessChannelId\":\"BC1\","
                                + "\"bussinessChannel\":\"渠道1\",\"channelCode\":\"CH1\",\"channelName\":\"通道1\","
                                + "\"preAppCode\":\"APP1\",\"preAppName\":\"应用1\"}"))
                .andExpect(jsonPath("$.code").value(200));

        // A locked task is expected to show check result 4 together with the locking pharmacist's
        // id.
        assertEquals(4, ((Number) row(claimNo).get("pharmacistCheckResult")).intValue());
        assertEquals("PH1", row(claimNo).get("lockPharmacistId"));
        // getExpire gives the remaining seconds. A value from 1 to 900 (15 × 60) shows the key
        // exists and has an expiry; a key with no expiry (-1) or no key at all (-2) fails the
        // check.
        Long ttl = redisTemplate.getExpire(auditNo, TimeUnit.SECONDS);
        assertTrue(ttl != null && ttl > 0 && ttl <= 15 * 60, "lock held under the audit number for 15 minutes");

        // Let the lock run out now instead of in 15 minutes.
        redisTemplate.expire(auditNo, 100, TimeUnit.MILLISECONDS);
        // Waits up to 15 seconds, re-reading the row every 200 ms (about 75 reads at most), and
        // stops early once the check result is back to 0.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline && ((Number) row(claimNo).get("pharmacistCheckResult")).intValue() != 0) {
            Thread.sleep(200);
        }
        // Asserted again after the loop so that a timeout fails with the value actually found.
        assertEquals(0, ((Number) row(claimNo).get("pharmacistCheckResult")).intValue());
        assertEquals(null, row(claimNo).get("lockPharmacistId"));
    }

    @Test
    void pharmacistPassAndRejectAnswerSuccessAndAreLoggedInQuake() throws Exception {
        // Runs once with status 5 and once with status 3, each time on a fresh task inserted as
        // already locked (result 4) by PH1, the same operator who then submits the decision.
        for (int status : new int[] {5, 3}) {
            String id = UUID.randomUUID().toString().substring(0, 8);
            String claimNo = "T-" + id;
            onPrescriptionDb(() -> jdbcTemplate.update("INSERT INTO t_prescription (JZTClaimNo, auditNo, PrescriptionNo, Prescription, pharmacistCheckResult,"
                    + " presTeams, lockPharmacistId) VALUES (?, ?, ?, 1, 4, 'TEAM1', 'PH1')", claimNo, "AUD-" + claimNo, "P" + id));

            // The response must echo the submitted status. The log count that follows is read
            // without the helper, so it runs on the default data source and must find exactly one
            // entry keyed by this task's audit number.
            mockMvc.perform(post("/api/PhramsManage/modifyPrescriptionStatus").contentType(MediaType.APPLICATION_JSON)
                            .content("{\"jztClaimNo\":\"" + claimNo + "\",\"auditNo\":\"AUD-" + claimNo + "\",\"prescriptionStatus\":" + status
                                    + ",\"pharmacistExamMemo\":\"用法不当\",\"operateId\":\"PH1\",\"operateName\":\"药师甲\",\"businessChannelId\":\"BC1\"}"))
                    .andExpect(jsonPath("$.code").value(200))
                    .andExpect(jsonPath("$.data.prescriptionStatus").value(status));
            // the operator log is in quake's own database (master)
            assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM engine_log_operator WHERE business_code = ?", Integer.class, "AUD-" + claimNo));
        }
    }
}
