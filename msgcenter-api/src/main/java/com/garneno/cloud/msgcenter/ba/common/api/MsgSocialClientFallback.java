/*
 * Answers every MsgSocialClient call with null, so a send, list, count or read update that falls
 * back yields no SocialResult or SocialPageResult for the caller to inspect.
 */
package com.garneno.cloud.msgcenter.ba.common.api;

import com.calnevel.cloud.api.FallBackBaseComponent;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SendBatch;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SendOne;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialMsg;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialPage;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.SocialType;
import com.garneno.cloud.msgcenter.ba.common.model.dto.social.page.SocialPageResult;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;

/**
 * Registered only if no other MsgSocialClientFallback bean is defined.
 */
@FallBackBaseComponent
@ConditionalOnMissingBean(MsgSocialClientFallback.class)
public class MsgSocialClientFallback implements MsgSocialClient {

    @Override
    public SocialResult<Boolean> sendSms(SendOne bean) {
        return null;
    }

    @Override
    public SocialResult<Boolean> batchSendSms(SendBatch bean) {
        return null;
    }

    @Override
    public SocialPageResult<SocialMsg> getMsgList(SocialPage bean) {
        return null;
    }

    /**
     * unreadCount falls back to null, not a count of zero, so callers must not unbox the Long
     * without a check.
     */
    @Override
    public SocialResult<Long> unreadCount(SocialType bean) {
        return null;
    }

    @Override
    public SocialResult<Boolean> updateMsgRead(SocialType bean) {
        return null;
    }
}
