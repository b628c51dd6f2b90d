/*
 * Statistics request that takes a start and end day as yyyyMMdd strings, both required, plus Date
 * counterparts hidden from the API docs.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@ApiModel("处方统计请求实体")
public class PrescriptionStatVO extends PrescriptionStatBaseVO {

    @ApiModelProperty("开始日期 格式yyyyMMdd")
    @NotBlank(message = "开始日期 格式yyyyMMdd 不能为空")
    private String startTime;

    @ApiModelProperty("结束日期 格式yyyyMMdd")
    @NotBlank(message = "结束日期 格式yyyyMMdd 不能为空")
    private String endTime;

    /**
     * Not filled from startTime in this class, so a Date value has to be set separately.
     */
    @ApiModelProperty(hidden = true)
    private Date dateStartTime;

    @ApiModelProperty(hidden = true)
    private Date dateEndTime;

    public PrescriptionStatVO(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
