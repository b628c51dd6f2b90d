/*
 * Carries a doctor inquiry message request for a performance order, adding inquiry, channel and
 * order identifiers to the base send options. Bean validation annotations bound the numeric
 * fields, and getBusinessTag combines the performance number with the scene.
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
public class DoctorInquiryMsgRequest extends MsgRequestBase {

    @ApiModelProperty(value = "问诊单号" ,required = true)
    @NotEmpty(message = "问诊单号不能为空")
    private String inquiryNo;

    @ApiModelProperty(value = "履约单创建业务侧：myy/mjk/mz", required = true)
    @NotEmpty(message = "履约单创建业务侧必填")
    private String inquiryOrderChannel;

    @ApiModelProperty(value = "履约单号", required = true)
    @NotEmpty(message = "履约单号不能为空")
    private String performanceNo;

    @ApiModelProperty("订单编号")
    private String orderNo;

    /**
     * Min and Max are both 1, so the only value that passes validation is 1.
     */
    @ApiModelProperty(value = "履约单类型 1=在线问诊", required = true)
    @NotNull(message = "履约单类型不能为空")
    @Max(value = 1,message = "履约单类型参数错误，履约单类型枚举：1")
    @Min(value = 1,message = "履约单类型参数错误，履约单类型枚举：1")
    private Integer performanceType;

    @ApiModelProperty(value = "场景值: 1=履约中心，生成了新的在线问诊类型的履约单  2=履约中心，产生了状态为【问诊中】的在线问诊类型的履约单 3=履约中心，已退诊的在线问诊类型的", required = true)
    @NotNull(message = "场景值不能为空")
    @Min(value = 1,message = "scene参数错误，场景值枚举:1,2,3")
    @Max(value = 3,message = "scene参数错误，场景值枚举:1,2,3")
    private Integer scene;

    /**
     * Joins the performance number and scene with a hyphen: performanceNo P100 with scene 2 gives
     * P100-2. String concatenation turns a null part into the text null.
     */
    @Override
    public String getBusinessTag() {
        return this.performanceNo+"-" +scene ;
    }
}
