/*
 * Request body for changing a prescription's status, keyed by jztClaimNo. Bean validation rejects
 * it when jztClaimNo is blank or prescriptionStatus is null. Lombok @Data generates the accessors.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel(value = "PrescriptionStatusVO对象", description = "更改处方状态对象")
public class PrescriptionStatusVO  extends BaseRequestVO {
    @ApiModelProperty("原始处方号")
    @NotBlank(message = "原始处方号不能为空")
    private String jztClaimNo;

    @ApiModelProperty("审方任务编号")
    private String auditNo;

    @ApiModelProperty("药师处方审核备注")
    private String PharmacistExamMemo;

    /**
     * The documented codes run from 0 (pre-reviewed) to 5 (approved), but only the presence of a
     * value is checked, so an out-of-range number still passes validation.
     */
    @ApiModelProperty("0.已预审,1.待审核, 2.质疑中, 3.未通过, 4, 已作废,5.已通过")
    @NotNull(message = "处方更改状态不能为空")
    private Integer prescriptionStatus;

    @ApiModelProperty("操作人id")
    private String operateId;

    @ApiModelProperty("操作人姓名")
    private String operateName;

}
