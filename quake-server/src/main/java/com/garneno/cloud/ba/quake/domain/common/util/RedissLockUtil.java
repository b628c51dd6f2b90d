package com.garneno.cloud.ba.quake.domain.common.util;

import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Static access to Redisson locks.
 */
@Component
public class RedissLockUtil {

    private static RedissonClient client;

    @Autowired
    private RedissonClient redissonClient;

    @PostConstruct
    public void init() {
        client = redissonClient;
    }

    /**
     * Tries to take the lock, waiting at most waitTime and holding it for at most leaseTime (both in
     * the unit given); false when it is held elsewhere.
     */
    public static boolean tryLock(String lockKey, TimeUnit unit, int waitTime, int leaseTime) {
        RLock lock = client.getLock(lockKey);
        try {
            return lock.tryLock(waitTime, leaseTime, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public static Boolean unlock(String lockKey) {
        RLock lock = client.getLock(lockKey);
        return lock.isLocked() && lock.forceUnlock();
    }
}
