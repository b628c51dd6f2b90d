/*
 * Age rule response that adds a unit, bounds and a population code to RuleDTO, each documented for
 * Swagger.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AgeRuleDTO extends RuleDTO {

    private static final long serialVersionUID = 1L;

    /**
     * The description says the unit defaults to years, but nothing here sets it, so it stays null
     * until assigned.
     */
    @ApiModelProperty(value = "年月单位  天（D）  月(M)  年(Y) ，缺省是年 ")
    private String ageUnit;

    /**
     * Boxed Integer, so either bound can be null.
     */
    @ApiModelProperty(value = " 最小年龄")
    private Integer minAge;

    @ApiModelProperty(value = " 最大年龄")
    private Integer maxAge;

    @ApiModelProperty(value = "人群年龄编码")
    private String humanCode;


}
