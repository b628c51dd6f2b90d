/*
 * Response type that inherits every field of the order-creation request and adds none.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import com.garneno.jk.center.patient.model.emr.order.request.OrderCreateReq;

public class MedicalOrderInfoDTO extends OrderCreateReq {
}
