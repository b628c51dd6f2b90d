/*
 * Holds the outcome of one prescription-check rule for a drug, with Lombok @Data generating
 * accessors for every field. initUnionCheckPrespNosMsg must run after ruleMsgText and the history
 * lists are set. It fills the "@" placeholder in the text with those prescription numbers and
 * keeps the unfilled text in unionCheckPrespNosMsg.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

import org.springframework.util.CollectionUtils;

@Data
public class RuleResultResponse {

    @ApiModelProperty("药品名称")
    private String productName;

    @ApiModelProperty("平台药品编码")
    private String productCode;

    @ApiModelProperty("规则类型:规则维度（通用药品规则、自定义药品规则、科室药品规则、管理规则）")
    private String ruleType;

    @ApiModelProperty("规则类型:规则维度（通用药品规则、自定义药品规则、科室药品规则、管理规则）")
    private String ruleTypeText;

    @ApiModelProperty("规则名称:适应症、禁忌症、剂量范围、极量等")
    private String ruleMsg;

    @ApiModelProperty("审方结果说明")
    private String actionCode;

    @ApiModelProperty("审方结果编码")
    private String actionMsg;

    @ApiModelProperty("触犯规则提示信息")
    private String ruleMsgText;

    @ApiModelProperty("规格信息")
    private String drugSpecifications;

    @ApiModelProperty("历史处方(相互作用)")
    private List<String> hisDDiPresptsNos;

    @ApiModelProperty("历史处方(重复用药)")
    private List<String> hisDupPresptsNos;

    private int resultType;

    private Integer ruleTypeCode;

    private String scopeOfTime;

    private String unionCheckPrespNosMsg;

    public RuleResultResponse() {
    }

    /**
     * Sets only the action fields, so the lists stay null, resultType is 0 and the other fields
     * stay null until set.
     */
    public RuleResultResponse(String actionCode, String actionMsg) {
        this.actionCode = actionCode;
        this.actionMsg = actionMsg;
    }

    /**
     * Keeps the original message and replaces the "@" placeholder in it with the related
     * historical prescription numbers (interaction first, then duplicate medication).
     */
    public void initUnionCheckPrespNosMsg() {
        // Interaction numbers take priority, and duplicate-medication numbers are used only when
        // that list is null or empty. If both are empty, hisPresNos stays null and nothing
        // changes.
        List<String> hisPresNos = null;
        if (!CollectionUtils.isEmpty(hisDDiPresptsNos)) {
            hisPresNos = hisDDiPresptsNos;
        } else if (!CollectionUtils.isEmpty(hisDupPresptsNos)) {
            hisPresNos = hisDupPresptsNos;
        }

        // ruleMsgText must be non-null here, or the contains call throws NullPointerException.
        if (getRuleMsgText().contains("@") && !CollectionUtils.isEmpty(hisPresNos)) {
            String msg = getRuleMsgText();
            // Saved before the replacement so that unionCheckPrespNosMsg still holds the text with
            // its placeholder.
            this.setUnionCheckPrespNosMsg(msg);
            // Every "@" is replaced. For example, "conflicts with @" and the list ["P1","P2"]
            // become "conflicts with P1,P2".
            String repMsg = msg.replaceAll("@", String.join(",", hisPresNos));
            this.setRuleMsgText(repMsg);
        }

    }

}
