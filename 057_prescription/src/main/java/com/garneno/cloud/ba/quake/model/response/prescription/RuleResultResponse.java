/*
 * Response data holding one prescription-review rule result for a drug: the rule dimension and
 * name, the review action code and message, the violation prompt, specification text and related
 * historical prescription numbers. Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 审方规则结果
 */
@Data
public class RuleResultResponse {

    /**
     * 药品名称
     */
    @ApiModelProperty("药品名称")
    private String productName;
    /**
     * 平台药品编码
     */
    @ApiModelProperty("平台药品编码")
    private String productCode;
    /**
     * 规则类型:规则维度（通用药品规则、自定义药品规则、科室药品规则、管理规则）
     */
    @ApiModelProperty("规则类型:规则维度（通用药品规则、自定义药品规则、科室药品规则、管理规则）")
    private String ruleType;

    /**
     * 规则名称:适应症、禁忌症、剂量范围、极量等
     */
    @ApiModelProperty("规则名称:适应症、禁忌症、剂量范围、极量等")
    private String ruleMsg;

    /**
     * 审方结果编码
     */
    @ApiModelProperty("审方结果说明")
    private String actionCode;

    /**
     * 审方结果说明
     */
    @ApiModelProperty("审方结果编码")
    private String actionMsg;

    /**
     * 触犯规则提示信息
     */
    @ApiModelProperty("触犯规则提示信息")
    private String ruleMsgText;

    /**
     * 规格信息
     */
    @ApiModelProperty("规格信息")
    private String drugSpecifications;

    /**
     * 历史处方(相互作用)
     */
    @ApiModelProperty("历史处方(相互作用)")
    private List<String> hisDDiPresptsNos;

    /**
     * 历史处方(重复用药)
     */
    @ApiModelProperty("历史处方(重复用药)")
    private List<String> hisDupPresptsNos;

    /**
     * 结果类型
     */
    private int resultType;

    /**
     * 规则类型编码
     */
    private Integer ruleTypeCode;



    /**
     * Leaves every reference field null and resultType at 0; values are filled in later through
     * the generated setters.
     */
    public RuleResultResponse() {
    }

    /**
     * Sets only the action code and message. Other fields keep their defaults, so ruleTypeCode
     * stays null while resultType is 0.
     */
    public RuleResultResponse(String actionCode, String actionMsg) {
        this.actionCode = actionCode;
        this.actionMsg = actionMsg;
    }
}
