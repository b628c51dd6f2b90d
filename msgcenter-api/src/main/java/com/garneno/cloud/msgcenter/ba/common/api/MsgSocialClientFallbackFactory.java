/*
 * Ties MsgSocialClientFallback to MsgSocialClient's fallbackFactory through BaseFallbackFactory;
 * registered only if no other bean of this type exists.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.BaseFallbackFactory;
import com.calnevel.cloud.api.FallBackBaseComponent;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;

@FallBackBaseComponent
@ConditionalOnMissingBean(MsgSocialClientFallbackFactory.class)
public class MsgSocialClientFallbackFactory extends BaseFallbackFactory<MsgSocialClientFallback> {

}
