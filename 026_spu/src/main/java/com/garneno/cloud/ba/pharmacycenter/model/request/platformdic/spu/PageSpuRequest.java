/*
 * Holds filters for a paged SPU query (SPU id, generic name and a date range) on top of inherited
 * paging fields; Lombok generates the accessors.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.spu;

import com.garneno.cloud.ba.pharmacycenter.model.request.BasePageRequestVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 分页SPU信息
 *
 */
@Data
public class PageSpuRequest extends BasePageRequestVo {

    @ApiModelProperty(value = "spu_id 支持模糊查询")
    private String spuId;
    @ApiModelProperty(value = "药品通用名")
    private String genericName;
    /**
     * Both dates stay unparsed strings here, so no format is checked.
     */
    @ApiModelProperty(value = "开始时间")
    private String beginDate;
    @ApiModelProperty(value = "结束时间")
    private String endDate;
}
