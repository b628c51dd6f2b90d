/*
 * Extends the prescription detail view with the original prescription number, the channel code and
 * name, and a claim number field.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PresciptionInfoVO extends PrescriptionDetailInfoVO {
    private String jztClaimNo;

    /**
     * Marked required only in the API docs; nothing here validates it.
     */
    @ApiModelProperty(value = "原始处方号",required = true)
    private String prescriptionNo;

    @ApiModelProperty(value= "渠道编码（mjk）")
    private String channelCode;

    @ApiModelProperty(value = "渠道名称（mjk）")
    private String channelName;

}
