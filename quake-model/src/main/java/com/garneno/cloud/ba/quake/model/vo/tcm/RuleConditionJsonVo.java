package com.garneno.cloud.ba.quake.model.vo.tcm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

/**
 * 表达式对象
 */
@Data
@ApiModel(value = "规则表达式模型")
public class RuleConditionJsonVo<T> {
    @ApiModelProperty(value = "左侧值：展示名 or 选择字典值")
    @NotBlank(message = "左侧条件为空")
    private String leftCode;
    @ApiModelProperty(value = "左侧值：展示名 or 选择字典名")
    private String leftName;
    @ApiModelProperty("大于 小于 等于 在范围  不在范围")
    private String conditionName;
    @NotBlank(message = "判断符号为空")
    @ApiModelProperty(value = "> < = in  notin")
    private String conditionCode;
    @ApiModelProperty("String  list")
    private String rightValueType;

    /**
     * Rejects a null or empty list; the elements themselves are not validated.
     */
    @NotEmpty(message = "右侧条件为空")
    @ApiModelProperty("配置多值")
    private List<T> rightValues;
    @ApiModelProperty("单位")
    private String rightValueUnit;

    @ApiModelProperty("单位编码")
    String rightValueUnitCode;

    /**
     * Primitive, so missing input reads as false; Lombok names its accessors isAnd() and setAnd().
     * The JSON name stays "and" (as stored and answered); "isAnd" is read as well.
     */
    @ApiModelProperty("条件组合:或 且")
    @JsonAlias("isAnd")
    private boolean isAnd;

}
