/*
 * Carries the detail of one small-category rule as a three-level tree: the category's code, name,
 * toxicity code, narcotic flag and status, then groups by rule type, each holding rule sets that
 * each list warning conditions. Lombok @Data generates accessors, equality and toString for the
 * outer class and every nested class, and Swagger annotations describe each level in the API docs.
 */
package com.garneno.cloud.ba.quake.model.response.tcm;

import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "小类规则详情结果")
public class TcmSmallCategoryDetailResponse {

    @ApiModelProperty(value = "规则id,没有则代表新增")
    private String id;
    @ApiModelProperty(value = "小类编码", required = true)
    private String smallCategoryCode;
    @ApiModelProperty(value = "小类名称")
    private String smallCategoryName;
    @ApiModelProperty(value = "毒性编码")
    private String virulenceCode;
    @ApiModelProperty(value = "是否麻醉药品")
    private Integer isNarcosis;
    /**
     * Reaching a single condition takes three list traversals: group, then rule set, then
     * condition.
     */
    @ApiModelProperty(value = "小类规则集合,比如极量是一个规则，占一个元素")
    public List<SmallCategoryRuleTypeGroup> smallCategoryRuleTypeGroups;
    @ApiModelProperty(value = "规则状态,不通按钮对状态：保存=暂存 ,提交审核=待审核 ", required = true)
    @NotBlank(message = "规则状态不能为空")
    private Integer ruleStatus;

    @ApiModel("小类规则集合,比如极量是一个规则，占一个元素")
    @Data
    public static class SmallCategoryRuleTypeGroup {
        /**
         * Hidden from the generated API docs even though it is marked required.
         */
        @ApiModelProperty(value = "规则类型", required = true, hidden = true)
        @NotBlank(message = "规则类型不能为空：极量=maxDose")
        private String ruleTypeFlag;
        @ApiModelProperty(value = "规则类型下得多个规则条件")
        public List<SmallCategoryRules> smallCategoryRules;

    }

    @ApiModel("规则类型不能为空：极量=maxDose")
    @Data
    public static class SmallCategoryRules {
        private List<RuleCondition> ruleConditions;
    }

    @ApiModel("规则条件，例如极量下的一个规则条件")
    @Data
    public static class RuleCondition {
        @NotBlank(message = "警告级别不能为空")
        @ApiModelProperty(value = "警告级别", required = true)
        private String warnLevel;

        @ApiModelProperty(value = "警告信息")
        private String warnMsg;

        /**
         * A numeric code, unlike warnLevel, which is a string.
         */
        @ApiModelProperty(value = "规则来源", required = true)
        private Integer ruleFrom;

        @ApiModelProperty(value = "规则条件模型")
        private List<RuleConditionJsonVo> ruleConditionJsonVos;

    }
}
