/*
 * Subscribes a short-lived RocketMQ consumer to the configured topic and tag, then sends an
 * overtime notice with status 1 to the RabbitMQ queue. It waits up to 30 s for a message that
 * carries the same claim number with pharmacistCheckMode 3. The name server address and topic come
 * from the rocketmq.producer properties the application reads.
 */
package com.garneno.cloud.ba.quake;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * An overtime notice for a pharmacist review (RabbitMQ queue hdy.queue.overtimecheck, status 1) is
 * turned into an "overtime pass" message on the configured RocketMQ topic, tag
 * sync-overtimepass-statu, by a producer created at startup. Needs the local RocketMQ.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OvertimePassJobTest {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Value("${rocketmq.producer.namesrvAddr}")
    private String namesrvAddr;

    @Value("${rocketmq.producer.topic}")
    private String topic;

    @Test
    void overtimeNoticeIsPassedOnToRocketMq() throws Exception {
        String claimNo = "T-" + UUID.randomUUID().toString().substring(0, 8);
        List<String> received = new CopyOnWriteArrayList<>();
        // The group and instance names come from the random claim number, so each run uses a new
        // group. For a new group, CONSUME_FROM_LAST_OFFSET skips messages already on the topic.
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer("quake_test_" + claimNo.substring(2));
        consumer.setNamesrvAddr(namesrvAddr);
        consumer.setInstanceName("quake-test-" + claimNo);
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_LAST_OFFSET);
        consumer.subscribe(topic, "sync-overtimepass-statu");
        // The listener runs on RocketMQ consumer threads while the test thread reads the list,
        // hence the copy-on-write list.
        consumer.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            msgs.forEach(m -> received.add(new String(m.getBody(), StandardCharsets.UTF_8)));
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        consumer.start();
        try {
            // Gives the consumer time to register and take its queues before the notice goes out,
            // so the reply is not published before it listens.
            Thread.sleep(5000);
            String notice = "{\"jztClaimNo\":\"" + claimNo + "\",\"status\":\"1\"}";
            // The default exchange, with the queue name as routing key, delivers straight to that
            // queue. The notice is wrapped in an envelope whose message field is the notice JSON
            // encoded again as a JSON string.
            rabbitTemplate.convertAndSend("", "hdy.queue.overtimecheck",
                    "{\"queueName\":\"hdy.queue.overtimecheck\",\"message\":" + com.alibaba.fastjson.JSON.toJSONString(notice) + "}");
            long deadline = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < deadline && received.stream().noneMatch(b -> b.contains(claimNo))) {
                Thread.sleep(300);
            }
        } finally {
            // Shut down before the assertion, so the consumer is released even when no message
            // arrived.
            consumer.shutdown();
        }
        assertTrue(received.stream().anyMatch(b -> b.contains(claimNo) && b.contains("\"pharmacistCheckMode\":3")),
                "overtime pass message received: " + received);
    }
}
