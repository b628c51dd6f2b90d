/*
 * Request body for refreshing the rules of one SPU: it adds, to whatever BaseRequestVO carries, a
 * spuId that validation requires to be non-blank.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(description = "spu规则刷新接口入参*/")
public class SpuRefreshRequest extends BaseRequestVO {

    @NotBlank(message = "spuId不能为空")
    @ApiModelProperty("spuId")
    private String spuId;

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

}
