/*
 * Holds the option ids a caller selects when saving drug rule settings, grouped by review
 * dimension: drugs, Chinese patent and Western drugs, Chinese herbal drugs, joint prescription
 * review and its range, and management-rule review parameters.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.annotations.ApiOperation;

import lombok.Data;

import java.util.List;

@Data
@ApiOperation("规则设置入参实体")
public class DrugRuleDetailSetVO extends ToString {

    /**
     * 药品维度选择项id集合
     */
    @ApiModelProperty(value = "药品维度选择项id集合")
    private List<Long> drugCheckListSel;
    /**
     * 中成，西药维度选择项id集合
     */
    @ApiModelProperty(value = "中成，西药维度选择项id集合")
    private List<Long> cDrugAndWDrugCheckListSel;
    /**
     * 中药维度选择项id集合
     */
    @ApiModelProperty(value = "中药维度选择项id集合")
    private List<Long> cDrugCheckListSel;

    /**
     * 联合审方选择项id集合
     */
    @ApiModelProperty(value = "联合审方选择项id集合")
    private String unionCheckStatusSel;

    /**
     * 联合审方开关id
     */
    @ApiModelProperty(value = "联合审方开关id")
    private long unionCheckId;


    /**
     * 联合审方选择项id集合
     */
    @ApiModelProperty(value = "联合审方选择项id集合")
    private List<Long> unionCheckListSel;


    /**
     * 联合审方范围选择项id集合
     */
    @ApiModelProperty(value = "联合审方范围选择项id集合")
    private List<Long> unionCheckRangeSel;

    /**
     * 管理规则审查参数选择项id集合
     */
    private List<Long> manageRuleCheckListSel;


}
