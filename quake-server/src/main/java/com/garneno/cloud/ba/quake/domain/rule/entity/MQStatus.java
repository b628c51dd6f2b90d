/*
 * Holds one prescription audit's status as a flat data object, which fastjson writes and reads
 * under the JSON keys named in each JSONField annotation rather than the Java field names, so
 * jZTClaimNO appears as presAuditNo.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode, toString, a builder and both constructors,
 * so the class works with the builder or with plain setters.
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MQStatus {
    /**
     * 审核订单编码
     */
    @JSONField(name = "presAuditNo")
    @ApiModelProperty("审方任务编码")
    private String jZTClaimNO;
    /**
     * 处方信息中心编号
     */
    @JSONField(name = "presCenterNo")
    @ApiModelProperty("处方中心编码")
    private String prescriptionCenterJztClaimNo;

    /**
     * The annotation pins the key, so renaming the Java field leaves the JSON unchanged.
     */
    @JSONField(name = "prescriptionNo")
    @ApiModelProperty("处方编号")
    private String prescriptionNo;

    /**
     * This and the status fields below are plain strings, and nothing here checks their values.
     */
    @JSONField(name = "bussinessChannelId")
    @ApiModelProperty("渠道编码")
    private String bussinessChannelId;
    /**
     * 药师审核状态
     */
    @JSONField(name = "pharmacistAuditStatus")
    @ApiModelProperty("药师审核状态")
    private String pharmacistCheckStatus;

    /**
     * 智能审核结果
     */
    @JSONField(name = "intelligenceAuditStatus")
    @ApiModelProperty("智能审核结果")
    private String intelligenceCheckStatus;
    /**
     * 智能审核结果文本(禁用，慎用，提示)
     */
    @JSONField(name = "intelligenceResultNote")
    @ApiModelProperty("智能审核结果文本(禁用，慎用，提示)")
    private String intelligenceResultNote;


    /**
     * The pharmacist's code and name are stored separately, and nothing here keeps them
     * consistent.
     */
    @JSONField(name = "pharmacistCode")
    @ApiModelProperty("审方药师从业人员编码")
    private String pharmacistCode;

    /**
     * 审方药师从业人员名称
     */
    @JSONField(name = "pharmacistName")
    @ApiModelProperty("审方药师从业人员名称")
    private String pharmacistName;
}
