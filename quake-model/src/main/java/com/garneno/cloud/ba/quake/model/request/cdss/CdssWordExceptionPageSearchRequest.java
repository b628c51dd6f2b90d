/*
 * Carries filter text and paging settings for a paged search. Lombok @Data generates accessors,
 * equals and hashCode, and the class is Serializable. The @Min limits on current and size apply
 * only when a Bean Validation validator checks the object.
 */
package com.garneno.cloud.ba.quake.model.request.cdss;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.Min;

import lombok.Data;

@ApiModel(description = "*/")
@Data
public class CdssWordExceptionPageSearchRequest implements Serializable {
    @ApiModelProperty("名称")
    private String wordName;

    @ApiModelProperty("所属机构")
    private String organName;

    @ApiModelProperty("异常场景")
    private String exceptionWay;

    @ApiModelProperty("异常类型")
    private String exceptionType;

    /**
     * Start and end dates are plain strings, so no format or ordering is checked here.
     */
    @ApiModelProperty("开始时间")
    private String startDate;

    @ApiModelProperty("结束时间")
    private String endDate;


    @ApiModelProperty("当前页")
    @Min(value = 1, message = "当前页要大于1")
    private Integer current = 1;

    @ApiModelProperty("一页大小")
    @Min(value = 5, message = "一页大小要大于5")
    private Integer size=10;
}
