/*
 * Consumes the overtime-check RabbitMQ queue with manual acknowledgement. For qualifying messages
 * it sends an overtime-pass request through PresptsOverTimePassProducer. Each delivery is a
 * QueueMessage envelope whose message field holds an OverTimeCheckMessage as JSON. A send happens
 * only when the envelope names this same queue and the inner status is "1".
 */
package com.garneno.cloud.ba.quake.application.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prirovio.api.pojo.mqmessage.OverTimeCheckMessage;
import com.garneno.cloud.ba.quake.domain.rabbitmq.entity.QueueMessage;
import com.garneno.cloud.ba.quake.domain.rocketmq.PresptsOverTimePassProducer;
import com.rabbitmq.client.Channel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.annotation.Queue;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * QUAKE超时队列消费者
 */
@Component
@RabbitListener(queuesToDeclare = @Queue("hdy.queue.overtimecheck"), ackMode = "MANUAL")
public class OvertimePassCosumer {

    @Autowired
    private PresptsOverTimePassProducer presptsOverTimePassProducer;

    private static final Logger log = LoggerFactory.getLogger(OvertimePassCosumer.class);

    @RabbitHandler
    public void process(String content, Message message, Channel channel) throws IOException {
        try {
            log.info("QUAKE超时队列入列信息为：{}",message);
            QueueMessage queueMessage = JSONObject.parseObject(content, QueueMessage.class);
            //手动确认签收信息
            channel.basicAck(message.getMessageProperties().getDeliveryTag(), false);
            // From this point the delivery is already acknowledged, so an exception below is only
            // logged and does not cause redelivery.
            log.info("QUAKE超时队列入列对象为：{}",queueMessage.getMessage());
            // Envelopes carrying any other queue name are acknowledged and dropped without a send.
            if ("hdy.queue.overtimecheck".equals(queueMessage.getQueueName())) {
                JSONObject jsonObject = JSON.parseObject( queueMessage.getMessage() );
                // 将jsonObject转换成OverTimeCheckMessage对象
                OverTimeCheckMessage overTimeCheckMessage = JSON.toJavaObject(jsonObject, OverTimeCheckMessage.class);
                log.info("QUAKE超时队列信息为：{}",overTimeCheckMessage);
                // 如果超时过审就直接通过
                Map<String,Object> map = new HashMap<>(4);
                // The outgoing JSON has two keys: JZTClaimNo, copied from the message's
                // jztClaimNo, and pharmacistCheckMode, set to 3 for every message.
                map.put("JZTClaimNo",overTimeCheckMessage.getJztClaimNo());
                map.put("pharmacistCheckMode",3);

                String param = JSONObject.toJSONString(map);
                // 状态为1时发送超时通过回调
                if("1".equals(overTimeCheckMessage.getStatus())){
                    log.info("开始回调，处方编号为:{}",overTimeCheckMessage.getJztClaimNo());
                    presptsOverTimePassProducer.sendMsg(param);
                    log.info("OverTimeMQ:发送超时通过消息成功！处方编号为：{}，消息体为：{}",overTimeCheckMessage.getJztClaimNo(), JSONObject.toJSONString(param));
                }
                // This line runs for every matching envelope, including those whose status is not
                // "1" and so sent nothing.
                log.info("QUAKE超时队列发送成功，处方编号为:{}",overTimeCheckMessage.getJztClaimNo());
            }
        } catch (Exception e) {
            // Every exception, including one from basicAck itself, ends here and is only logged,
            // so the handler always returns normally.
            log.error("超时通过回调入列异常，原因是：{}",e);
        }
    }
}
