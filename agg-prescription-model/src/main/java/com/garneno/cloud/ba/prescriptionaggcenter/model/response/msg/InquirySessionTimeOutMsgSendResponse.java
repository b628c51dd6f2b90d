/*
 * Empty MsgResponse subclass typing the send result of an inquiry-timeout unread-message notice.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(description = "问诊超时未读消息发送结果*/")
public class InquirySessionTimeOutMsgSendResponse extends MsgResponse {

}
