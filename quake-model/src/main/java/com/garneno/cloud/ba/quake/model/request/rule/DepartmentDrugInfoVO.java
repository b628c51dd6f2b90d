/*
 * Holds one drug's identifying codes, manufacturer, name, specification and dosage form, together
 * with the department it belongs to and a count. Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and the Swagger annotations describe each field for the API.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import org.springframework.beans.factory.annotation.Autowired;

@Data
public class DepartmentDrugInfoVO {

    @Autowired
    private Long id;

    @ApiModelProperty(value = "药品本位码")
    private String drugCscCode;

    @ApiModelProperty(value = "药品编码")
    private String drugCoding;

    @ApiModelProperty(value = "厂家")
    private String manufactory;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "规格")
    private String specifications;

    @ApiModelProperty(value = "科室编码")
    private String departmentCode;
    
    @ApiModelProperty(value = "科室名称")
    private String departmentName;

    @ApiModelProperty(value = "剂型")
    private String dosageFormName;
    
    /**
     * This is a boxed Integer, so an unset count reads as null rather than zero.
     */
    @ApiModelProperty(value = "数量")
    private Integer count;

}
