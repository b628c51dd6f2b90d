/*
 * Message payload that reuses every field of the single-prescription response and adds one extra
 * String field, with Lombok-generated accessors.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.vo;

import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import lombok.Data;

@Data
public class PrescriptionInfoMQMsg extends GetOnePrescriptionInfoResponse {
    /**
     * 执业医师资格证件号码
     */
    private String doctorIDNumber;
}
