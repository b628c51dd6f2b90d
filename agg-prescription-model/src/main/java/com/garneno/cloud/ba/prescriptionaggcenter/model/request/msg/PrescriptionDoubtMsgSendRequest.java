/*
 * Carries a reminder request for a doubted prescription, validated by Bean Validation annotations,
 * with Lombok generating accessors. The base class's business tag is overridden to combine the
 * claim number and the scene.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/***
 * 处方质疑请求消息体
 */
@Data
@ApiModel(description = "示例平台医生处方被质疑提醒请求*/")
public class PrescriptionDoubtMsgSendRequest extends MsgRequestBase {
    @ApiModelProperty("处方存储业务侧")
    private String prescriptionBusinessId;
    @ApiModelProperty(value = "处方中心处方编号", required = true)
    @NotEmpty(message = "处方中心编码不能为空")
    private String jztClaimNo;
    @ApiModelProperty("三方处方编号")
    private String prescriptionNo;
    @ApiModelProperty("机构中心id")
    private String institutionCode;
    @ApiModelProperty(value = "医生从业人员id", required = true)
    @NotEmpty(message = "医生从业人员id不能为空")
    private String doctorEmployeeID;
    @ApiModelProperty("医生姓名")
    private String doctorName;
    @ApiModelProperty("患者姓名")
    private String patientName;
    /**
     * Min and Max are both 1, so 1 is the only scene that passes validation, and NotNull rejects a
     * missing value.
     */
    @ApiModelProperty(value = "场景值: 1=示例平台保存的处方被质疑后做提醒", required = true)
    @NotNull(message = "场景值不能为空")
    @Min(value = 1, message = "scene参数错误，场景值枚举:1")
    @Max(value = 1, message = "scene参数错误，场景值枚举:1")
    private Integer scene;


    @Override
    public String getBusinessTag() {
        // Joins the claim number and scene with a hyphen, so claim "ABC123" with scene 1 yields
        // "ABC123-1". A null part becomes the text "null" through string concatenation.
        return jztClaimNo+"-"+scene;
    }
}
