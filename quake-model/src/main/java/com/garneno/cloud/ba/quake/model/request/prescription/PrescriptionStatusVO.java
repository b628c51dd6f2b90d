/*
 * Carries a request to change a prescription's status, identified by its original prescription
 * number. Lombok generates the accessors, and equals and hashCode compare only the fields declared
 * here, ignoring those inherited from BaseRequestVO.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @desc 修改状态
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="PrescriptionStatusVO对象", description="更改处方状态对象")
public class PrescriptionStatusVO extends BaseRequestVO {
    /**
     * Bean Validation rejects a null, empty or whitespace-only value here.
     */
    @ApiModelProperty("原始处方号")
    @NotBlank(message = "原始处方号不能为空")
    private String jztClaimNo;

    @ApiModelProperty("机构中心编码")
    private String mechanismCode;

    @ApiModelProperty("审方任务编号")
    private String auditNo;

    @ApiModelProperty("药师处方审核备注")
    private String PharmacistExamMemo;

    /**
     * This field is required. The described codes run from 0 to 5, but no range constraint
     * enforces them.
     */
    @ApiModelProperty("0.已预审,1.待审核, 2.质疑中, 3.未通过, 4, 已作废,5.已通过")
    @NotNull(message = "处方更改状态不能为空")
    private Integer prescriptionStatus;

    @ApiModelProperty("操作人id")
    private String operateId;

    @ApiModelProperty("操作人姓名")
    private String operateName;
}
