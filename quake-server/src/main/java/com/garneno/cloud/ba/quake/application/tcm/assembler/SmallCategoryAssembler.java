/*
 * Translates between the small-category edit request and stored rule records, in both directions.
 * On save, the request becomes one manual rule config, one condition group per rule entry and one
 * condition per rule condition. Each condition carries a JSON form and an expression, both
 * produced by the convertor chosen for its rule type. On read, stored rule rows are grouped by
 * rule type and then by condition group to rebuild the nested detail response, and the stored
 * condition JSON is parsed back into lists.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.beust.jcommander.internal.Lists;
import com.garneno.cloud.ba.quake.application.tcm.convertor.RuleConditionConverter.IRuleConditionConvertor;
import com.garneno.cloud.ba.quake.application.tcm.convertor.RuleConditionConverter.TcmRuleConvertorFactory;
import com.garneno.cloud.ba.quake.domain.tcm.dto.ManagerManualRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.RuleConditionRule;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleCondition;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleConditionGroup;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifySmallCategoryRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmSmallCategoryDetailResponse;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class SmallCategoryAssembler {
  /**
   * A null request id marks an add: the config gets a new id from MyBatis-Plus IdWorker and the
   * DTO is flagged as an add. Otherwise the given id is reused, the DTO is flagged as not an add,
   * and the id is also kept as originId. The request's rule type groups, their rules and their
   * conditions are iterated directly, so none of them may be null.
   */
  public static ManagerManualRuleDto reqToSmallCategoryDto(TcmAddOrModifySmallCategoryRequest request) {
    ManagerManualRuleDto managerManualRuleDto = new ManagerManualRuleDto();
    managerManualRuleDto.setOriginId(request.getId());
    managerManualRuleDto.setSmallCategory(true);
    managerManualRuleDto.setAdd(request.getId() == null);

    TcmManualRuleConfig manualRule = new TcmManualRuleConfig();
    managerManualRuleDto.setTcmManualRuleConfig(manualRule);
    // The config id must be fixed here, before the loops, because every group created below copies
    // it as its ruleConfigId.
    manualRule.setId(request.getId() == null ? IdWorker.getId() : request.getId().longValue());
    manualRule.setCode(request.getSmallCategoryCode());
    manualRule.setName(request.getSmallCategoryName());
    manualRule.setRuleStatus(request.getRuleStatus());
    manualRule.setConfigType(DictEnums.RuleConfigTypeEnum.SMALL_CATEGORY.code);
    manualRule.setRejectReason("");
    //完善更更新人
    RuleAssembler.fillOperator(manualRule, request.getOperatorVo());
    List<TcmRuleConditionGroup> ruleConditionGroups = Lists.newArrayList();
    managerManualRuleDto.setTcmRuleConditionGroups(ruleConditionGroups);
    List<TcmRuleCondition> ruleConditions = Lists.newArrayList();
    managerManualRuleDto.setTcmRuleConditions(ruleConditions);
    //遍历各规则类型分组
    for (TcmAddOrModifySmallCategoryRequest.SmallCategoryRuleTypeGroup smallCategoryRuleTypeGroup : request.getSmallCategoryRuleTypeGroups()) {
      //得到规则类型信息
      DictEnums.RuleTypeEnum ruleTypeEnum = DictEnums.RuleTypeEnum.getByRuleTypeFlag(smallCategoryRuleTypeGroup.getRuleTypeFlag());

      // The flag must resolve to a rule type, since ruleTypeEnum.code is read for every group and
      // condition below.
      for (TcmAddOrModifySmallCategoryRequest.SmallCategoryRules smallCategoryRule : smallCategoryRuleTypeGroup.getSmallCategoryRules()) {
        TcmRuleConditionGroup tcmRuleConditionGroup = new TcmRuleConditionGroup();
        ruleConditionGroups.add(tcmRuleConditionGroup);
        // Groups always get freshly generated ids, even when an existing category is modified.
        // Each condition points to its group through this id.
        tcmRuleConditionGroup.setId(IdWorker.getId());
        tcmRuleConditionGroup.setRuleConfigId(manualRule.getId());
        tcmRuleConditionGroup.setGroupName(RuleAssembler.genGroupName(ruleTypeEnum.code, DictEnums.RuleConfigTypeEnum.SMALL_CATEGORY));
        tcmRuleConditionGroup.setRuleConfigType(1);
        tcmRuleConditionGroup.setConditionOperator("and");

        for (TcmAddOrModifySmallCategoryRequest.RuleCondition ruleCondition : smallCategoryRule.getRuleConditions()) {
          TcmRuleCondition tcmRuleCondition = new TcmRuleCondition();
          ruleConditions.add(tcmRuleCondition);
          tcmRuleCondition.setGroupRuleConditionId(tcmRuleConditionGroup.getId());
          tcmRuleCondition.setZfRule(1);
          tcmRuleCondition.setRuleType(ruleTypeEnum.code);
          // The same request condition is mapped to a condition DTO twice: once here for the JSON
          // value and once for the expression. Only the expression path attaches the manual rule
          // config.
          tcmRuleCondition.setConditionJsonValue(convertCondition(ruleCondition, ruleTypeEnum));
          tcmRuleCondition.setRuleExpression(convertToRuleExpression(ruleCondition, ruleTypeEnum, manualRule));
          tcmRuleCondition.setUseExpression(1);
          tcmRuleCondition.setWarnLevel(ruleCondition.getWarnLevel());
          tcmRuleCondition.setWarnMsg(ruleCondition.getWarnMsg());
          tcmRuleCondition.setDefaultWarnMsg("");
          // A null or non-numeric rule source makes this line throw, which aborts the whole
          // conversion.
          tcmRuleCondition.setRuleFrom(Integer.valueOf(ruleCondition.getRuleFrom()));
        }
      }
    }
    return managerManualRuleDto;
  }

  /**
   * Builds the stored expression through the rule-type convertor. The convertor receives the
   * manual rule config together with the condition fields.
   */
  private static String convertToRuleExpression(TcmAddOrModifySmallCategoryRequest.RuleCondition ruleCondition, DictEnums.RuleTypeEnum ruleTypeEnum, TcmManualRuleConfig manualRule) {
    RuleConditionRule t = MapStructFactory.ruleMangerConvertor().smallCateogryrulesToRuleCondition(ruleCondition);
    t.setManualRule(manualRule);
    IRuleConditionConvertor conditionConvertor = getConvertor(ruleTypeEnum);
    return conditionConvertor.convertToRuleExpression(t);
  }

  private static String convertCondition(TcmAddOrModifySmallCategoryRequest.RuleCondition ruleCondition, DictEnums.RuleTypeEnum ruleTypeEnum) {
    RuleConditionRule t = MapStructFactory.ruleMangerConvertor().smallCateogryrulesToRuleCondition(ruleCondition);
    IRuleConditionConvertor conditionConvertor = getConvertor(ruleTypeEnum);
    return conditionConvertor.convertToJson(t);
  }

  /**
   * Convertors are looked up by the rule type's code, so both conversions for one condition go
   * through the same convertor.
   */
  private static IRuleConditionConvertor getConvertor(DictEnums.RuleTypeEnum ruleTypeEnum) {
    return TcmRuleConvertorFactory.getRuleConditionConvertor(ruleTypeEnum.code);
  }

  /**
   * Each row is one stored condition. Rows are grouped by rule type and then by condition group
   * id, and both keys must be non-null for groupingBy. An empty list gives a response with an
   * empty group list and none of the header fields set.
   */
  public static TcmSmallCategoryDetailResponse categoryDBDataToCategoryDetailResponse(List<MangerRuleListDto> mangerRuleListDto) {
    TcmSmallCategoryDetailResponse response = new TcmSmallCategoryDetailResponse();
    Map<Integer, List<MangerRuleListDto>> ruleTypeMap = mangerRuleListDto.stream().collect(Collectors.groupingBy(MangerRuleListDto::getRuleType));
    List<TcmSmallCategoryDetailResponse.SmallCategoryRuleTypeGroup> ruleTypeGroups = Lists.newArrayList();
    response.setSmallCategoryRuleTypeGroups(ruleTypeGroups);

    ruleTypeMap.forEach((ruleType, mangerRuleListDtos) -> {
      // Header fields come from the first row of each rule-type group. Every group therefore
      // overwrites them, and the group visited last in HashMap iteration order decides the final
      // values.
      MangerRuleListDto tmpV = mangerRuleListDtos.get(0);
      response.setSmallCategoryCode(tmpV.getCode());
      response.setSmallCategoryName(tmpV.getName());
      response.setRuleStatus(tmpV.getRuleStatus());
      response.setIsNarcosis(tmpV.getIsNarcosis());
      response.setVirulenceCode(tmpV.getVirulenceCode());
      response.setId(String.valueOf(tmpV.getId()));
      response.setRuleStatus(tmpV.getRuleStatus());
      TcmSmallCategoryDetailResponse.SmallCategoryRuleTypeGroup smallCategoryRuleTypeGroup = new TcmSmallCategoryDetailResponse.SmallCategoryRuleTypeGroup();
      ruleTypeGroups.add(smallCategoryRuleTypeGroup);
      // The stored type code is mapped back to its enum, and the enum's toString becomes the flag
      // sent back in the response.
      smallCategoryRuleTypeGroup.setRuleTypeFlag(DictEnums.RuleTypeEnum.getByCode(ruleType).toString());

      List<TcmSmallCategoryDetailResponse.SmallCategoryRules> smallCategoryRules = Lists.newArrayList();
      smallCategoryRuleTypeGroup.setSmallCategoryRules(smallCategoryRules);
      Map<Long, List<MangerRuleListDto>> groupRuleConditionMap = mangerRuleListDtos.stream().collect(Collectors.groupingBy(MangerRuleListDto::getGroupRuleConditionId));
      groupRuleConditionMap.forEach((groupRuleConditionId, groupRuleConditions) -> {
        TcmSmallCategoryDetailResponse.SmallCategoryRules scr = new TcmSmallCategoryDetailResponse.SmallCategoryRules();
        List<TcmSmallCategoryDetailResponse.RuleCondition> ruleConditions = Lists.newArrayList();
        for (MangerRuleListDto gc : groupRuleConditions) {
          TcmSmallCategoryDetailResponse.RuleCondition rc = new TcmSmallCategoryDetailResponse.RuleCondition();
          // The stored JSON text is parsed with fastjson into a list of condition values, giving
          // one rule condition per row.
          rc.setRuleConditionJsonVos(JSON.parseArray(gc.getConditionJsonValue(),RuleConditionJsonVo.class));
          rc.setRuleFrom(gc.getRuleFrom());
          rc.setWarnLevel(gc.getWarnLevel());
          rc.setWarnMsg(gc.getWarnMsg());
          ruleConditions.add(rc);
        }
        scr.setRuleConditions(ruleConditions);
        smallCategoryRules.add(scr);
      });

    });

    return response;
  }
}
