/*
 * Describes one institution department, linking its own code, parent code, HIS code and mapped
 * platform department; the self-typed child list lets instances form a tree.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(value = "InstitutionOrgDepartmentDTO对象", description = "机构科室信息")
public class InstitutionOrgDepartmentDTO {
    @ApiModelProperty("科室编码")
    private String code;

    @ApiModelProperty("科室名称")
    private String name;

    @ApiModelProperty("父级科室编码")
    private String parentCode;

    @ApiModelProperty("机构编码")
    private String institutionCode;

    @ApiModelProperty("来源编码")
    private String applicationCode;

    @ApiModelProperty("his编码")
    private String hisCode;

    @ApiModelProperty("平台科室编码")
    private String plaDepartmentCode;

    @ApiModelProperty("平台科室名称")
    private String plaDepartmentName;

    /**
     * Dictionary code string, 1 for online and 2 for offline, with no check here on what is
     * stored.
     */
    @ApiModelProperty("科室属性: 字典（1：线上/2：线下）")
    private String property;

    /**
     * Child departments of the same type; the Lombok-generated equals, hashCode and toString
     * recurse through this nested list.
     */
    @ApiModelProperty("子级")
    private List<InstitutionOrgDepartmentDTO> list;

}
