/*
 * Request naming one SKU on top of the base caller fields.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request;

import io.swagger.annotations.ApiModelProperty;
import javax.validation.constraints.NotBlank;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true, so equality also compares the inherited caller fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SkuIdVo extends BaseRequestVo {

    /**
     * Blank skuId adds "skuId 不能为空" to handlValid's result.
     */
    @NotBlank(message = "skuId 不能为空")
    @ApiModelProperty(value = "skuId")
    private String skuId;
}
