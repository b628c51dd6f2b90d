/*
 * Daily summary DTO pairing one day's success and failure counts with a date string; Lombok
 * generates the accessors, and equals/hashCode compare only these fields without calling the
 * superclass versions.
 */
package com.garneno.cloud.ba.idic.model.response.log;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class SkuSynSumDTO extends ToString {
    @ApiModelProperty("每日成功数量汇总")
    private Integer skuSynDailySum;
    @ApiModelProperty("每日失败数量汇总")
    private Integer skuSynErrorDailySum;
    @ApiModelProperty("日期（yyyy-MM-dd hh:mm:ss）")
    private String dateTime;
}
