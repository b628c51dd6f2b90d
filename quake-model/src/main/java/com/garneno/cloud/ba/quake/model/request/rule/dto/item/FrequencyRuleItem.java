/*
 * Request DTO for a drug frequency rule, bounding how often a drug identified by its standard code
 * may be given through a minimum and a maximum frequency, each with name and code fields. Lombok
 * supplies accessors and value equality that leaves out BaseRule fields.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
* @description
* 频次规则list
*/
@Data
@EqualsAndHashCode(callSuper=false)
public class FrequencyRuleItem extends BaseRule {

	private static final long serialVersionUID = 1L;

	
	@ApiModelProperty(value = "编码")
	private String code;
	
	@ApiModelProperty(value = "所属机构")
	private String organCode;
	
	@ApiModelProperty(value = "本位码")
	private String drugCscCode;
	
	/**
	 * Both frequency bounds are plain strings, and this class makes no numeric or ordering check
	 * between them.
	 */
	@ApiModelProperty(value = "最小频次")
    private String minFrequency; 
	
	@ApiModelProperty(value = "最大频次")
	private String maxFrequency; 
	
	@ApiModelProperty(value = "警告级别")
    private String warningLevel;
	
    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;
    
    @ApiModelProperty(value = "规则说明")
    private String description;
    
    /**
     * Uses the same state codes as ExtremeDoseRuleItem: "0" disabled, "1" enabled and "2" deleted.
     */
    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "最小频次名称")
    private String minFrequencyName; 
    @ApiModelProperty(value = "最大频次名称")
    private String maxFrequencyName; 
	
    @ApiModelProperty(value = "最小频次编码")
    private String minFrequencyCode; 
    @ApiModelProperty(value = "最大频次编码")
    private String maxFrequencyCode; 

    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;
    
    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

 
}
