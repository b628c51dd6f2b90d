/*
 * Carries the filter criteria for a paged SPU lookup; paging fields are inherited from
 * BasePageRequestVo and Lombok @Data generates the accessors, so the class holds no logic.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.spu;

import com.garneno.cloud.ba.pharmacycenter.model.request.BasePageRequestVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PageSpuRequest extends BasePageRequestVo {

    @ApiModelProperty("spu_id 支持模糊查询")
    private String spuId;

    @ApiModelProperty("药品通用名")
    private String genericName;

    @ApiModelProperty("包装规格")
    private String specification;

    /**
     * Both dates stay plain strings, and no format is checked here.
     */
    @ApiModelProperty("开始时间")
    private String beginDate;

    @ApiModelProperty("结束时间")
    private String endDate;
}
