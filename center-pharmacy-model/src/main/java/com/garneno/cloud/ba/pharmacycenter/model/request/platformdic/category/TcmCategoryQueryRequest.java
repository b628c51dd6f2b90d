/*
 * Request body holding major-category codes to query; Lombok @Data generates accessors, equals and
 * hashCode.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("大类请求入参")
@Data
public class TcmCategoryQueryRequest {

    /**
     * No constraint annotation, so nothing here rejects a null or empty list.
     */
    @ApiModelProperty("大类编码")
    private List<String> categoryCodes;
}
