/*
 * Carries a message request about unread messages that have timed out in the group chat of an
 * online inquiry, naming the doctor to notify plus optional chat and name details. It does not
 * override getBusinessTag, so it keeps the base class's empty tag.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(description = "医生问诊消息发送请求*/")
public class InquirySessionTimeOutMsgSendRequest extends MsgRequestBase {

    /**
     * Among the string fields, only this one and inquiryOrderChannel are NotEmpty-checked; the
     * chat number and the names may be null.
     */
    @ApiModelProperty(value = "医生userID" ,required = true)
    @NotEmpty(message = "医生userID不能为空")
    private String docotorUserID;

    @ApiModelProperty("群聊编号")
    private String groupChattingNo;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty(value = "问诊单创建业务侧：myy/mjk/mz", required = true)
    @NotEmpty(message = "问诊单创建业务侧必填")
    private String inquiryOrderChannel;

    /**
     * Min and Max are both 1, so only 1 passes validation; scene below is bound the same way.
     */
    @ApiModelProperty(value = "问诊类型 1=在线问诊", required = true)
    @NotNull(message = "问诊类型不能为空")
    @Min(value = 1,message = "问诊类型参数错误，问诊类型枚举:1")
    @Max(value = 1,message = "问诊类型参数错误，问诊类型枚举:1")
    private Integer inquiryType;

    @ApiModelProperty(value = "场景值: 1=问诊中心创建的在线问诊类型的问诊单关联的群聊，出现了超时未读的消息", required = true)
    @NotNull(message = "场景值不能为空")
    @Min(value = 1,message = "scene参数错误，场景值枚举:1")
    @Max(value = 1,message = "scene参数错误，场景值枚举:1")
    private Integer scene;

}
