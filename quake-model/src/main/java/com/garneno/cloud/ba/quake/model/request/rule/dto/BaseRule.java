/*
 * Rule data object that holds scope codes, category strings and a strength value. Its condition
 * expression is kept both as a stored JSON string and as a parsed ConditionExpression, and
 * convertCeFromString fills the second from the first.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.springframework.util.ObjectUtils;

@Data
public class BaseRule extends ToString {

    @ApiModelProperty(value = "主键")
    private Long id;

    /**
     * 规则细分类别
     */
    @ApiModelProperty(value = "规则细分类别")
    private String type;

    @ApiModelProperty(value = "机构id")
    private String organCode;

    @ApiModelProperty(value = "科室id")
    private String departmentCode;

    @ApiModelProperty(value = "规则总类别")
    private String ruleType;

    @ApiModelProperty(value = "规则细则类别")
    private String ruleFromType;

    /**
     * 条件表达式存贮串
     */
    @ApiModelProperty(value = "条件表达式存贮串")
    private String conditionExpressionString;

    /**
     * 前置条件表达式
     */
    @ApiModelProperty(value = "前置条件表达式")
    private ConditionExpression conditionExpression;

    @ApiModelProperty(value = "规则力度")
    private Integer order;


    /**
     * Parses conditionExpressionString with fastjson into conditionExpression. A null or empty
     * string leaves the current conditionExpression unchanged, so set the string before calling
     * this.
     */
    public void convertCeFromString() {
        if (!ObjectUtils.isEmpty(conditionExpressionString)) {
            conditionExpression = JSON.parseObject(conditionExpressionString, ConditionExpression.class);
        }
    }
}
