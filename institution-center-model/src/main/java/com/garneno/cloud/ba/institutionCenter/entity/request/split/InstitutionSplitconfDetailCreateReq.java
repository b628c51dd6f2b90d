/*
 * Carries the fields for creating or updating one detail row under a split configuration: a drug
 * store, its display name, its pharmacy type and its configuration type. Lombok generates the
 * accessors, constructors and builder.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@ApiModel(value = "InstitutionSplitconfDetail创建,更新请求对象", description = "流向配置从表创建,更新请求对象")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class InstitutionSplitconfDetailCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is the only field with no validation constraint, so it may be null when the request is
     * validated.
     */
    @ApiModelProperty("流向配置id")
    private Long splitconfId;

    @ApiModelProperty("药房ID")
    @NotEmpty(message = "药房ID不能为空")
    private String drugStoreId;

    @ApiModelProperty("展示名称")
    @NotEmpty(message = "展示名称不能为空")
    private String displayName;

    @ApiModelProperty("类型：1云仓，2 社会药房  3 院内药房")
    @NotEmpty(message = "药房类型不能为空")
    private String pharmacyType;

    @ApiModelProperty("0 其他， 10 普通 ，20 慢病重症  30 院内品种 40  外延品种 50  不限 60 中药 70非中药")
    @NotEmpty(message = "配置类型不能为空")
    private String confType;

}
