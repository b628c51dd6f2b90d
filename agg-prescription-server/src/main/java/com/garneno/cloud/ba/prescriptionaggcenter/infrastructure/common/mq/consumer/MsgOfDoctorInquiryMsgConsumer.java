/*
 * Consumes doctor inquiry notification messages from a RocketMQ topic and hands each one to the
 * message-sending service. consumerStart builds a concurrent listener, passes it to
 * ConsumerFactory with the topic, consumer group and the name server address from config, then
 * starts the consumer. Each message is parsed into a DoctorInquiryMsgRequest, filled in and sent.
 * A server-error result asks the broker to redeliver; other results and all exceptions acknowledge
 * the message. config is injected by Spring, so consumerStart must only run after injection.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.DoctorInquiryMsgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.CommonEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg.DoctorInquiryMsgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.ISendMsgEnhanceService;
import com.torrorex.Conv;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyContext;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.message.MessageExt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 问诊信息通知
 */
@Service
public class MsgOfDoctorInquiryMsgConsumer implements Consumerable {

	private final static Logger log = LoggerFactory.getLogger(MsgOfDoctorInquiryMsgConsumer.class);

	@Autowired
	RocketMQConfiguration config;

	/**
	 * Receives every parsed request through doctorInquiryMsgSend; its result code decides whether
	 * the batch is retried.
	 */
	@Resource
	private ISendMsgEnhanceService sendMsgChannelChooseServie;

	@Override
	public void consumerStart() throws Exception {
		// The listener is built first because ConsumerFactory needs it to create the consumer.
		MessageListenerConcurrently messageListener = genMessageListener();
		DefaultMQPushConsumer consumer = ConsumerFactory.genConsumer(messageListener, TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_DOCTOR_INQUIRY.topic,
				TopicEnums.CENTER_AGG_PRESCRIPTION_MSG_DOCTOR_INQUIRY.consumerGroupName, config.getNameSrvAddr());

		// 最多重试3次
		consumer.setMaxReconsumeTimes(3);
		consumer.start();

		log.info("MsgOfDoctorInquiryMsgConsumer started.");
	}

	@Override
	public String getConsumerName() {
		// A fixed name that matches the class name.
		return "MsgOfDoctorInquiryMsgConsumer";
	}

	private MessageListenerConcurrently genMessageListener() {
		return new MessageListenerConcurrently() {
			@Override
			public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs,
					ConsumeConcurrentlyContext context) {
				// The returned status covers the whole batch, so an early RECONSUME_LATER also
				// redelivers messages that were already sent earlier in the same batch.
				for(MessageExt messageExt : msgs){
					// Decodes the body with the platform default charset.
					String messageBody = new String(messageExt.getBody());
					log.info("mq\u6d88\u606f\u6d88\u8d39\u3010MsgOfDoctorInquiryMsgConsumer\u3011\u5f00\u59cb===\uff1a"+messageBody);
					try {
						DoctorInquiryMsgRequest doctorInquiryMsgRequest = JSONObject.parseObject(messageBody, DoctorInquiryMsgRequest.class);
						// The MQ message id is passed on as the request id.
						doctorInquiryMsgRequest.setReqId(messageExt.getMsgId());
						// A missing channel or channel id is given "agg" as the fallback value.
						doctorInquiryMsgRequest.setBusinessChannel(Conv.asString(doctorInquiryMsgRequest.getBusinessChannel(),"agg"));
						// The request id and channel values are set before sending, so the service
						// always receives them.
						doctorInquiryMsgRequest.setBusinessChannelId(Conv.asString(doctorInquiryMsgRequest.getBusinessChannelId(),"agg"));
						Result<DoctorInquiryMsgResponse> result = sendMsgChannelChooseServie.doctorInquiryMsgSend(doctorInquiryMsgRequest);
						log.info("MsgOfDoctorInquiryMsgConsumer result:{}", JSON.toJSONString(result));
						// 服务端错误时稍后重试
						if (Objects.equals(Integer.valueOf(result.getCode()), CommonEnum.INTERNAL_SERVER_ERROR.getCode())) {
							return ConsumeConcurrentlyStatus.RECONSUME_LATER;
						}
					} catch (Exception e) {
						log.error("MsgOfDoctorInquiryMsgConsumer error.msgId is " + messageExt.getMsgId(), e);
						// Exceptions, including a body that fails to parse, are logged and
						// acknowledged with no retry.
						return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
					}
				}
				// Reached only when no message in the batch produced a server-error result.
				return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
			}


		};
	}

}
