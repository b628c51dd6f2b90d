/*
 * Carries the filter fields for an admin paged SKU query, with paging inherited from
 * AdminBasePageVo. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.admin;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel(description = "*/")
public class AdminSkuPageRequest extends AdminBasePageVo implements Serializable {

    @ApiModelProperty("skuId")
    private String skuId;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("生产厂家")
    private String enterpriseCnName;

    @ApiModelProperty("是否主数据删除")
    private String bpIsDeleted;

    @ApiModelProperty("商品类型")
    private String productType;

    /**
     * startTime and endTime bound the update time as plain strings, so no format is enforced here.
     */
    @ApiModelProperty("更新时间")
    private String startTime;

    @ApiModelProperty("更新时间")
    private String endTime;



}
