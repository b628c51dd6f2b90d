/*
 * Carries the editable fields of an existing dictionary item found by id; dictType has no field,
 * so this request cannot change it.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict;

import lombok.Data;

/**
 * 修改字典项
 */
@Data
public class UpdateSysDictItemRequest {
    private Long id;
    private String dictLabel;
    private String dictValue;
    private Integer dictSort;
    private String description;
    private String remarks;
}
