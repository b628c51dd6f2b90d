/*
 * Paged query by spuId that also carries the base caller fields.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.BaseRequestVo;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PlatDrugBaseInfoVo extends BaseRequestVo {

    @ApiModelProperty(value = "spuId")
    private String spuId;

    /**
     * Paging is declared here as Integer, the same as in BasePageRequestVo.
     */
    @ApiModelProperty(value = "当前页码")
    private Integer current;

    @ApiModelProperty(value = "每页显示数量")
    private Integer size;
}
