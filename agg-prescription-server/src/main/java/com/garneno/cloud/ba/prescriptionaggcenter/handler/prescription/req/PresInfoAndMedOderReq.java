package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req;

/**
 * 该接口的实现类是用来具体接收参数
 */
public interface PresInfoAndMedOderReq {

}
