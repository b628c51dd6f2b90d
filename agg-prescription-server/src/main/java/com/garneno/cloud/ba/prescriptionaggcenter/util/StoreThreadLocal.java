/*
 * Keeps a per-thread map of Long keys to store names. getStoreNameMap returns null until
 * setStoreNameMap runs on that thread and after clearThreadLocal, so pooled threads keep old maps
 * otherwise.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import java.util.Map;

/**
 * <p>
 * 线程工具类，保存门店名称映射
 * </p>
 *
 **/

public final class StoreThreadLocal {

    private StoreThreadLocal() {
    }
    private static final ThreadLocal<Map<Long,String>> STORE_THREAD_LOCAL = new ThreadLocal<>();

    public static Map getStoreNameMap(){
        return  STORE_THREAD_LOCAL.get();
    }

    public static void setStoreNameMap(Map<Long, String> storeMap){
        STORE_THREAD_LOCAL.set( storeMap );
    }



    public static void clearThreadLocal(){
        STORE_THREAD_LOCAL.remove();
    }

}
