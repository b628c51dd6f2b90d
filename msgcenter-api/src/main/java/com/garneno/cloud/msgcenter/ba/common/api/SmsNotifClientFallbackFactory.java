/*
 * Fallback factory named by SmsNotifClient and typed to SmsNotifClientFallback; all of its
 * behaviour comes from BaseFallbackFactory.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.BaseFallbackFactory;
import com.calnevel.cloud.api.FallBackBaseComponent;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;

/**
 * Skipped when an application defines its own factory bean.
 */
@ConditionalOnMissingBean(SmsNotifClientFallbackFactory.class)
@FallBackBaseComponent
public class SmsNotifClientFallbackFactory extends BaseFallbackFactory<SmsNotifClientFallback> {

}
