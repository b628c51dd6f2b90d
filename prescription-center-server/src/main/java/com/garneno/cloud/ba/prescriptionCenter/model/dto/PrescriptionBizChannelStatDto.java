/*
 * Carries a per-channel prescription statistic (channel id, channel name and a count), with Lombok
 * generating the accessors, and is Serializable so it can be sent between processes.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class PrescriptionBizChannelStatDto implements Serializable {

    @ApiModelProperty(value = "调用渠道id", notes = "不传会统计所有渠道")
    private String businessChannelId;


    @ApiModelProperty(value = "渠道名称")
    private String businessChannel;


    @ApiModelProperty(value = "统计数")
    private Integer statCount;
}
