/*
 * Serializable response for a paged SPU query, carrying a total count and the SimpleSpuDTO
 * entries; Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.spu;

import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.SimpleSpuDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(description = "*/")
public class PageSpuResponse implements Serializable {
    /**
     * A boxed Long, so it stays null until it is set.
     */
    @ApiModelProperty(value = "总数")
    private Long total;

    @ApiModelProperty(value = "spu信息集合")
    private List<SimpleSpuDTO> spuInfo;
}
