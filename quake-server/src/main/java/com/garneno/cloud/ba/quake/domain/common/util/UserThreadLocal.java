/*
 * Holds each thread's OperateInfo in a static ThreadLocal, visible only to the thread that set it.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

/**
 * 里面存放用户信息
 */
// 用来传递本地变量
public class UserThreadLocal {
    private static ThreadLocal<OperateInfo> userThread = new ThreadLocal<>();
    public static void set(OperateInfo user){
        userThread.set(user);
    }
    public static OperateInfo get(){
        return userThread.get();
    }

    /**
     * Call when a thread's work ends, or pooled threads keep stale values.
     */
    public static void remove(){
        userThread.remove();
    }
}
