/*
 * Contract for Redis locks through Redisson, keyed by string. The lock methods return the RLock so
 * a caller can release it with unlock(RLock), while unlock(String) releases a lock by its key.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service;

import java.util.concurrent.TimeUnit;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;

/**
 * @desc：redis锁接口
 */
public interface DistributedLocker {

    public RLock lock(String lockKey);

    public RLock lock(String lockKey, int timeout);

    public RLock lock(String lockKey, TimeUnit unit, int timeout);

    public boolean tryLock(String lockKey, TimeUnit unit, int waitTime, int leaseTime);

    public boolean unlock(String lockKey);

    public void unlock(RLock lock);

    void setRedissonClient(RedissonClient redissonClient);
}
