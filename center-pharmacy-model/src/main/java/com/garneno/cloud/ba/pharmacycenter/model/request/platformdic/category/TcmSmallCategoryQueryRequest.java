/*
 * Request body holding minor-category codes; same shape as the major-category request but a
 * separate type.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("小类请求入参")
@Data
public class TcmSmallCategoryQueryRequest {

    /**
     * Unvalidated, so a null, empty or duplicated list reaches whoever handles the request.
     */
    @ApiModelProperty("小类编码")
    private List<String> categoryCodes;


}
