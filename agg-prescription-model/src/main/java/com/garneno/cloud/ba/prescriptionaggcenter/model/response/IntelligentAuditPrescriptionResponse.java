/*
 * Result of an intelligent prescription audit: whole-prescription code and message, this call's
 * task code, per-rule results and the prescription-center update outcome.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@ApiModel
@Data
public class IntelligentAuditPrescriptionResponse {


    /**
     * Boxed so three states fit: true updated, false failed, null no update needed.
     */
    @ApiModelProperty("更新处方中心: true 成功,false:失败, null 无需更新")
    private Boolean updatePrescriptionCenter;

    @ApiModelProperty("本次调用审查结果（整方）")
    private String auditMessage;

    @ApiModelProperty("本次调用审查编码（整方）")
    private String auditCode;

    @ApiModelProperty("本次调用任务编码")
    private String taskId;

    /**
     * Stays null unless set, since no default list is assigned.
     */
    @ApiModelProperty("审方规则项结果")
    private List<IntelligentRuleResultResponse> ruleResultResponseList;
}
