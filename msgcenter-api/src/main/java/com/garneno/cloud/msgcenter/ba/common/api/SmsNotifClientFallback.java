/*
 * Stands in for SmsNotifClient when a remote SMS call cannot complete, and answers both calls with
 * null.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.FallBackBaseComponent;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.SmsNotif;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.NotifFull;
import com.garneno.cloud.msgcenter.ba.common.model.dto.result.NotifResult;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;

/**
 * Registered only when no other SmsNotifClientFallback bean exists, so an application can supply
 * its own.
 */
@ConditionalOnMissingBean(SmsNotifClientFallback.class)
@FallBackBaseComponent
public class SmsNotifClientFallback implements SmsNotifClient {

	@Override
	@Deprecated
	public NotifResult sendSmsNotif(SmsNotif smsNotif) {
		// Callers get null instead of a result and must check for it.
		return null;
	}

	@Override
	@Deprecated
	public NotifFull sendSmsNotifFull(SmsNotif smsNotif) {
		return null;
	}
	

}
