/*
 * Returns one statistics row: a business channel id and name with its count. It extends the empty
 * BasicResponse.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class PrescriptionBizChannelStatResponse extends BasicResponse {

    @ApiModelProperty(value = "调用渠道id", notes = "不传会统计所有渠道")
    private String businessChannelId;

    @ApiModelProperty("渠道名称")
    private String businessChannel;

    /**
     * The count is a boxed Integer, so a missing count is null rather than zero.
     */
    @ApiModelProperty("统计数")
    private Integer statCount;
}
