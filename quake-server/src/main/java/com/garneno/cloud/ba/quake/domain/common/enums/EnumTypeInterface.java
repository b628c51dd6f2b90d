package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * <p>定义key和value的枚举处理接口。</p>
 *
 * @param <T>
 */
public interface EnumTypeInterface<T> {

    /**
     * 获取key
     *
     * @return
     */
    T getKey();
}
