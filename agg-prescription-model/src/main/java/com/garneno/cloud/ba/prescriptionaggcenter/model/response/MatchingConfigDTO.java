/*
 * Response model pairing a matching scheme's code with its display name; Lombok @Data generates
 * the getters and setters.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class MatchingConfigDTO extends ToString {
    @ApiModelProperty(value = "匹配方案编码")
    private String config;
    @ApiModelProperty(value = "匹配方案名称")
    private String configName;
}
