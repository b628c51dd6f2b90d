/*
 * Carries the unit and dose fields of one drug for a dosage calculation. Lombok @Data supplies the
 * accessors, and each fastjson @JSONField maps a field to a capitalised JSON key, such as minUnit
 * to MinUnit.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import com.alibaba.fastjson.annotation.JSONField;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 药品基本信息（剂量计算用）
 */
@Data
public class PlatDrugBaseInfoForDosageDTO extends ToString {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    @JSONField(name="ID")
    private Integer id;

    @ApiModelProperty(value = "最小单位")
    @JSONField(name="MinUnit")
    private String minUnit;

    @ApiModelProperty(value = "剂量单位")
    @JSONField(name="DoseUnit")
    private String doseUnit;

    @ApiModelProperty(value = "包装单位")
    @JSONField(name="PackUnit")
    private String packUnit;

    /**
     * Quantities are kept as text, so any code that does arithmetic with packNum or baseDose has
     * to parse them first and cope with null or non-numeric values.
     */
    @ApiModelProperty(value = "包装数量")
    @JSONField(name="PackNum")
    private String packNum;

    @ApiModelProperty(value = "基本计量")
    @JSONField(name="BaseDose")
    private String baseDose;

    @ApiModelProperty(value = "药品本位码")
    @JSONField(name="DrugStandardCode")
    private String drugStandardCode;

}
