/*
 * Pairs each group of drug-review rule options with the choices made from it. Every
 * RuleCheckConfigDicVO option list has a matching field ending in Sel that holds the selected
 * entries as Long ids. The one exception is the single compatibility-scheme option, whose
 * selection is kept as a String.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates the getters and setters here. No field is initialised, so an unset option list
 * or selection reads as null.
 */
@Data
public class DrugRuleCheckDetailVO {

    /**
     * 单药规则
     */
    private List<RuleCheckConfigDicVO> drugCheckList;

    /**
     * 中西药规则
     */
    private List<RuleCheckConfigDicVO> cDrugAndWDrugCheckList;

    /**
     * 中药规则
     */
    private List<RuleCheckConfigDicVO> cDrugCheckList;

    /**
     * 配伍规则【配伍审方方案】
     */
    private RuleCheckConfigDicVO unionCheckStatus;

    /**
     * 配伍审方相关方案【多选框】
     */
    private List<RuleCheckConfigDicVO> unionCheckList;

    /**
     * 配伍审方作用范围【多选框】
     */
    private List<RuleCheckConfigDicVO> unionCheckRange;

    /**
     * 单药规则 选中方案
     */
    private List<Long> drugCheckListSel;

    /**
     * 中西药规则 选中方案
     */
    private List<Long> cDrugAndWDrugCheckListSel;

    /**
     * 中药规则 选中方案
     */
    private List<Long> cDrugCheckListSel;

    /**
     * 配伍规则【配伍审方方案】 选中方案
     */
    private String unionCheckStatusSel;

    /**
     * 配伍审方相关方案【多选框】  选中方案
     */
    private List<Long> unionCheckListSel;

    /**
     * 配伍审方作用范围【多选框】 选中方案
     */
    private List<Long> unionCheckRangeSel;
}
