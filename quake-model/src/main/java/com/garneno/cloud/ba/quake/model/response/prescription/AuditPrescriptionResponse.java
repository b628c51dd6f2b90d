/*
 * Holds the result of one prescription audit call, pairing whole-prescription outcome fields with
 * a list of per-rule results.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class AuditPrescriptionResponse {
    @ApiModelProperty(value="本次调用任务编码")
    private String taskId;
    @ApiModelProperty(value="服务类型:智能审查/药师审方")
    private String severType;
    @ApiModelProperty(value="入参详情信息（多字段）")
    private String paramString;
    @ApiModelProperty(value="入参时的三方处方编号")
    private String prescriptionNo;
    @ApiModelProperty(value="本次调用审查结果（整方）")
    private String message;
    @ApiModelProperty(value="本次调用审查编码（整方）")
    private String code;
    @ApiModelProperty(value="审方日志id")
    private String logId;

    /**
     * Per-rule outcomes, kept apart from the whole-prescription message and code above; unlike the
     * other fields, it has no Swagger description.
     */
    private List<RuleResultResponse> ruleResultResponseList;

}
