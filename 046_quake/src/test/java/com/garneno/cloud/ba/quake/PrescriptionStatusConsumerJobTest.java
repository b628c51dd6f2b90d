package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Supplier;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.common.message.Message;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The prescription centre reports a prescription as invalid on topic prescription-center-queue;
 * quake's consumer marks the matching pharmacist task as cancelled (prescription state 6).
 * Needs the local RocketMQ (name server 127.0.0.1:9876).
 */
@SpringBootTest
@AutoConfigureMockMvc
class PrescriptionStatusConsumerJobTest {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Value("${rocketmq.producer.namesrvAddr}")
    private String namesrvAddr;

    private <T> T onPrescriptionDb(Supplier<T> work) {
        DynamicDataSourceContextHolder.push("prescription");
        try {
            return work.get();
        } finally {
            DynamicDataSourceContextHolder.poll();
        }
    }

    private int state(String claimNo) {
        return onPrescriptionDb(() -> jdbcTemplate.queryForObject(
                "SELECT Prescription FROM t_prescription WHERE JZTClaimNo = ?", Integer.class, claimNo));
    }

    @Test
    void invalidPrescriptionFromTheCentreCancelsTheTask() throws Exception {
        String id = UUID.randomUUID().toString().substring(0, 8);
        String claimNo = "T-" + id;
        String centreClaimNo = "PC-" + id;
        onPrescriptionDb(() -> jdbcTemplate.update("INSERT INTO t_prescription (JZTClaimNo, PrescriptionNo, Prescription,"
                + " pharmacistCheckResult, prescription_center_jzt_claim_no) VALUES (?, ?, 1, 0, ?)", claimNo, "P" + id, centreClaimNo));

        DefaultMQProducer producer = new DefaultMQProducer("quake_test_producer");
        producer.setNamesrvAddr(namesrvAddr);
        producer.setInstanceName("quake-test-" + id);
        producer.start();
        try {
            String body = "{\"jztClaimNo\":\"" + centreClaimNo + "\",\"validState\":\"0\"}";
            producer.send(new Message("prescription-center-queue", "sync", body.getBytes(StandardCharsets.UTF_8)));
        } finally {
            producer.shutdown();
        }

        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && state(claimNo) != 6) {
            Thread.sleep(300);
        }
        assertEquals(6, state(claimNo));
    }
}
