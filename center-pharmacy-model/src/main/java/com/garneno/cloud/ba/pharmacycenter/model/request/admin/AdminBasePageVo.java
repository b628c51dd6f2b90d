/*
 * Admin paging request that adds page number and size to AdminBaseReqVo.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.admin;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false: equals and hashCode ignore the inherited fields, so objects differing only
 * there compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AdminBasePageVo extends AdminBaseReqVo {

    @ApiModelProperty(value = "当前页码")
    private Integer current;

    @ApiModelProperty(value = "每页显示数量")
    private Integer size;
}
