/*
 * Request body carrying an SPU id and optional state codes for an SPU operation. Bean Validation
 * checks spuId for blank values and each code against its range, and Lombok @Data supplies
 * accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

@ApiModel(value = "spu操作状态vo")
@Data
public class SpuStateVO {

    @ApiModelProperty(value = "spu")
    private @NotBlank(message = "spuId 不能为空") String spuId;

    /**
     * 1 自动抽取 0 手动更新
     */
    @Range(min = 0, max = 1, message = "autoUpdate :  1 自动抽取 0 手动更新")
    @ApiModelProperty(value = "根据本位码自动抽取状态 1 自动抽取 0 手动更新")
    private Integer autoUpdate;

    /**
     * 1 查看线上版本  2 编辑  3 审核
     */
    @Range(min = 1, max = 3, message = "queryType : 1 查看线上版本  2 编辑  3 审核")
    @ApiModelProperty(value = " 1 查看线上版本  2 编辑  2 审核")
    private Integer queryType;

    /**
     * 1 通过 2 驳回
     */
    @Range(min = 1, max = 2, message = "auditState : 1 通过  2 驳回")
    @ApiModelProperty(value = "1 暂存  2 提交审核")
    private Integer auditState;

    /**
     * 审核原因
     */
    @ApiModelProperty(value = "审核原因")
    private String reason;


}
