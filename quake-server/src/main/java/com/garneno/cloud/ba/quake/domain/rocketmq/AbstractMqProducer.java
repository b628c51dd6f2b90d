/*
 * Base class for RocketMQ senders: each subclass supplies a tag, and this class obtains a producer
 * and publishes string messages to the topic in ProducerProperties under that tag.
 * generateRabbitMq is the setup step. It calls defaultProducer, which gets a producer from
 * MqProducerFactory and keeps it in the producer field that sendMsg reads. The factory's startup
 * hook runs generateRabbitMq on every MqProducer bean, so sends should only happen after that.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import com.garneno.cloud.ba.quake.model.enums.ProducerEnum;

import javax.annotation.Resource;

import lombok.Data;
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
@Data
public abstract  class AbstractMqProducer implements  MqProducer {
    private final static Logger log = LoggerFactory.getLogger(AbstractMqProducer.class);
    @Resource
    private ProducerProperties producerProperties;
    private MQProducer producer;

    /**
     * The producerEnum argument is not read, so every subclass gets a producer built from the same
     * address, group and instance name.
     */
    @Override
    public MQProducer defaultProducer(ProducerEnum producerEnum) {
        //获取单例Producer
        MQProducer mqProducer = MqProducerFactory.getInstance().createSingleProducer(producerProperties.getNamesrvAddr(),producerProperties.getGroupName(), producerProperties.getInstanceName());
        // Stored for sendMsg; it is null if the factory failed to create a producer.
        producer=mqProducer;
        return mqProducer;
    }

    @Override
    public void generateRabbitMq() {
        defaultProducer(getItemOfMq());

    }


    @Override
    public ProducerEnum getItemOfMq() {
        return ProducerEnum.DEFAULT;
    }

    @Override
    public void sendMsg(final String msg) {
        // getBytes() uses the platform default charset. A null msg throws here, before the try, so
        // the exception reaches the caller.
        Message message = new Message(producerProperties.getTopic(), getTag(), msg.getBytes());
        try {
            // Asynchronous send: the call returns after hand-off, and the outcome is only logged
            // by the callback.
            producer.send(message, new SendCallback() {
                @Override
                public void onSuccess(SendResult sendResult) {
                    log.info("syncInfo:处方状态更改消息发送成功,消息内容为：{}",msg);
                }

                @Override
                public void onException(Throwable throwable) {
                    log.error("处方状态更改消息发送失败,消息内容为：{},所属生产者类型：{}，信道为：{}",msg, getItemOfMq(),getTag(), throwable);
                }
            });
        } catch (MQClientException e) {
            log.error("syncFailInfo, msg={}, tag={}:", msg, getTag(), e);
        } catch (RemotingException e) {
            log.error("syncFailInfo, msg={}, tag={}:", msg, getTag(), e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // further up still see it.
            Thread.currentThread().interrupt();
            log.error("syncFailInfo, msg={}, tag={}:", msg, getTag(), e);
        } catch (Exception e) {
            // This also catches the NullPointerException from a producer that was never set, so
            // such a send is only logged.
            log.error("syncFailInfo, msg={}, tag={}:", msg, getTag(), e);
        }
    }

    /**
     * An empty default tag; each subclass shown overrides it.
     */
    @Override
    public String getTag() {
        return "";
    }
}
