/*
 * Response holding only the prescription detail page address, with accessors generated by @Data.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Api
@Data
public class GetDetailPageUrlResponse {

    @ApiModelProperty(value = "处方详情页面地址")
    private String detailUrl;
}
