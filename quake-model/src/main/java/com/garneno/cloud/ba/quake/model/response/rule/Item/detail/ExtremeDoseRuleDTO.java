/*
 * Extreme-dose rule payload extending RuleDTO: dose type, unit, unit type and a maximum dose,
 * where unit type is a string and the maximum is a nullable Float, unlike DosageRuleDTO.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 极限剂量
 */
@Data
@EqualsAndHashCode(callSuper=false)
public class ExtremeDoseRuleDTO extends RuleDTO {
    @ApiModelProperty("剂量类型  0 每次剂量  1  每日剂量")
    private String dosageType;
    @ApiModelProperty("剂量单位（mg）")
    private String doseUnit;
    @ApiModelProperty("单位类型")
    private String unitType;
    @ApiModelProperty(" 每天最大剂量")
    private Float  maxDose;
}
