/*
 * Handles dictionary events in a template run inside one transaction that rolls back on any
 * Throwable. action drops a null event and any event that condition rejects. It then has the
 * subclass set an identifier, records the event, and calls processEvent only when recordEvent
 * reports exactly 1. The base recordEvent always returns 1, so unless a subclass overrides it,
 * every event that passes condition is processed. getEventIdentifier builds underscore-joined
 * identifier strings for subclasses.
 */
package com.garneno.cloud.ba.idic.config.rabbitmq.processor;

import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.config.rabbitmq.IDicEventProcessor;
import com.garneno.cloud.ba.idic.config.rabbitmq.event.IDicEvent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.transaction.annotation.Transactional;

/**
 * 事件消费者
 *
 */
public abstract class AbstractIDicEventProcessor implements IDicEventProcessor {

	private static final Logger log = LogManager.getLogger(AbstractIDicEventProcessor.class);
	private static final String EVENT_SEPARATOR = "_";
	/**
	 *事件标志前缀
	 */
	private static final String EVENT_IDENTIFIER_PREFIX = "event";

	/**
	 * 处理事件
	 *
	 * @param event
	 */
	@Override
	@Transactional(rollbackFor = Throwable.class)
	public void action(IDicEvent event) {
		if (null == event) {
			return;
		}
		//判断是否满足条件
		if (!condition(event)) {
			log.info("event:{} fail to meet the condition,will be ignore", JsonUtil.toJSON(event));
			return;
		}
		setEventIdentifier(event);
		Integer influencing = recordEvent(event);
		// A null result or any value other than 1 is logged as a duplicate and not processed.
		if (null != influencing && influencing == 1) {
			processEvent(event);
		} else {
			log.info("duplicate event:{} will be ignore", event);
		}
	}

	/**
	 * 事件记录
	 *
	 * @param event
	 * @return
	 */
	protected Integer recordEvent(IDicEvent event) {
		return 1;
	}

	protected abstract void processEvent(IDicEvent event);

	protected abstract void setEventIdentifier(IDicEvent event);
	/**
	 * 获取事件标识
	 *
	 * @param eventId    事件id
	 * @param businessId 业务id
	 * @param others     其他事件标识元素
	 * @return
	 */
	protected String getEventIdentifier(String eventId, String businessId, String... others) {
		List<String> elements = new ArrayList<>();
		elements.add(EVENT_IDENTIFIER_PREFIX);
		elements.add(eventId);
		elements.add(businessId);
		if (null != others && others.length > 0) {
			for (String o : others) {
				if (StringUtils.isNotEmpty(o)) {
					elements.add(o);
				}
			}
		}
		// Example: eventId "7", businessId "b" and others ("x", "", null) give "event_7_b_x";
		// empty extras are skipped, but a null eventId or businessId still keeps an empty slot.
		return StringUtils.join(elements, EVENT_SEPARATOR);
	}
}
