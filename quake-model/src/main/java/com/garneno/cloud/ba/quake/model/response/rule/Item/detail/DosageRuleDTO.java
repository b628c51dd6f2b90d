/*
 * Dosage rule payload extending RuleDTO that holds per-dose and per-day limits, age and frequency
 * bounds, a dose type and a min/max dose pair; Lombok generates the accessors, and equality covers
 * only these fields.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class DosageRuleDTO extends  RuleDTO{

    /**
     * The primitive float fields default to 0 when never set, while the boxed Integer and Float
     * fields stay null, so a 0 here cannot be told apart from a missing value.
     */
    @ApiModelProperty(" 每天最大剂量")
    private float dailyMaxDose;
    @ApiModelProperty(" 每天最小剂量")
    private float dailyMinDose;

    @ApiModelProperty("剂量单位（mg）")
    private String doseUnit;
    @ApiModelProperty("单位类型")
    private Integer unitType;

    @ApiModelProperty("每次最大剂量")
    private float eachMaxDose;
    @ApiModelProperty("每次最小剂量")
    private float eachMinDose;

    @ApiModelProperty("每日极限剂量")
    private Integer extremeDailyDose;
    @ApiModelProperty("每次极限剂量")
    private Integer extremeEachDose;
    @ApiModelProperty(" 最小年龄")
    private Integer minAge;
    @ApiModelProperty(" 最大年龄")
    private Integer maxAge;
    @ApiModelProperty(" 最大给药频次")
    private Integer maxFrequency;
    @ApiModelProperty(" 最小给药频次")
    private Integer minFrequency;

    /**
     * The dose type is kept as a string code even though unitType and the frequency bounds are
     * Integers.
     */
    @ApiModelProperty("剂量类型  0 每次剂量  1  每日剂量")
    private String dosagetype;



    @ApiModelProperty("最小剂量")
    private Float mindose ;
    @ApiModelProperty("最大剂量")
    private Float maxdose ;

}
