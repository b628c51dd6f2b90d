/*
 * Carries the input for a message about a questioned prescription. Bean Validation rejects it
 * unless the platform prescription code and doctor employee id are non-empty and scene is
 * non-null; matching Min and Max bounds of 1 make scene exactly 1, so 0 or 2 fail. Lombok
 * generates the accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.msg;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false keeps MsgRequestBase fields out of equals and hashCode, so two requests that
 * differ only in inherited fields compare equal.
 */
@ApiModel(description = "示例云医生处方被质疑提醒请求*/")
@EqualsAndHashCode(callSuper = false)
@Data
public class PrescriptionDoubtMsgSendRequest extends MsgRequestBase {

    /**
     * Has no constraint, so this id may be null or empty.
     */
    @ApiModelProperty(value = "处方存储业务侧")
    private String prescriptionBusinessId;

    /**
     * @descriptions 处方中心的处方编码
     */
    @ApiModelProperty(value = "处方中心处方编号", required = true)
    @NotEmpty(message = "处方中心编码不能为空")
    private String jztClaimNo;

    /**
     * @descriptions 三方的处方编码
     */
    @ApiModelProperty(value = "三方处方编号")
    private String prescriptionNo;

    /**
     * @descriptions 机构中心id
     */
    @ApiModelProperty(value = "机构中心id")
    private String institutionCode;

    /**
     * @descriptions 医生从业人员id
     */
    @ApiModelProperty(value = "医生从业人员id", required = true)
    @NotEmpty(message = "医生从业人员id不能为空")
    private String doctorEmployeeID;

    /**
     * @descriptions 医生姓名
     */
    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    /**
     * @descriptions 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * @descriptions 场景值--> 1：示例云保存的处方被质疑后做提醒
     */
    @ApiModelProperty(value = "场景值: 1=示例云保存的处方被质疑后做提醒",required = true)
    @NotNull(message = "场景值不能为空")
    @Min(value = 1, message = "scene参数错误，场景值枚举:1")
    @Max(value = 1, message = "scene参数错误，场景值枚举:1")
    private Integer scene;
}
