/*
 * Holds a slimmer drug summary keyed by spuId, with Lombok @Data generating accessors, equals and
 * hashCode.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SimpleSpuDTO extends ToString {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "药品编码")
    private String spuId;

    @ApiModelProperty(value = "通用名")
    private String genericName;

    @ApiModelProperty(value = "包装规格")
    private String specification;

    @ApiModelProperty(value = "更新时间")
    private String updateTime;


    @ApiModelProperty(value = "包装单位")
    private String packingUnit;

    /**
     * Kept as a String code from 0 to 4; nothing here checks the range, so any string is accepted.
     */
    @ApiModelProperty(value = "药品类型：0=处方药;1=OTC甲类;2=OTC乙类;3=凭处方;4=其他")
    private String drugType;
}
