package com.garneno.cloud.ba.quake.model.enums;

/**
 * @className EnumTypeInterface
 * @description 定义泛型枚举
**/
public interface EnumTypeInterface<T> {

    /**
     * EnumValidtor compares the toString of this key with the validated value's string form.
     */
    T getKey();
}
