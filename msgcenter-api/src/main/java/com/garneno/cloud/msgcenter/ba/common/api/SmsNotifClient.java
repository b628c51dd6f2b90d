/*
 * Declares the GET calls that send SMS notifications to the common-msgcenter-ba-server service;
 * failed calls are handled through SmsNotifClientFallbackFactory.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SmsNotif;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.NotifFull;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.NotifResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;

/**
 * 短信通知 Feign 客户端。
 */
@FeignClient(value = "common-msgcenter-ba-server",fallbackFactory = SmsNotifClientFallbackFactory.class)
public interface SmsNotifClient {

	/**
	 * SmsNotif's fields become query parameters, and the reply is read as NotifResult.
	 */
	@GetMapping("/message/sendSms.htm")
	@Deprecated
	NotifResult sendSmsNotif(@SpringQueryMap SmsNotif smsNotif);

	/**
	 * Takes the same request as sendSmsNotif, but reads the reply as the fuller NotifFull.
	 */
	@GetMapping("/message/sendSmsWithFullInfo.htm")
	@Deprecated
	NotifFull sendSmsNotifFull(@SpringQueryMap SmsNotif smsNotif);

}
