/*
 * Consumes prescription status messages from RocketMQ and writes the audit results through the
 * prescription service. consumerStart builds a concurrent listener, creates a push consumer for
 * the PRESCRIPTION_STATUS topic, consumer group and tag, and starts it. For each message the
 * listener parses the JSON into PrescriptionStatus and skips messages that lack identifiers or any
 * check result. It then maps the pharmacist and intelligent check fields onto a PrescriptionInfoVO
 * and calls updatePrescriptionAuditResult. When that update returns true for pharmacist status 2,
 * it also sends a pharmacist sign request through IPharmacistSignService and logs the result.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.BussinessChannelIdEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.TopicEnums;
import com.garneno.cloud.ba.prescriptionaggcenter.config.RocketMQConfiguration;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.SignTypeEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.PrescriptionStatus;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignResult;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPharmacistSignService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPrescriptionService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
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
 * 消费处方状态MQ消息，更新处方审核结果
 */
@Service
public class ConsumerPrescriptionStatus implements Consumerable {

	private final static Logger log = LoggerFactory.getLogger(ConsumerPrescriptionStatus.class);
	@Autowired
	private IPrescriptionService prescriptionService;
	@Autowired
	private IPharmacistSignService pharmacistSignService;
	@Autowired
	private RocketMQConfiguration config;

	@Override
	public void consumerStart() throws Exception {
		MessageListenerConcurrently messageListener = genMessageListener();
		// Topic, consumer group and tag all come from the same TopicEnums entry, and the name
		// server address comes from RocketMQConfiguration.
		DefaultMQPushConsumer consumer = ConsumerFactory.genConsumer(messageListener,
				TopicEnums.PRESCRIPTION_STATUS.topic, TopicEnums.PRESCRIPTION_STATUS.consumerGroupName,
				config.getNameSrvAddr());
		consumer.subscribe(TopicEnums.PRESCRIPTION_STATUS.topic, TopicEnums.PRESCRIPTION_STATUS.tag);
		// 最多重试3次
		consumer.setMaxReconsumeTimes(3);
		// With at most 3 reconsumes, a message whose processing keeps throwing is redelivered a
		// limited number of times.
		consumer.start();

		log.info("ConsumerPrescriptionStatus Started.");
	}

	@Override
	public String getConsumerName() {
		return "ConsumerPrescriptionStatus";
	}

