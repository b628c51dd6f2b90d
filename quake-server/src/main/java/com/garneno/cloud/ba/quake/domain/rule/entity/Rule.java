/*
 * Serves as the base rule entity mapped by MyBatis-Plus, with an auto-increment id and a persisted
 * condition-expression string. The other fields marked exist = false are not columns and are
 * filled at runtime. It implements ColumnsSupervise with null-returning getters and no-op setters,
 * so a subclass overrides only what it needs, as RouteRule does for description and warning level.
 * convertCeFromString must run before conditionExpression is read, because only it parses the
 * stored JSON into that object.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.service.ColumnsSupervise;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 规则执行 实体类
 *
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class Rule extends ToString implements ColumnsSupervise {


    /**
     * IdType.AUTO leaves id generation to the database's auto-increment column.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;


    @ApiModelProperty(value = "规则细分类别")
    @TableField(exist = false)
    private String type;

    @ApiModelProperty(value = "机构id")
    @TableField(exist = false)
    private String organCode;

    @ApiModelProperty(value = "科室id")
    @TableField(exist = false)
    private String departmentCode;

    @ApiModelProperty(value = "规则总类别")
    @TableField(exist = false)
    private String ruleType;

    @ApiModelProperty(value = "规则细则类别")
    @TableField(exist = false)
    private String ruleFromType;

    @ApiModelProperty("条件表达式存贮串")
    private String conditionExpressionString;

    @TableField(exist = false)
    @ApiModelProperty(value = "前置条件表达式")
    private ConditionExpression conditionExpression;
    @TableField(exist = false)
    @ApiModelProperty(value = "规则力度")
    private Integer order;

    @Override
    public String gtDoseUnit(){
        // Dose getters return null here, so any subclass that does not override them reports null.
        return null;
    };

    @Override
    public void stDoseUnit(String doseUnit){
    };

    @Override
    public Float gtMaxDose(){
        return null;
    };

    @Override
    public Float gtEtMaxDose(){
        return null;
    };
    @Override
    public Float gtMinDose(){
        return null;
    };

    /**
     * These setters discard their argument, so values set on a rule without an override are lost.
     */
    @Override
    public void stMaxDose(float parseFloat) {

    }

    @Override
    public void stEtMaxDose(float parseFloat) {

    }

    @Override
    public void stMinDose(float parseFloat) {

    }

    @Override
    public void stDescription(String description) {

    }

    @Override
    public String gtDescription() {
        return null;
    }
    @Override
    public String gtWarningLevel() {
        return null;
    };

    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp){
        // Returns null rather than an empty list, so a caller of a subclass without its own
        // executor receives null.
        return null;
    };

    public void convertCeFromString(){
        // A null or empty string leaves conditionExpression as it was.
        if(!StringUtils.isEmpty(conditionExpressionString)){
            // fastjson maps the JSON fields onto ConditionExpression.
            conditionExpression = JSON.parseObject(conditionExpressionString, ConditionExpression.class);
        }
    }

}
