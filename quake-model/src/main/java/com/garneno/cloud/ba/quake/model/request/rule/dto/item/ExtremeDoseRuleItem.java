/*
 * Request DTO carrying one extreme-dose rule for a drug identified by its standard code. Lombok
 * generates accessors, equals, hashCode and toString, and equality ignores fields inherited from
 * BaseRule because callSuper is false.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
* @description
* 极量用量规则list
*/
@Data
@EqualsAndHashCode(callSuper=false)
public class ExtremeDoseRuleItem extends BaseRule {

	private static final long serialVersionUID = 1L;
	
	
	@ApiModelProperty(value = "编码")
	private String code;
	
	@ApiModelProperty(value = "所属机构")
	private String organCode;
	
	@ApiModelProperty(value = "本位码")
	private String drugCscCode;
	
	/**
	 * Held as a string: "0" means a per-dose limit and "1" a per-day limit, as the Swagger label
	 * states.
	 */
	@ApiModelProperty(value = "剂量类型  0 每次剂量  1  每日剂量")
    private String dosageType; 
	
	@ApiModelProperty(value = "剂量单位（mg）")
    private String doseUnit; 
	
	@ApiModelProperty(value = "单位类型")
    private String unitType;
	
    @ApiModelProperty(value = " 每天最大剂量")
    private Float maxDose;
    
    @ApiModelProperty(value = "警告级别")
    private String warningLevel;
    
    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;
    
    @ApiModelProperty(value = "规则说明")
    private String description;
    
    /**
     * String flag where "0" is disabled, "1" enabled and "2" deleted.
     */
    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;
    
    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;
 
}
