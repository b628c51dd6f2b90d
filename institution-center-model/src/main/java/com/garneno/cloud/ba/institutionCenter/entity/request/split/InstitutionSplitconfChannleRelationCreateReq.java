/*
 * Request body for creating or updating the link between a flow configuration and one application;
 * Lombok generates its accessors, builder and constructors, and Swagger and Bean Validation read
 * its annotations.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

/**
 * <p>
 * 流向配置关联应用关系表 创建,更新请求对象
 * </p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value="InstitutionSplitconfChannleRelation创建,更新请求对象", description="流向配置关联应用关系表创建,更新请求对象")
public class InstitutionSplitconfChannleRelationCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Has no constraint, so it may be null.
     */
    @ApiModelProperty(value = "流向配置id")
    private Long splitconfId;

    @NotEmpty(message = "应用code不能为空")
    @ApiModelProperty(value = "应用code")
    private String applicationCode;

    @ApiModelProperty(value = "应用名称")
    private String applicationName;


}
