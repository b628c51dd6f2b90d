package com.garneno.cloud.ba.idic.config.rabbitmq.event;

import com.imedcloud.common.notify.Message;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;

/**
 * 事件定义
 *
 */
public interface IDicEvent extends Message {

	/**
	 * 获取数据
	 *
	 * @return
	 */
	String getData();

	/**
	 * 存放数据
	 *
	 * @param data
	 */
	void setData(String data);

	/**
	 * 获取操作类型
	 *
	 * @return
	 */
	OperateTypeEnum getOperateType();

	/**
	 * 存放操作类型
	 *
	 * @param operateType
	 */
	void setOperateType(OperateTypeEnum operateType);

	/**
	 * 获取业务id
	 *
	 * @return
	 */
	String getBusinessId();

	/**
	 * 获取事件类型
	 *
	 * @return
	 */
	EventTypeEnum getEventType();

	/**
	 * 存放事件类型
	 *
	 * @param eventType
	 */
	void setEventType(EventTypeEnum eventType);

	/**
	 * 存放业务id
	 *
	 * @param businessId
	 */
	void setBusinessId(String businessId);
	
	/**
	 * 获取事件识别标志
	 * @return
	 */
	String getEventIdentifier();
}
