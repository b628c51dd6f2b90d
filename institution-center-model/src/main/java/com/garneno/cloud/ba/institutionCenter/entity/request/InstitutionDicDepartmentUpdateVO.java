/*
 * Carries the request body for changing one department dictionary entry of an institution,
 * identified by the original department code together with the institution and source codes. Bean
 * Validation annotations reject blank identifiers, a missing department level, and enum fields
 * holding values outside their listed options before the data is used.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.imedcloud.common.base.ToString;
import com.garneno.jk.common.validation.EnumValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @自定义描述：机构部门字典数据修改
 */
@Data
@ApiModel(value = "InstitutionDicDepartmentUpdateVO对象", description = "机构部门字典数据修改")
public class InstitutionDicDepartmentUpdateVO extends ToString {

    @NotBlank(message = "原科室编码不能为空")
    @ApiModelProperty(value = "原科室编码", required = true)
    private String code;

    @NotBlank(message = "机构编码不能为空")
    @ApiModelProperty(value = "机构code", required = true)
    private String institutionCode;

    @NotBlank(message = "来源编码不能为空")
    @ApiModelProperty(value = "来源code", required = true)
    private String applicationCode;

    /**
     * Has no validation annotation, so it may be null or blank.
     */
    @ApiModelProperty("新科室编码")
    private String newCode;

    @ApiModelProperty("科室名称")
    private String name;

    @ApiModelProperty("his编码")
    private String hisCode;

    @ApiModelProperty("父级科室不用传 平台科室编码")
    private String plaDepartmentCode;

    /**
     * This is an integer flag rather than a boolean; its description names 1 as the removal value.
     */
    @ApiModelProperty("删除平台科室编码：1，删除")
    private Integer removePlaDepartmentCode;

    @ApiModelProperty("订阅状态：1，启用；2，停用")
    @EnumValue(intValues = {1,2}, message = "订阅状态：1，启用；2，停用")
    private Integer status;

    /**
     * Because this is a Set, sending [1,1,2] arrives as {1,2}; the values themselves are not
     * range-checked.
     */
    @ApiModelProperty("科室属性: 字典（1：线上/2：线下），可同时传线上线下")
    private Set<Integer> properties;

    @NotBlank(message = "操作来源（机构端/运营端）不能为空")
    @EnumValue(strValues = {"机构端", "运营端"}, message = "操作来源错误：机构端/运营端")
    @ApiModelProperty(value = "操作来源（机构端/运营端）", required = true)
    private String operateApp;

    /**
     * Must be present and either 1 or 2, so a value of 3 fails validation.
     */
    @NotNull(message = "科室类型（1：一级科室；2，二级科室）不能为空")
    @ApiModelProperty(value = "科室类型（1：一级科室；2，二级科室）", required = true)
    @EnumValue(intValues = {1,2}, message = "科室类型（1：一级科室；2，二级科室）")
    private Integer top;
}
