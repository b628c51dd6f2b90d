/*
 * Reuses the order-creation request's fields unchanged as a prescription value object, adding
 * none.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo;

import com.garneno.jk.center.patient.model.emr.order.request.OrderCreateReq;
import lombok.Data;

@Data
public class MedicalOrderInfoVO extends OrderCreateReq {



}
