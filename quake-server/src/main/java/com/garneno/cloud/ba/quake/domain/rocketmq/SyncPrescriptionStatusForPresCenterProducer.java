/*
 * Publishes messages tagged sync-prescription-statu-for-presCenter to a fixed topic instead of the
 * configured one. It relies on the base class's generateRabbitMq to set up the producer, which it
 * reads through the Lombok getter.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import com.garneno.cloud.ba.quake.model.enums.ProducerEnum;

import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.client.producer.MQProducer;
import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.common.message.Message;
import org.apache.rocketmq.remoting.exception.RemotingException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SyncPrescriptionStatusForPresCenterProducer extends AbstractMqProducer {
    private final static Logger log = LoggerFactory.getLogger(SyncPrescriptionStatusForPresCenterProducer.class);

    /**
     * Hard-coded, so changing the topic in ProducerProperties does not affect this producer.
     */
    private static final String topic = "dm-presCenter-sync";

    @Override
    public ProducerEnum getItemOfMq() {
        return ProducerEnum.SYNC_PHARMACY_STATUS_FOR_PRESCENTER;
    }

    @Override
    public String getTag() {
        return "sync-prescription-statu-for-presCenter";
    }

    /**
     * Overrides the base send to target its own topic. As in the base, a failed send only logs
     * and leaves the producer running.
     */
    @Override
    public void sendMsg(final String msg) {
        // 获取生产者
        MQProducer producer = getProducer();
        // 新建消息，msg 为消息内容
        Message message = new Message(topic, getTag(), msg.getBytes());

        // Unlike the base class, there is no catch for other exceptions, so a NullPointerException
        // from a producer that was never set reaches the caller.
        try {
            // Asynchronous: the call returns after hand-off, and the callback logs the result.
            producer.send(message, new SendCallback() {
                @Override
                public void onSuccess(SendResult sendResult) {
                    log.info("syncInfo:处方状态更改消息发送成功,消息内容为：{}",msg);
                }

                @Override
                public void onException(Throwable throwable) {
                    // Failures reported to the callback are logged at info level, while exceptions
                    // thrown by send itself are logged at error level.
                    log.info("处方状态更改消息发送失败,消息内容为：{},所属生产者类型：{}，信道为：{}，异常信息:{}", msg, getItemOfMq(), getTag(), throwable);
                }
            });
        } catch (MQClientException e) {
            log.error("处方状态更改消息发送失败,消息内容为：{},所属生产者类型：{}，信道为：{}", msg, getItemOfMq(), getTag(), e);
        } catch (RemotingException e) {
            log.error("处方状态更改消息发送失败,消息内容为：{},所属生产者类型：{}，信道为：{}", msg, getItemOfMq(), getTag(), e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch cleared.
            Thread.currentThread().interrupt();
            log.error("处方状态更改消息发送失败,消息内容为：{},所属生产者类型：{}，信道为：{}", msg, getItemOfMq(), getTag(), e);
        }
    }
}
