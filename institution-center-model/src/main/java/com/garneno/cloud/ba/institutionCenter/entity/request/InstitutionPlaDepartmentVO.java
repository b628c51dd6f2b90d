/*
 * Carries the query parameters for searching platform departments, either by department name and
 * dictionary code or by second-level department name and code. Lombok generates the accessors, and
 * toString comes from the ToString base class.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 平台科室查询实体
 **/
@Data
@ApiModel(value = "InstitutionPlaDepartmentVO对象", description = "平台科室查询参数")
public class InstitutionPlaDepartmentVO extends ToString {

    @ApiModelProperty("科室名称")
    private String departmentName;
    @ApiModelProperty("字典值")
    private String code;

    @ApiModelProperty("二级科室名称 精确匹配")
    private String subDepartmentName;
    @ApiModelProperty("二级科室编码 精确匹配")
    private String subDepartmentCode;

}
