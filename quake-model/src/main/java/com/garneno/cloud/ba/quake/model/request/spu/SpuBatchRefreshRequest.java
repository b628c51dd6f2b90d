/*
 * Request body listing the SPUs whose rules are refreshed in one batch; shared request fields come
 * from BaseRequestVO.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * spu批量规则刷新接口入参
 *
 */
@Data
@ApiModel(description = "spu批量规则刷新接口入参*/")
public class SpuBatchRefreshRequest extends BaseRequestVO {

    @NotEmpty(message = "spuIds不能为空")
    @ApiModelProperty(value = "spuId", required = true)
    private List<String> spuIds;
}