	private MessageListenerConcurrently genMessageListener() {
		return new MessageListenerConcurrently() {
			@Override
			public ConsumeConcurrentlyStatus consumeMessage(List<MessageExt> msgs,
					ConsumeConcurrentlyContext context) {
				// One status covers the whole batch. Messages skipped with continue count as
				// consumed, while any exception returns RECONSUME_LATER at once, leaving the rest
				// of the batch unprocessed in this call. When a batch holds several messages, the
				// retry also redelivers those already handled.
				for (MessageExt messageExt : msgs) {
					// The body is decoded with the platform default charset, as new String(byte[])
					// does.
					String messageBody = new String(messageExt.getBody());
					log.info("ConsumerPrescriptionStatus[{}]\u6d88\u8d39\u54cd\u5e94\u5f00\u59cb\uff1amsgId : {} messageBody:{} ",
							Thread.currentThread().getName(), messageExt.getMsgId(), messageBody);
					try {
						PrescriptionStatus prescriptionStatus = JSON.parseObject(messageBody,
								PrescriptionStatus.class);
						// A message is usable when it has a claim number, or else both a
						// prescription number and a business channel id. For example, a blank
						// claim number with a prescription number set but a blank channel id is
						// skipped.
						if ((StringUtils.isBlank(prescriptionStatus.getPrescriptionCenterJztClaimNo()))
								&& (StringUtils.isBlank(prescriptionStatus.getPrescriptionNo())
										|| StringUtils.isBlank(prescriptionStatus.getBussinessChannelId()))) {
							continue;
						}

						// Messages carrying neither an intelligent check status nor a pharmacist
						// status have nothing to record and are skipped, which counts as consumed.
						if(StringUtils.isBlank(prescriptionStatus.getIntelligenceCheckStatus()) && prescriptionStatus.getPharmacistCheckStatus() == null){
							continue;
						}

						PrescriptionInfoVO prescriptionVO = new PrescriptionInfoVO();
						prescriptionVO.setPrescriptionNo(prescriptionStatus.getPrescriptionNo());
						prescriptionVO.setJztClaimNo(prescriptionStatus.getPrescriptionCenterJztClaimNo());
						prescriptionVO.setBussinessChannelId(prescriptionStatus.getBussinessChannelId());
						// The pharmacist status is stored in its string form with the current time
						// as review time. Status 2 maps to prescription status 5, 1 to 2 and 3 to
						// 3; any other value leaves the prescription status unset.
						if (prescriptionStatus.getPharmacistCheckStatus() != null) {
							prescriptionVO.setPharmacistCheckResult(prescriptionStatus.getPharmacistCheckStatus().toString());
							prescriptionVO.setReviewPrescritptionTime(new Date());
							if (2 == prescriptionStatus.getPharmacistCheckStatus()) {// 不通过
								prescriptionVO.setPrescriptionStatus(5);
							} else if (1 == prescriptionStatus.getPharmacistCheckStatus()) {// 通过
								prescriptionVO.setPrescriptionStatus(2);
							} else if (3 == prescriptionStatus.getPharmacistCheckStatus()) {// 线下审核
								prescriptionVO.setPrescriptionStatus(3);
							}
						}
						// The pharmacist code and name are copied only when non-blank.
						if (StringUtils.isNotBlank(prescriptionStatus.getPharmacistCode())) {
							prescriptionVO.setPharmacistCode(prescriptionStatus.getPharmacistCode());
						}
						if (StringUtils.isNotBlank(prescriptionStatus.getPharmacistName())) {
							prescriptionVO.setPharmacistName(prescriptionStatus.getPharmacistName());
						}
						// The intelligent check status and note go to actionCode and actionMsg
						// only when the status is non-blank; the note is copied even if it is
						// blank.
						if(StringUtils.isNotBlank(prescriptionStatus.getIntelligenceCheckStatus())){
							prescriptionVO.setActionCode(prescriptionStatus.getIntelligenceCheckStatus());
							prescriptionVO.setActionMsg(prescriptionStatus.getIntelligenceResultNote());
						}
						Boolean result = prescriptionService.updatePrescriptionAuditResult(prescriptionVO);

						// "2" matches only pharmacist status 2 as converted above, the same status
						// mapped to prescription status 5, and the sign request follows only a
						// true update result. The task id comes from getJZTClaimNO, a different
						// getter from the claim number set earlier, and the sign type is the
						// examining doctor type.
						if (result && "2".equals(prescriptionVO.getPharmacistCheckResult())) {
							PharmacistSignRequest pharmacistSignRequest = new PharmacistSignRequest();
							pharmacistSignRequest.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
							pharmacistSignRequest.setJztClaimNo(prescriptionVO.getJztClaimNo());
							pharmacistSignRequest.setBusinessChannel(BussinessChannelIdEnum.getBussinessChannelIdEnum(prescriptionVO.getBussinessChannelId()));
							pharmacistSignRequest.setBusinessChannelId(prescriptionVO.getBussinessChannelId());
							pharmacistSignRequest.setTaskId(prescriptionStatus.getJZTClaimNO());
							pharmacistSignRequest.setSignType(SignTypeEnum.EXAMINING_DOCTOR_TYPE.getCode());
							PharmacistSignResult<PharmacistSignDTO> pharmacistSignDTOPharmacistSignResult = pharmacistSignService.pharmacistSign(pharmacistSignRequest);
							log.info("\u540c\u6b65\u5904\u65b9\u5230\u533b\u7f51\u4fe1\u7ed3\u679c\uff1a{}",JSONObject.toJSONString(pharmacistSignDTOPharmacistSignResult));
						}

						log.info("ConsumerPrescriptionStatus[{}]\u6d88\u8d39\u54cd\u5e94\u7ed3\u675f\uff1amsgId : {} \u7ed3\u679c:{} ",
								Thread.currentThread().getName(), messageExt.getMsgId(), result);
					} catch (Exception e) {
						// Logging the msgId with the exception ties the failure to the message
						// that will be redelivered.
						log.error("ConsumerPrescriptionStatus-consumeMessage error.msgId is " + messageExt.getMsgId(),
								e);
						return ConsumeConcurrentlyStatus.RECONSUME_LATER;
					}
				}
				// Reached only when no message in the batch threw.
				return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;

			}
		};
	}

	
}
