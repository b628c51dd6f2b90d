/*
 * Holds one prescription's audit status for fastjson, whose JSONField names override the Java
 * field names. Lombok generates getters, setters, toString, and equals/hashCode over every field.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PrescriptionStatus {

    /**
     * fastjson reads and writes this field as "presAuditNo", so JSON keys and Java field names
     * differ here.
     */
    @JSONField(name = "presAuditNo")
    @ApiModelProperty("审方任务编码")
    private String jZTClaimNO;
    @JSONField(name = "presCenterNo")
    @ApiModelProperty("处方中心编码")
    private String prescriptionCenterJztClaimNo;
    @JSONField(name = "prescriptionNo")
    @ApiModelProperty("处方编号")
    private String prescriptionNo;
    @JSONField(name = "bussinessChannelId")
    @ApiModelProperty("渠道编码")
    private String bussinessChannelId;
    @JSONField(name = "pharmacistAuditStatus")
    @ApiModelProperty("药师审核状态")
    private Integer pharmacistCheckStatus;
    @JSONField(name = "intelligenceAuditStatus")
    @ApiModelProperty("智能审核状态")
    private String intelligenceCheckStatus;
    @JSONField(name = "intelligenceResultNote")
    @ApiModelProperty("智能审核结果文本(禁用，慎用，提示)")
    private String intelligenceResultNote;
    /**
     * This field and the next have no JSONField, so fastjson uses their default names.
     */
    @ApiModelProperty("药师审核id")
    private String pharmacistCode;
    @ApiModelProperty("药师审核名称")
    private String pharmacistName;
}
