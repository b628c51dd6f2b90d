/*
 * Concrete dictionary-info processor whose condition accepts every event, so with the inherited
 * recordEvent each non-null event reaches processEvent; getEventType reports INSERT.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq.processor;

import com.garneno.cloud.ba.idic.config.rabbitmq.event.IDicEvent;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;

import org.springframework.stereotype.Service;

/**
 * 字典信息事件处理类
 *
 */
@Service
public class IDicDataInfoProcessor extends AbstractIDicEventProcessor {
    /**
     * 判断事件是否满足条件
     *
     * @param event
     * @return
     */
	@Override
	public boolean condition(IDicEvent event) {
		// Because this always returns true, action never drops this processor's events for failing
		// the condition.
		return true;
	}

	/**
	 * @param event
	 */
	@Override
	protected void processEvent(IDicEvent event) {

	}

	/**
	 * 设置事件识别标志
	 *
	 * @param event
	 */
	@Override
	protected void setEventIdentifier(IDicEvent event) {

	}

	/**
     * 获取事件类型
     *
     * @return
     */
	@Override
	public OperateTypeEnum getEventType() {
		return OperateTypeEnum.INSERT;
	}

}
