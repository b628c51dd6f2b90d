/*
 * Request naming the drug SKU codes whose herbal-medicine details should be looked up.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.tcm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotEmpty;

@ApiModel("中药信息查询入参")
@Data
public class TcmBasicSkuQueryRequest {


    @ApiModelProperty("药品编码")
    @NotEmpty(message = "药品编码不能为空")
    private List<String> skuCodes;
}
