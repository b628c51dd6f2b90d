/*
 * Wraps the list of SPU drug entries returned by an SPU grouping query; Lombok @Data generates its
 * accessors, equals and hashCode.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel("spu分组查询结果")
public class QuerySpuGroupResponse {

    @ApiModelProperty("spu集合")
    private List<PlatDrugSpuInfoDTO> spuGroupInfos;
}
