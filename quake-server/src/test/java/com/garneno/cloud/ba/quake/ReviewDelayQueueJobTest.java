/*
 * Integration tests that drive the review delay-queue job from outside, with no direct call into
 * it. Each test stores a prescription row through the prescription data source and adds a member
 * to the Redis sorted set PharmacyDealyQueue, scored with the current time so it is already due.
 * It then polls until the job's effect shows. The first test watches the row itself change. The
 * second listens on the configured RocketMQ topic, tag sync-overtimepass-statu, and checks which
 * claims are announced. Claim numbers carry a random suffix, so repeated runs against one database
 * do not collide.
 */
package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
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

    @Value("${rocketmq.producer.namesrvAddr}")
    private String namesrvAddr;

    @Value("${rocketmq.producer.topic}")
    private String topic;

    /**
     * Pushes the prescription data source onto the dynamic data source context before the work and
     * polls it off in finally, so a failing query still restores the previous data source; every
     * t_prescription query in this class goes through it.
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
     * Reads the three review columns of one claim; Spring's queryForMap throws unless exactly one
     * row matches, so a claim that was never stored fails here instead of returning nulls.
     */
    private Map<String, Object> row(String claimNo) {
        return onPrescriptionDb(() -> jdbcTemplate.queryForMap("SELECT pharmacistCheckResult, pharmacistCheckMode, PharmacistCode"
                + " FROM t_prescription WHERE JZTClaimNo = ?", claimNo));
    }

    @Test
    void overdueReviewIsPassedAutomatically() throws Exception {
        // Eight characters of a random UUID make the claim unique for each run, giving a value
        // such as T-1a2b3c4d.
        String claimNo = "T-" + UUID.randomUUID().toString().substring(0, 8);
        // The row starts at check result 0, so the loop below can tell the pass (2) apart from the
        // initial state.
        onPrescriptionDb(() -> jdbcTemplate.update("INSERT INTO t_prescription (JZTClaimNo, PrescriptionNo, Prescription,"
                + " pharmacistCheckResult) VALUES (?, 'P1', 1, 0)", claimNo));

        // The score is the current time in milliseconds, so the entry is due the next time the job
        // scans the set; the member's pharmacist code PH9 is what the test later expects in
        // PharmacistCode.
        redisTemplate.opsForZSet().add("PharmacyDealyQueue",
                "{\"jztClaimNo\":\"" + claimNo + "\",\"status\":\"1\",\"pharmacistCode\":\"PH9\",\"pharmacistName\":\"自动\"}",
                System.currentTimeMillis());

        // Polls every 200 ms for up to 15 seconds; on timeout the loop simply ends and the
        // assertions below report the last stored state instead of hanging.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline && ((Number) row(claimNo).get("pharmacistCheckResult")).intValue() != 2) {
            Thread.sleep(200);
        }
        // Read once more after the loop so all three assertions see the same row.
        Map<String, Object> passed = row(claimNo);
        assertEquals(2, ((Number) passed.get("pharmacistCheckResult")).intValue());
        assertEquals(3, ((Number) passed.get("pharmacistCheckMode")).intValue());
        assertEquals("PH9", passed.get("PharmacistCode"));
    }

    @Test
    void overdueEntryOfAFinishedReviewIsNotAnnouncedAsPassed() throws Exception {
        // One random id suffixes both claims and the consumer group and instance names, so each
        // run gets a group of its own with its own offsets.
        String id = UUID.randomUUID().toString().substring(0, 8);
        String rejected = "T-R" + id;
        String pending = "T-P" + id;
        // Listener threads add to the list while the test thread streams over it, so a
        // copy-on-write list avoids concurrent modification.
        List<String> received = new CopyOnWriteArrayList<>();
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer("quake_test_r" + id);
        consumer.setNamesrvAddr(namesrvAddr);
        consumer.setInstanceName("quake-test-r" + id);
        // A new group starting at the last offset ignores messages already on the topic, so only
        // announcements made during this run are collected.
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_LAST_OFFSET);
        consumer.subscribe(topic, "sync-overtimepass-statu");
        // Each body is decoded as UTF-8 and kept whole; claims are later found in it by substring
        // match.
        consumer.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            msgs.forEach(m -> received.add(new String(m.getBody(), StandardCharsets.UTF_8)));
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        consumer.start();
        try {
            // Gives the consumer time to start before any entry is queued, since messages sent
            // before its starting offset would not reach it.
            Thread.sleep(5000);
            // The pharmacist already rejected the first (check result 3); the second still waits.
            for (String[] p : new String[][] {{rejected, "3"}, {pending, "0"}}) {
                // Each row is stored before its queue entry, so the job finds the review state it
                // decides on.
                onPrescriptionDb(() -> jdbcTemplate.update("INSERT INTO t_prescription (JZTClaimNo, PrescriptionNo, Prescription,"
                        + " pharmacistCheckResult) VALUES (?, 'P1', 1, ?)", p[0], Integer.valueOf(p[1])));
                redisTemplate.opsForZSet().add("PharmacyDealyQueue", "{\"jztClaimNo\":\"" + p[0] + "\",\"status\":\"1\","
                        + "\"pharmacistCode\":\"PH9\",\"pharmacistName\":\"自动\"}", System.currentTimeMillis());
            }
            long deadline = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < deadline && received.stream().noneMatch(b -> b.contains(pending))) {
                Thread.sleep(300);
            }
            // The extra two seconds let any later message, such as one for the rejected claim,
            // arrive before the consumer is shut down.
            Thread.sleep(2000);
        } finally {
            // In finally, so a failing wait does not leave the consumer running.
            consumer.shutdown();
        }
        assertTrue(received.stream().anyMatch(b -> b.contains(pending)), "pass of the waiting review announced: " + received);
        assertTrue(received.stream().noneMatch(b -> b.contains(rejected)), "rejected review announced as passed: " + received);
        // The rejected row must also keep its check result 3.
        assertEquals(3, ((Number) row(rejected).get("pharmacistCheckResult")).intValue());
    }
}
