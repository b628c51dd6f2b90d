/*
 * Lombok bean carrying TNA coefficient values for a rule request, with every setting held as a
 * string.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import lombok.Data;

@Data
public class TnaCoefficientVO {

    private String sugar;

    private String sugarCalories;

    private String fat;

    private String fatCalories;

    private String aminoAcid;

    private String aminoAcidCalories;

    /** 蛋白质/非蛋白质热氮比 */
    private String proteinToNitrogenRatio;


    /**
     * Kept as raw strings, so callers must parse before comparing.
     */
    private String thermalNitrogenRatioMin;

    private String thermalNitrogenRatioMax;

    private String thermalNitrogenRatioBasic;


    private String sugarRatioMin;

    private String sugarRatioMax;

    private String sugarRatioBasic;

    /** 总葡萄糖含量 */
    private String totalGlucoseConSymbol;
    /**
     * Symbol and ratio are separate fields and may be set independently.
     */
    private String totalGlucoseConRatio;

    /** 总氨基酸含量 */
    private String totalAminoAcidConSymbol;
    private String totalAminoAcidConRatio;

    /** 总脂肪含量 */
    private String totalFatConSymbol;
    private String totalFatConRatio;

    /** 一价阳离子含量 */
    private String monovalentCationSymbol;
    private String monovalentCationRatio;

    /** 二价阳离子含量 */
    private String divalentCationSymbol;
    private String divalentCationRatio;
}
