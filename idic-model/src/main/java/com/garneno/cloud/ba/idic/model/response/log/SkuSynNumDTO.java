/*
 * Response DTO holding a total count and a deletion count as nullable Integers; Lombok generates
 * the accessors, and its setters return this so calls can be chained.
 */
package com.garneno.cloud.ba.idic.model.response.log;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel(value = "数据下发来源总数", description = "数据下发来源总数")
@Accessors(chain = true)
@Data
public class SkuSynNumDTO extends ToString {
    @ApiModelProperty("总数")
    private Integer totalNum;
    @ApiModelProperty("删除数量")
    private Integer deleteNum;
}
