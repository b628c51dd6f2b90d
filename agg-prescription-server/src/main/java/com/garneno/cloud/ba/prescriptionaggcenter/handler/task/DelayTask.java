/*
 * Delayed element that carries a claim number, an optional payload and an absolute expiry time in
 * milliseconds, for use in a delay queue. Ordering follows expiry time, but equality and hashing
 * use only the claim number, so two tasks with the same claim number and different expiry times
 * count as equal.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.task;

import com.google.common.primitives.Ints;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class DelayTask<T> implements Delayed {
    /**
     * 金中台理赔号
     */
    private String jztClaimNo;
    /**
     * 可携带额外的参数
     */
    private T task;
    /**
     * 到期时间戳，单位：毫秒
     */
    private long expireTime;

    public DelayTask(long expireTime, String jztClaimNo) {
        this.expireTime = expireTime;
        this.jztClaimNo = jztClaimNo;
    }
    public DelayTask(T task, long expireTime, String jztClaimNo) {
        this.task = task;
        this.expireTime = expireTime;
        this.jztClaimNo = jztClaimNo;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Negative once expireTime has passed, which is what lets a delay queue release the task;
        // for example, expiry 5000 and now 3000 gives 2000 ms.
        long diff = expireTime - System.currentTimeMillis();
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed o) {
        // The other element must be a DelayTask; saturatedCast clamps the long difference to the
        // int range so a very large gap cannot overflow into the wrong sign.
        return Ints.saturatedCast(this.expireTime - ((DelayTask<?>) o).expireTime);
    }

    @Override
    public boolean equals(Object obj){
        if(obj instanceof  DelayTask) {
            // Both claim numbers must be non-null here and in hashCode.
            return ((DelayTask) obj).getJztClaimNo().equals(this.jztClaimNo);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.jztClaimNo.hashCode();
    }

    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public T getTask() {
        return task;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public void setTask(T task) {
        this.task = task;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        return "DelayTask(jztClaimNo=" + this.getJztClaimNo() + ", task=" + this.getTask() + ", expireTime=" + this.getExpireTime() + ")";
    }
}
