/*
 * Builder-built holder for a prescription data source code, readable only through its getter.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.dto;

import lombok.Builder;
import lombok.Getter;

@Builder
public class PrescriptionSaveExtraDto {

    /**
     * 处方数据来源
     */
    @Getter
    private Integer prescriptionDataSource;


}
