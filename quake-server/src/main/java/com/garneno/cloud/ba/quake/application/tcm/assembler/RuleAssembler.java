/*
 * Converts tcm rule requests into the DTOs that persist or query rules, and parses stored
 * condition JSON back into taboo view objects. A big-category request becomes one
 * TcmManualRuleConfig, one condition group that points at it and one condition that points at the
 * group, linked through ids. The condition's JSON and its expression both come from the same taboo
 * list. A system-rule request instead yields a TcmSystemRuleConfig plus one condition filled from
 * a per-rule-code template. All members are static and keep no state.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.beust.jcommander.internal.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.domain.tcm.dto.ManagerManualRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleQueryDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleCondition;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleConditionGroup;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSystemRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.enums.ExpressionEnum;
import com.garneno.cloud.ba.quake.domain.tcm.enums.TcmSystemRuleTypeEnum;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifyCategoryRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifySystemRuleRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmCategoryListRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmSmallCategoryListRequest;
import com.garneno.cloud.ba.quake.model.vo.tcm.OperatorVo;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;
import com.garneno.cloud.ba.quake.model.vo.tcm.TaboosVo;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class RuleAssembler {

    /**
     * Maps a create-or-update big-category request to one config, one group and one condition. A
     * null request id means a new rule with a generated id; otherwise the existing id is reused.
     * The taboo list must be non-empty and the operator non-null.
     */
    public static ManagerManualRuleDto categoryToManagerManualRuleDto(TcmAddOrModifyCategoryRequest requst) {
        TcmManualRuleConfig manualRule = new TcmManualRuleConfig();
        manualRule.setId(requst.getId() == null ? IdWorker.getId() : requst.getId());
        manualRule.setCode(requst.getCategoryCode());
        manualRule.setName(requst.getCategoryName());
        manualRule.setRuleStatus(requst.getRuleStatus());
        manualRule.setConfigType(DictEnums.RuleConfigTypeEnum.BIG_CATEGORY.code);
        manualRule.setRejectReason("");
        //转换操作人信息
        fillOperator(manualRule, requst.getOperatorVo());

        TcmRuleConditionGroup tcmRuleConditionGroup = new TcmRuleConditionGroup();
        // A new group id is generated on every call, even when updating an existing rule, and the
        // condition below links to the group through it.
        tcmRuleConditionGroup.setId(IdWorker.getId());
        tcmRuleConditionGroup.setRuleConfigId(manualRule.getId());
        tcmRuleConditionGroup.setGroupName(genGroupName(requst.getRuleType(), DictEnums.RuleConfigTypeEnum.BIG_CATEGORY));
        tcmRuleConditionGroup.setRuleConfigType(1);
        tcmRuleConditionGroup.setConditionOperator(StrUtil.EMPTY);
        List<TcmRuleConditionGroup> ruleConditionGroups = Lists.newArrayList(tcmRuleConditionGroup);

        TcmRuleCondition tcmRuleCondition = new TcmRuleCondition();
        tcmRuleCondition.setGroupRuleConditionId(tcmRuleConditionGroup.getId());
        tcmRuleCondition.setZfRule(0);
        tcmRuleCondition.setRuleType(requst.getRuleType());
        // convertCondition runs before convertExpression and throws a BusinessException on a null
        // or empty taboo list, so the expression builder never receives one.
        tcmRuleCondition.setConditionJsonValue(convertCondition(requst.getTaboos()));
        tcmRuleCondition.setRuleExpression(convertExpression(requst.getTaboos()));
        tcmRuleCondition.setUseExpression(0);
        tcmRuleCondition.setWarnLevel(requst.getWarnLevel());
        tcmRuleCondition.setWarnMsg(requst.getWarnMsg());
        tcmRuleCondition.setDefaultWarnMsg(StrUtil.EMPTY);
        tcmRuleCondition.setRuleFrom(requst.getRuleFrom());
        List<TcmRuleCondition> ruleConditions = Lists.newArrayList(tcmRuleCondition);

        ManagerManualRuleDto managerManualRuleDto = new ManagerManualRuleDto();
        managerManualRuleDto.setTcmManualRuleConfig(manualRule);
        managerManualRuleDto.setTcmRuleConditionGroups(ruleConditionGroups);
        managerManualRuleDto.setTcmRuleConditions(ruleConditions);
        // For a new rule, add is true and originId is null; for an update, add is false and
        // originId equals the config id.
        managerManualRuleDto.setAdd(requst.getId() == null);
        managerManualRuleDto.setOriginId(requst.getId());
        return managerManualRuleDto;
    }


    /**
     * Appends the collected category codes through List.toString. For codes A and B the result is
     * the JING_JI_ZHONG_YAO variable name followed by " notin ([A, B])", so the square brackets
     * end up inside the parentheses.
     */
    private static String convertExpression(List<TaboosVo> taboos) {
        StringBuffer sb = new StringBuffer();
        List<String> collect = taboos.stream().map(TaboosVo::getCategoryCode).collect(Collectors.toList());
        sb.append(ExpressionEnum.JING_JI_ZHONG_YAO.varName).append(" notin ").append("(").append(collect).append(")");
        return sb.toString();
    }

    /**
     * Serializes the taboo list into condition JSON with a fixed left name, the "in" condition and
     * right value type "list", the form genTabooVos reads back.
     */
    private static String convertCondition(List<TaboosVo> taboos) {
        if(CollectionUtil.isEmpty(taboos)) {
            throw new BusinessException("禁忌中药为空");
        }
        RuleConditionJsonVo<TaboosVo> ruleConditionJsonVo = new RuleConditionJsonVo<>();
        ruleConditionJsonVo.setLeftName("禁忌中药");
        ruleConditionJsonVo.setConditionName("in");
        ruleConditionJsonVo.setRightValueType("list");
        ruleConditionJsonVo.setRightValues(taboos);
        return JSON.toJSONString(ruleConditionJsonVo);
    }

    /**
     * Parses condition JSON in the shape convertCondition writes and returns its taboo entries in
     * stored order. Only a right value type of exactly "list" yields entries; any other type gives
     * an empty list. The JSON must carry a non-null rightValueType.
     */
    public static List<TaboosVo> genTabooVos(String conditionJsonValue) {
        List<TaboosVo> list = Lists.newArrayList();
        RuleConditionJsonVo<TaboosVo> conditionJsonVo = JSON.parseObject(conditionJsonValue, new TypeReference<RuleConditionJsonVo<TaboosVo>>() {
        });
        if (conditionJsonVo.getRightValueType().equals("list")) {
            List<TaboosVo> rightValues = conditionJsonVo.getRightValues();
            for (TaboosVo bean : rightValues) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Joins the config type's desc and the desc of the rule type looked up by code with a hyphen,
     * so descs "X" and "Y" give "X-Y".
     */
    public static String genGroupName(Integer ruleType, DictEnums.RuleConfigTypeEnum configType) {
        String groupName = String.format("%s-%s", configType.desc, DictEnums.RuleTypeEnum.getByCode(ruleType).desc);
        return groupName;
    }

    /**
     * Copies the creator and updater names and ids from the operator onto the config; the operator
     * must not be null.
     */
    public static void fillOperator(TcmManualRuleConfig manualRule, OperatorVo operatorVo) {
        manualRule.setCreateBy(operatorVo.getCreateBy());
        manualRule.setCreateById(operatorVo.getCreateById());
        manualRule.setUpdateBy(operatorVo.getUpdateBy());
        manualRule.setUpdateById(operatorVo.getUpdateById());
    }

    /**
     * Builds the big-category list query. Properties with matching types are copied, the paging
     * fields and status are converted to Integer, and the config type is always BIG_CATEGORY
     * whatever the request holds.
     */
    public static MangerRuleQueryDto tcmCategoryListRequestToMangerRuleQueryDto(TcmCategoryListRequest requst) {
        MangerRuleQueryDto mangerRuleQueryDto = new MangerRuleQueryDto();
        BeanUtils.copyProperties(requst, mangerRuleQueryDto);
        // copyProperties skips properties whose types differ (Long paging, String status).
        mangerRuleQueryDto.setCurrent(Convert.toInt(requst.getCurrent()));
        // Convert.toInt returns null for a null or unconvertible value, so a missing size or
        // status becomes null rather than an error.
        mangerRuleQueryDto.setSize(Convert.toInt(requst.getSize()));
        mangerRuleQueryDto.setRuleStatus(Convert.toInt(requst.getRuleStatus()));
        mangerRuleQueryDto.setRuleConfigType(DictEnums.RuleConfigTypeEnum.BIG_CATEGORY.code);
        return mangerRuleQueryDto;
    }

    /**
     * Small-category list query: fields are set one by one, with the small-category name and code
     * placed in the generic category fields and the config type fixed to SMALL_CATEGORY.
     */
    public static MangerRuleQueryDto tcmSmallCategoryListRequestToMangerRuleQueryDto(TcmSmallCategoryListRequest requst) {
        MangerRuleQueryDto mangerRuleQueryDto = new MangerRuleQueryDto();
        mangerRuleQueryDto.setRuleStatus(requst.getRuleStatus());
        mangerRuleQueryDto.setUpdateBy(requst.getUpdateBy());
        mangerRuleQueryDto.setCategoryName(requst.getSmallCategoryName());
        mangerRuleQueryDto.setCategoryCode(requst.getSmallCategoryCode());
        mangerRuleQueryDto.setSize(requst.getSize());
        mangerRuleQueryDto.setCurrent(requst.getCurrent());
        mangerRuleQueryDto.setRuleConfigType(DictEnums.RuleConfigTypeEnum.SMALL_CATEGORY.code);
        return mangerRuleQueryDto;
    }


    /**
     * Builds an update-only DTO: add is always false, the origin id is the request id, and only
     * the rule code is set on the system config. A single condition carries the generated
     * expression and default warning, the serialized condition JSON and the request's warning
     * fields.
     */
    public static ManagerManualRuleDto toSystemRule(TcmAddOrModifySystemRuleRequest requst) {
        ManagerManualRuleDto managerManualRuleDto = new ManagerManualRuleDto();
        managerManualRuleDto.setAdd(false);
        managerManualRuleDto.setOriginId(requst.getId());
        TcmSystemRuleConfig systemRuleConfig = new TcmSystemRuleConfig();
        systemRuleConfig.setCode(requst.getRuleCode());
        managerManualRuleDto.setTcmSystemRuleConfig(systemRuleConfig);

        List<TcmRuleCondition> tcmRuleConditions = Lists.newArrayList();
        TcmRuleCondition one = new TcmRuleCondition();
        // The condition JSON must hold at least one right value, because genExpression reads the
        // first one.
        WarnInfo warnInfo = genExpression(requst);
        one.setRuleExpression(warnInfo.getExpression());
        one.setDefaultWarnMsg(warnInfo.getDefaultWarnMsg());
        one.setRuleFrom(requst.getRuleFrom());
        one.setConditionJsonValue(genJSON(requst));
        one.setWarnMsg(requst.getWarnMsg());
        one.setWarnLevel(requst.getWarnLevel());
        tcmRuleConditions.add(one);
        managerManualRuleDto.setTcmRuleConditions(tcmRuleConditions);
        return managerManualRuleDto;
    }

    private static String genJSON(TcmAddOrModifySystemRuleRequest requst) {
        return JSON.toJSONString(requst.getConditionJsonValue());
    }

    /**
     * Looks up the template pair for the rule code and fills each template's placeholder with the
     * first right value only; later right values are ignored. A template with one %s and a first
     * value of 3 gives that template with 3 in its place.
     */
    private static WarnInfo genExpression(TcmAddOrModifySystemRuleRequest requst) {
        TcmSystemRuleTypeEnum byType = TcmSystemRuleTypeEnum.getByType(requst.getRuleCode());
        String expression = String.format(byType.expression, requst.getConditionJsonValue().getRightValues().get(0));
        String warnMsg = String.format(byType.warnMsg, requst.getConditionJsonValue().getRightValues().get(0));
        return new WarnInfo(expression, warnMsg);
    }

    /**
     * Holds the expression and the default warning so genExpression can return both from one
     * lookup.
     */
    private static class WarnInfo {
        private String expression;
        private String defaultWarnMsg;

        public WarnInfo(String expression, String defaultWarnMsg) {
            this.expression = expression;
            this.defaultWarnMsg = defaultWarnMsg;
        }

        public String getExpression() {
            return expression;
        }

        public void setExpression(String expression) {
            this.expression = expression;
        }

        public String getDefaultWarnMsg() {
            return defaultWarnMsg;
        }

        public void setDefaultWarnMsg(String defaultWarnMsg) {
            this.defaultWarnMsg = defaultWarnMsg;
        }
    }

}
