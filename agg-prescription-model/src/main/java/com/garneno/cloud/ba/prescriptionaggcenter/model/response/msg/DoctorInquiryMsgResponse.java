/*
 * Empty Swagger-documented MsgResponse subclass returned as the doctor inquiry message send
 * result.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(description = "医生问诊消息发送结果*/")
public class DoctorInquiryMsgResponse extends MsgResponse {

}
