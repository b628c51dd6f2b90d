/*
 * Reports a prescription's audit state (the original prescription number, audit task number,
 * operator, status and pharmacist memo), with Lombok-generated accessors.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PrescriptionStatusDTO {
    @ApiModelProperty(value = "原始处方编号")
    private String jztClaimNo;
    @ApiModelProperty(value = "审方任务编号")
    private String auditNo;
    @ApiModelProperty(value = "操作人id")
    private String operateId;
    @ApiModelProperty(value = "0.已预审,1.待审核, 2.质疑中, 3.未通过, 4, 已作废,5.已通过")
    private Integer prescriptionStatus ;
    @ApiModelProperty(value = "药师处方审核备注")
    private String PharmacistExamMemo;
}
