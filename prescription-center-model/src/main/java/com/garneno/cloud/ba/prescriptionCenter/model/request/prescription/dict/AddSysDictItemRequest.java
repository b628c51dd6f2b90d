/*
 * Carries a new dictionary item: type, label, value, sort order, description and remarks, none
 * checked by validation here.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict;

import lombok.Data;

/**
 * 新增字典项
 */
@Data
public class AddSysDictItemRequest {
    private String dictType;
    private String dictLabel;
    private String dictValue;
    private Integer dictSort;
    private String description;
    private String remarks;
}
