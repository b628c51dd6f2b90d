/*
 * Response listing system prescription rules, where each TcmSystemRuleInfo carries one rule's
 * type, warning level, source, condition JSON and operator. The NotBlank and NotNull constraints
 * on warnLevel, ruleFrom and operatorVo are enforced only when a caller validates the object, for
 * example with @Valid. A present id marks an update and a null id an insert.
 */
package com.garneno.cloud.ba.quake.model.response.tcm;

import com.garneno.cloud.ba.quake.model.vo.tcm.OperatorVo;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("系统处方规则信息")
public class TcmSystemRuleQueryResponse {

    @ApiModelProperty("处方规则信息")
    private List<TcmSystemRuleInfo> tcmSystemRuleInfos;

    @Data
    public static class TcmSystemRuleInfo {
        @ApiModelProperty("有id 更新 无id 新增")
        private Long id;

        @ApiModelProperty(value = "规则类型", required = true)
        private String ruleCode;

        @ApiModelProperty(value = "警告级别", required = true)
        @NotBlank(message = "警告级别不能为空")
        private String warnLevel;

        /**
         * The String fields warnLevelStr and ruleFromStr have no annotations, so they are neither
         * documented nor validated.
         */
        private String warnLevelStr;

        @ApiModelProperty("警告信息")
        private String warnMsg;

        @ApiModelProperty(value = "规则来源", required = true)
        @NotNull(message = "规则来源不能为空")
        private Integer ruleFrom;

        private String ruleFromStr;

        @ApiModelProperty("规则条件json")
        private RuleConditionJsonVo conditionJsonValue;

        @ApiModelProperty(value = "操作人信息", required = true)
        @NotNull(message = "操作人信息不能为空")
        private OperatorVo operatorVo;
    }

}
