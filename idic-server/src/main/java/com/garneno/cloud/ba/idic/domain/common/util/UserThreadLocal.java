package com.garneno.cloud.ba.idic.domain.common.util;

import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;

/**
 * The operator of the current request, set by the JWT interceptor.
 */
public class UserThreadLocal {

    private static final ThreadLocal<OperateInfo> LOCAL = new ThreadLocal<>();

    public static void set(OperateInfo operateInfo) {
        LOCAL.set(operateInfo);
    }

    public static OperateInfo get() {
        return LOCAL.get();
    }

    public static void remove() {
        LOCAL.remove();
    }
}
