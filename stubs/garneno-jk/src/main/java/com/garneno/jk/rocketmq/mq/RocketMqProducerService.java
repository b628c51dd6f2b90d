// Stand-in for the outside com.garneno.jk rocketmq starter: sends a body as JSON to a topic and tag through
// the real rocketmq-client producer; the send is asynchronous and its outcome is logged.
package com.garneno.jk.rocketmq.mq;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.common.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.nio.charset.StandardCharsets;

public class RocketMqProducerService {

    private static final Logger log = LoggerFactory.getLogger(RocketMqProducerService.class);

    private final DefaultMQProducer producer;
    private final ObjectMapper objectMapper = new ObjectMapper();

    public RocketMqProducerService(DefaultMQProducer producer) {
        this.producer = producer;
    }

    public void sendAsyncDefault(String topic, String tag, Object body) {
        byte[] bytes;
        try {
            bytes = body instanceof String ? ((String) body).getBytes(StandardCharsets.UTF_8) : objectMapper.writeValueAsBytes(body);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("message body cannot be written as JSON", e);
        }
        Message message = new Message(topic, tag, bytes);
        try {
            producer.send(message, new SendCallback() {
                @Override
                public void onSuccess(SendResult sendResult) {
                    log.info("mq sent topic={} tag={} msgId={}", topic, tag, sendResult.getMsgId());
                }

                @Override
                public void onException(Throwable e) {
                    log.error("mq send failed topic={} tag={}: {}", topic, tag, e.getMessage());
                }
            });
        } catch (Exception e) {
            log.error("mq send failed topic={} tag={}: {}", topic, tag, e.getMessage());
        }
    }
}
