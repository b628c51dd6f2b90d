package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;

import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * A pharmacist review whose time is up (an entry due now in the Redis delay queue
 * PharmacyDealyQueue) is passed automatically: check result 2, check mode 3, the queued pharmacist.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ReviewDelayQueueJobTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate redisTemplate;

    private <T> T onPrescriptionDb(Supplier<T> work) {
        DynamicDataSourceContextHolder.push("prescription");
        try {
            return work.get();
        } finally {
            DynamicDataSourceContextHolder.poll();
        }
    }

    private Map<String, Object> row(String claimNo) {
        return onPrescriptionDb(() -> jdbcTemplate.queryForMap("SELECT pharmacistCheckResult, pharmacistCheckMode, PharmacistCode"
                + " FROM t_prescription WHERE JZTClaimNo = ?", claimNo));
    }

    @Test
    void overdueReviewIsPassedAutomatically() throws Exception {
        String claimNo = "T-" + UUID.randomUUID().toString().substring(0, 8);
        onPrescriptionDb(() -> jdbcTemplate.update("INSERT INTO t_prescription (JZTClaimNo, PrescriptionNo, Prescription,"
                + " pharmacistCheckResult) VALUES (?, 'P1', 1, 0)", claimNo));

        redisTemplate.opsForZSet().add("PharmacyDealyQueue",
                "{\"jztClaimNo\":\"" + claimNo + "\",\"status\":\"1\",\"pharmacistCode\":\"PH9\",\"pharmacistName\":\"自动\"}",
                System.currentTimeMillis());

        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline && ((Number) row(claimNo).get("pharmacistCheckResult")).intValue() != 2) {
            Thread.sleep(200);
        }
        Map<String, Object> passed = row(claimNo);
        assertEquals(2, ((Number) passed.get("pharmacistCheckResult")).intValue());
        assertEquals(3, ((Number) passed.get("pharmacistCheckMode")).intValue());
        assertEquals("PH9", passed.get("PharmacistCode"));
    }
}
