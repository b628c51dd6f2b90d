/*
 * Response bean holding one drug's rule-check result, with the drug, the rule it hit, the verdict
 * and related earlier prescription numbers; Lombok's @Data generates the accessors, equals,
 * hashCode and toString, and the Swagger annotations describe each field in the API schema.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel
@Data
public class IntelligentRuleResultResponse {
    @ApiModelProperty("药品名称")
    private String productName;

    @ApiModelProperty("平台药品编码")
    private String productCode;

    @ApiModelProperty("规则类型:规则维度（通用药品规则、自定义药品规则、科室药品规则、管理规则）")
    private String ruleType;

    @ApiModelProperty("规则类型:规则维度（通用药品规则、自定义药品规则、科室药品规则、管理规则）")
    private String  ruleTypeText;

    @ApiModelProperty("规则名称:适应症、禁忌症、剂量范围、极量等")
    private String ruleMsg;

    @ApiModelProperty("审方结果说明  枚举：FAIL 表示暂无结果 D 表示禁用 R表示 慎用 ，I 表示提示， OK 表示通过 SERVER_ERR 表示服务调用失败")
    private String actionCode;

    @ApiModelProperty("审方结果编码  枚举：暂无结果,禁用,慎用,提示,通过,表示服务调用失败")
    private String actionMsg;

    @ApiModelProperty("触犯规则提示信息")
    private String ruleMsgText;

    @ApiModelProperty("规格信息")
    private String drugSpecifications;

    /**
     * As a primitive int, an unset value reads as 0 rather than null.
     */
    @ApiModelProperty("结果类型")
    private int resultType;

    /**
     * No initializer, so both history lists stay null until assigned; callers should check before
     * iterating.
     */
    @ApiModelProperty("历史处方(相互作用)")
    private List<String> hisDDiPresptsNos;

    @ApiModelProperty("历史处方(重复用药)")
    private List<String> hisDupPresptsNos;
}
