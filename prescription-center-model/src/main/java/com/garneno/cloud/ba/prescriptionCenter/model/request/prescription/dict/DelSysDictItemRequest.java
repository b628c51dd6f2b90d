/*
 * Identifies the dictionary item to delete by its Long id.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict;

import lombok.Data;

/**
 * 删除字典项
 */
@Data
public class DelSysDictItemRequest {
    private Long id;
}
