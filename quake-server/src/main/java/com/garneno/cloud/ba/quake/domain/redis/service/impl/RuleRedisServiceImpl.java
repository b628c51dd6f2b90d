/*
 * Clears rule caches by calling RuleRedisUtils.clearCacheBykeys three times, with "rule_", "org"
 * and "ORGANRULE" in turn.
 */
package com.garneno.cloud.ba.quake.domain.redis.service.impl;

import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.redis.service.IRuleRedisService;

import org.springframework.stereotype.Service;

@Service
public class RuleRedisServiceImpl implements IRuleRedisService {
    @Override
    public void cleanRule() {
        RuleRedisUtils.clearCacheBykeys("rule_");
        RuleRedisUtils.clearCacheBykeys("org");
        RuleRedisUtils.clearCacheBykeys("ORGANRULE");
    }
}
