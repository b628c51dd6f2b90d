/*
 * Data holder for one prescription-review rule hit: the drug, which rule dimension fired, the
 * review action and its message, and earlier prescription numbers for interaction and
 * duplicate-use findings. Lombok generates accessors, toString, and equals/hashCode over every
 * field.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@EqualsAndHashCode
public class RuleResultResponse {
    @ApiModelProperty(value = "药品名称")
    private String productName;

    @ApiModelProperty(value = "平台药品编码")
    private String productCode;

    @ApiModelProperty(value = "规则类型:规则维度（通用药品规则、自定义药品规则、科室药品规则、管理规则）")
    private String ruleType;

    @ApiModelProperty(value = "规则名称:适应症、禁忌症、剂量范围、极量等")
    private String ruleMsg;

    @ApiModelProperty(value = "审方结果说明")
    private String actionCode;

    @ApiModelProperty(value = "审方结果编码")
    private String actionMsg;

    @ApiModelProperty(value = "触犯规则提示信息")
    private String ruleMsgText;

    @ApiModelProperty(value = "规格信息")
    private String drugSpecifications;

    /**
     * Left null unless set, since neither constructor fills it.
     */
    @ApiModelProperty(value = "历史处方(相互作用)")
    private List<String> hisDDiPresptsNos;

    @ApiModelProperty(value = "历史处方(重复用药)")
    private List<String> hisDupPresptsNos;

    /**
     * Primitive, so it reads 0 when never set, whereas ruleTypeCode stays null.
     */
    private int resultType;

    private Integer ruleTypeCode;
    /**
     * 时间范围
     */
    private String scopeOfTime;



    /**
     * Fills only the two action fields, taking them in the order actionCode then actionMsg; every
     * other field keeps its default of null or 0.
     */
    public RuleResultResponse(String actionCode, String actionMsg) {
        this.actionCode = actionCode;
        this.actionMsg = actionMsg;
    }
}
