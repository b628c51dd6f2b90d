/*
 * Listens for prescription status sync messages and writes a derived status onto matching
 * prescription rows. consumerStart builds the listener, gets an unstarted consumer from
 * ConsumerFactory, narrows its subscription, switches it to broadcasting and starts it. For each
 * message, the listener parses the JSON body and ignores a blank or "1" valid state. It then looks
 * rows up by claim number and, if none match, by business channel and prescription number. Finally
 * it sets the prescription field and batch-updates the rows by id.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq.consumer;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.rocketmq.ProducerProperties;
import com.garneno.cloud.ba.quake.model.enums.TopicEnums;
import com.garneno.cloud.ba.quake.model.request.prescription.SyncPrescriptionStatusMQ;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.message.MessageExt;
import org.apache.rocketmq.common.protocol.heartbeat.MessageModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * UpdatePrescriptionAuditConsumer
 *
 */
@Service
public class UpdatePrescriptionAuditConsumer implements Consumerable {


    private static final Logger log = LoggerFactory.getLogger(UpdatePrescriptionAuditConsumer.class);

    @Autowired
    private ProducerProperties producerProperties;
    @Autowired
    private IPrescriptionService iPrescriptionService;


    /**
     * Called once by ConsumerStarter; the subscription and message model must be set before start,
     * which is why they are set here first.
     */
    @Override
    public void consumerStart() throws Exception {
        //1. 业务处理 监听
        MessageListenerConcurrently messageListener = genMessageListener();

        //2. 创建消费者
        DefaultMQPushConsumer consumer =
                ConsumerFactory.genConsumer(messageListener
                        , TopicEnums.UPDATE_PRESCRIPTION_STATUS_FOR_AGG.topic
                        , TopicEnums.UPDATE_PRESCRIPTION_STATUS_FOR_AGG.consumerGroupName
                        , producerProperties.getNamesrvAddr());
        // Subscribing to the same topic again replaces the factory's match-all subscription with
        // this tag filter.
        consumer.subscribe(TopicEnums.UPDATE_PRESCRIPTION_STATUS_FOR_AGG.topic, TopicEnums.UPDATE_PRESCRIPTION_STATUS_FOR_AGG.tag);
        // In broadcasting mode, every running instance of the group receives each message, so
        // every instance performs the same database update.
        consumer.setMessageModel(MessageModel.BROADCASTING);
        //3. 开始消费
        consumer.start();
        //4. 打印日志
        log.info("update prescription status consumer started.");
    }

    @Override
    public String getConsumerName() {
        return "update prescription status";
    }


    /**
     * 生成消息处理（根据有效状态更新处方状态）
     */
    private MessageListenerConcurrently genMessageListener() {
        return new MessageListenerConcurrently() {
            @Override
            public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs, ConsumeConcurrentlyContext context) {
                //for循环遍历
                for (MessageExt messageExt : msgs) {
                    //2.2获取消息体body
                    String messageBody = new String(messageExt.getBody());
                    // A malformed body throws here, and the exception leaves consumeMessage, so
                    // the remaining messages in the batch are not handled.
                    SyncPrescriptionStatusMQ syncPrescriptionStatusMQ = JSONObject.parseObject(messageBody, SyncPrescriptionStatusMQ.class);
                    //2.2打印日志
                    log.info("sync_pres_status"+"消息消费体为===：{}"+ JSONObject.toJSONString(syncPrescriptionStatusMQ));
                    // Only non-blank states other than "1" trigger an update; a message with a
                    // blank or "1" state is logged and skipped.
                    if(StringUtils.isNotBlank(syncPrescriptionStatusMQ.getValidState()) && !"1".equals(syncPrescriptionStatusMQ.getValidState())){
                    //根据理赔单号查询处方
                    QueryWrapper queryWrapper = new QueryWrapper();
                    // The Id column is selected so that updateBatchById can locate each row after
                    // its prescription value is changed.
                    queryWrapper.select("Id","prescription","prescription_center_jzt_claim_no","jztClaimNo")
                                .eq("prescription_center_jzt_claim_no",syncPrescriptionStatusMQ.getJztClaimNo());
                    List<PrescriptionPo> prescriptions = iPrescriptionService.list(queryWrapper);
                    // When no row carries this claim number, rows are matched on business channel
                    // id plus prescription number instead.
                    if(CollectionUtils.isEmpty(prescriptions)) {
                        QueryWrapper qw = new QueryWrapper();
                        qw.select("Id","prescription","prescription_center_jzt_claim_no","jztClaimNo");
                        qw.eq("businesschannelId",syncPrescriptionStatusMQ.getBussinessChannelId());
                        qw.eq("PrescriptionNo",syncPrescriptionStatusMQ.getPrescriptionNo());
                        List<PrescriptionPo> prescriptionPoList = iPrescriptionService.list(qw);
                        if (!CollectionUtils.isEmpty(prescriptionPoList)) {
                            //构造参数
                            prescriptionPoList.stream().forEach(
                                    p -> p.setPrescription("0".equals(syncPrescriptionStatusMQ.getValidState()) ? 6 : 4)
                            );
                            boolean updateFlag = iPrescriptionService.updateBatchById(prescriptionPoList);
                            log.info("sync_pres_status_flag:{},param_is:{}",updateFlag,JSONObject.toJSONString(prescriptionPoList));
                        }
                        // Skips the claim-number update below, whose list is empty in this branch.
                        continue;
                    }
                    //构造参数
                    prescriptions.stream().forEach(
                            p -> p.setPrescription("0".equals(syncPrescriptionStatusMQ.getValidState())?6:4)
                    );
                    // All rows sharing the claim number get the same value; the boolean result is
                    // only logged.
                    boolean updateFlag = iPrescriptionService.updateBatchById(prescriptions);
                    log.info("sync_pres_status_flag:{},param_is:{}",updateFlag,JSONObject.toJSONString(prescriptions));
                    }
                }
                // Success is reported for the whole batch whatever the update results, so a false
                // update flag causes no redelivery.
                return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
            }
        };
    }
}
