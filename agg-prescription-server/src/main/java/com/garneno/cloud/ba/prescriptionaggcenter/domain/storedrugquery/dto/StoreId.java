/*
 * Wraps one store ID in a public field with fluent accessors; equality and hash use that value.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.dto;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class StoreId {

    public Long storeId;
    public Long storeId() { return this.storeId; }
    public StoreId storeId(Long storeId) {  this.storeId  = storeId; return this; }
}
