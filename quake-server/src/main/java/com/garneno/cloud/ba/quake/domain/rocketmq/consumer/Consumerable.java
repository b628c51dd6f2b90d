package com.garneno.cloud.ba.quake.domain.rocketmq.consumer;

/**
 * 消费者接口
 */
public interface Consumerable {

    /**
     * 该方法由@link ConsumerStarter 调用
     */
    void consumerStart() throws Exception;

    /**
     * 获取消费者名称
     */
    String getConsumerName();

}
