/*
 * Holds the result of a prescription check as three warning lists: per-drug warnings for big and
 * small categories, plus warnings about the prescription as a whole. Each drug entry carries its
 * own WarnInfo list, so one warning shape serves both levels.
 */
package com.garneno.cloud.ba.quake.model.response.tcm.check;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
@ApiModel("处方审方结果")
public class TcmCheckPrescriptionResponse {
    /**
     * All three lists start empty, not null, so callers can add to or iterate them without null
     * checks.
     */
    @ApiModelProperty("大类审方结果")
    private List<TcmSkuWarn> bigCategoryResult = new ArrayList<>();
    @ApiModelProperty("小类审方结果")
    private List<TcmSkuWarn> smallCategoryResult = new ArrayList<>();
    @ApiModelProperty("处方审方结果")
    private List<WarnInfo> prescriptionResult = new ArrayList<>();

    @Data
    public static class WarnInfo {
        @ApiModelProperty("规则类型")
        private Integer ruleType;
        @ApiModelProperty("提示消息")
        private String warnMsg;
        @ApiModelProperty("提示级别")
        private String warnLevel;
        @ApiModelProperty("错误提示")
        private String errorMsg;
        @ApiModelProperty("系统提示")
        private String systemMsg;
        @ApiModelProperty("规则来源")
        private String ruleFrom;
    }

    @Data
    public static class TcmSkuWarn {
        @ApiModelProperty("药品名称")
        private String skuName;
        @ApiModelProperty("药品编码")
        private String skuCode;
        /**
         * Dose is a nullable Float, with its unit held apart in skuWeightUnit.
         */
        @ApiModelProperty("药品剂量")
        private Float skuWeight;
        @ApiModelProperty("药品剂量单位")
        private String skuWeightUnit;
        /**
         * Unlike the outer lists, this has no initializer and stays null until set.
         */
        @ApiModelProperty("提示信息")
        private List<WarnInfo> warnInfos;
    }

}
