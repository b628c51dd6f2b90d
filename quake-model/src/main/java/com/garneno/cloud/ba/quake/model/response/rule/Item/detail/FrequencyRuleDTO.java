/*
 * Frequency rule payload extending RuleDTO that gives the minimum and maximum frequency each as a
 * raw value, a display name and a code, all stored as strings.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class FrequencyRuleDTO extends RuleDTO {

    /**
     * Stored as a string, unlike DosageRuleDTO's Integer frequency bounds, so any numeric
     * comparison must parse it first.
     */
    @ApiModelProperty("最小频次")
    private String minFrequency;
    @ApiModelProperty("最大频次")
    private String maxFrequency;

    @ApiModelProperty("最小频次名称")
    private String minFrequencyName;
    @ApiModelProperty("最大频次名称")
    private String maxFrequencyName;

    @ApiModelProperty("最小频次编码")
    private String minFrequencyCode;
    @ApiModelProperty("最大频次编码")
    private String maxFrequencyCode;

}
