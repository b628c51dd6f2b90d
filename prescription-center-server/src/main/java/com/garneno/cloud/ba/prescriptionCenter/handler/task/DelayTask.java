/*
 * Wraps an optional payload with a claim number and an absolute expire time in epoch milliseconds,
 * so that a DelayQueue releases it once that time passes. Ordering follows the expire time, while
 * equality and hashing follow the claim number alone.
 */
package com.garneno.cloud.ba.prescriptionCenter.handler.task;

import com.google.common.primitives.Ints;
import lombok.Data;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

@Data
public class DelayTask<T> implements java.util.concurrent.Delayed {

    /**
     * 一般取决于任务数据中的唯一标识
     */
    private String jztClaimNo;

    /**
     * 放入队列中的任务
     */
    private T task;

    /**
     * 执行时间
     */
    private long expireTime;

    public DelayTask(T task, long expireTime,String jztClaimNo) {
        this.task = task;
        this.expireTime = expireTime;
        this.jztClaimNo = jztClaimNo;
    }

    public DelayTask(long expireTime,String jztClaimNo) {
        this.expireTime = expireTime;
        this.jztClaimNo = jztClaimNo;
    }

    /**
     * 距离执行时间的剩余延时
     */
    @Override
    public long getDelay(TimeUnit unit) {
        // Milliseconds left until expireTime, converted to the caller's unit; zero or a negative
        // value means the task is due.
        long diff = expireTime - System.currentTimeMillis();
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * 根据延时任务执行的过期时间来比较
     */
    @Override
    public int compareTo(Delayed o) {
        // The long difference is clamped to the int range so its sign survives large gaps; e.g. a
        // gap of 3,000,000,000 ms becomes Integer.MAX_VALUE instead of wrapping negative. The cast
        // assumes every compared element is a DelayTask.
        return Ints.saturatedCast(this.expireTime - ((DelayTask) o).expireTime);
    }

    @Override
    public boolean equals(Object task){
        // The claim number must be non-null for equals and hashCode; Lombok's @Data does not
        // generate these two because they are declared here.
        if (task instanceof DelayTask){
            return ((DelayTask) task).getJztClaimNo().equals(this.jztClaimNo);
        }

        return false;
    }

    @Override
    public int hashCode(){
        return this.jztClaimNo.hashCode();
    }
}
