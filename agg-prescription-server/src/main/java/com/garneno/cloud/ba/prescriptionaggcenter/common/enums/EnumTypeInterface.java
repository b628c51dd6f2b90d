/*
 * Contract for enums that expose a key value of type T.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

public interface EnumTypeInterface<T> {
    T getKey();
}
