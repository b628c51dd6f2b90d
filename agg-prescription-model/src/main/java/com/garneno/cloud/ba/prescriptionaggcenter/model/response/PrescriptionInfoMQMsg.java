package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import lombok.Data;

/**
 * @desc  MQ消息-处方信息
 */
@Data
public class PrescriptionInfoMQMsg extends GetOnePrescriptionInfoResponse {

    /**
     * 医生证件号码
     */
    private String doctorIDNumber;
}
