package com.garneno.cloud.ba.quake.domain.rocketmq;

import com.garneno.cloud.ba.quake.model.enums.ProducerEnum;

import org.apache.rocketmq.client.producer.MQProducer;

/**
 * producer接口,所有producer需实现此接口
 */
public interface MqProducer {
    /**
     * 生产默认mq
     */
    void  generateRabbitMq();

    /**
     * 获取生产者类型
     * @return 生产者类型
     */
    ProducerEnum getItemOfMq();

    /**
     * 发送消息到mq
     * @param msg 消息内容
     */
    void sendMsg(String msg);

    /**
     * 构造producer
     * @return producer
     */
    MQProducer defaultProducer(ProducerEnum producerEnum);
    /**
     * Tag attached to every message this producer sends; subclasses use it to separate message
     * kinds.
     */
    String getTag();
}
