package com.garneno.cloud.ba.quake.domain.redis.service;

/**
 * Description： rule缓存清理接口
 */
public interface IRuleRedisService {



    /**
     * 清理rule缓存信息
     */
    void cleanRule();
}
