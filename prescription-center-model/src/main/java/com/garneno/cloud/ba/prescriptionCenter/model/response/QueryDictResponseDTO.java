/*
 * Holds one dictionary entry as a label string and its value string.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import lombok.Data;

/**
 * 字典项 - 返回类
 */
@Data
public class QueryDictResponseDTO {
    private String label;
    private String value;
}
