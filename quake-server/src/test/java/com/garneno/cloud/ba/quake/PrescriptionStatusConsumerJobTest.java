package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.Supplier;

import com.garneno.cloud.ba.quake.model.enums.TopicEnums;

import org.apache.rocketmq.client.ClientConfig;
import org.apache.rocketmq.client.impl.MQClientManager;
import org.apache.rocketmq.client.impl.factory.MQClientInstance;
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

        // The consumer started with the context, on a fresh broker before the send above created the topic: its
        // client would see the topic only at its next name-server poll (30 s) and take its queues at the next
        // rebalance (20 s). Its client (named after the group) is asked for the route and a rebalance now.
        ClientConfig consumerClient = new ClientConfig();
        consumerClient.setNamesrvAddr(namesrvAddr);
        consumerClient.setInstanceName(TopicEnums.UPDATE_PRESCRIPTION_STATUS_FOR_AGG.consumerGroupName);
        MQClientInstance client = MQClientManager.getInstance().getOrCreateMQClientInstance(consumerClient);
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline && state(claimNo) != 6) {
            client.updateTopicRouteInfoFromNameServer();
            client.rebalanceImmediately();
            Thread.sleep(300);
        }
        assertEquals(6, state(claimNo));
    }
}
