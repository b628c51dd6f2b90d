/*
 * Builder-made value object tying one institution, by code and name, to the list of source codes
 * it takes data from, plus a logical-delete flag.
 */
package com.garneno.cloud.ba.institutionCenter.domain.scope;

import io.swagger.annotations.ApiModelProperty;

import lombok.Builder;
import lombok.Data;

import java.util.List;

/**
 * 机构与数据来源范围关系实体类
 *
 */
@Builder
@Data
public class InstitutionServiceInsScope {

    // 来源编码集合
    @ApiModelProperty(value = "来源编码集合")
    private List<String> sourceCodes;
    // 机构编码
    @ApiModelProperty(value = "机构编码")
    private String institutionCode;
    // 机构名称
    @ApiModelProperty(value = "机构名称")
    private String institutionName;
    @ApiModelProperty(value = "逻辑删除：yes，是；no，否")
    private String isDelete;
}
