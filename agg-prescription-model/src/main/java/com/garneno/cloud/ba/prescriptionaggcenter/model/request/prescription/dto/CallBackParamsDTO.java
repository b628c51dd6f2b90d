package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto;

/**
 * 回调参数入参集合
 */
public class CallBackParamsDTO {

}
