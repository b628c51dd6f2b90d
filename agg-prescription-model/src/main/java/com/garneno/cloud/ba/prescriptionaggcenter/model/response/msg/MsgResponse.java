/*
 * Field-less Serializable base class that the message-send result types extend, adding no data.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.msg;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "*/")
public class MsgResponse implements Serializable {


}
