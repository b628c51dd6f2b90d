/*
 * Carries one row of a prescription count grouped by business channel, with Lombok generating the
 * accessors and Swagger documenting each field.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方业务渠道统计接口返回值
 *
 */

@Data
@ApiModel
public class PrescriptionBizChannelStatResponse extends BasicResponse {

    @ApiModelProperty(value = "调用渠道id",notes = "不传会统计所有渠道")
    private String businessChannelId;

    @ApiModelProperty(value = "渠道名称")
    private String businessChannel;

    /**
     * Boxed Integer, so it can be null when no count was set.
     */
    @ApiModelProperty(value = "统计数")
    private Integer statCount;
}
