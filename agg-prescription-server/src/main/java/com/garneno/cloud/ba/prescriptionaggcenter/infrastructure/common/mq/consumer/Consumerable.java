/*
 * Contract that ConsumerStarter uses to start each message consumer and name it.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

public interface Consumerable {

    /**
     * 启动消费线程
     * @throws Exception
     */
    void consumerStart() throws Exception;

    String getConsumerName();
}
