/*
 * Converts rule-management rows, small-category and category entities, and small-category request
 * conditions into response items and rule-condition DTOs. All five methods follow one pattern.
 * Each creates a fresh target and returns it empty when the source is null. Otherwise it copies
 * each field only when the source value is non-null, so a null never overwrites what the new
 * target starts with. The methods share no state and need no particular call order.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.RuleConditionRule;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmCategory;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSmallCategory;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifySmallCategoryRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmCategoryListResponse;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmSmallCategoryListResponse;
import com.garneno.cloud.ba.quake.model.response.tcm.category.TcmListCategoryResponse;
import com.garneno.cloud.ba.quake.model.response.tcm.category.TcmSmallCategoryResponse;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RuleMangerConvertorImpl implements RuleMangerConvertor {
    /**
     * Maps one rule-list row to a big-category rule item, with the row's name and code filling the
     * category name and code fields. A null record yields an item with nothing set rather than
     * null, so a caller collecting results never receives a null element from here.
     */
    @Override
    public TcmCategoryListResponse.TcmRuleItem ruleItemDtoToRuleResponse(MangerRuleListDto record) {
        TcmCategoryListResponse.TcmRuleItem tcmRuleItem = new TcmCategoryListResponse.TcmRuleItem();
        if(record == null){
            return tcmRuleItem;
        }
        if(record.getName() != null){
            tcmRuleItem.setCategoryName(record.getName());
        }
        if(record.getCode() != null){
            tcmRuleItem.setCategoryCode(record.getCode());
        }
        if(record.getId() != null){
            // String.valueOf turns the numeric id into text, so an id of 1024 becomes "1024". The
            // null check matters because String.valueOf on a null object would produce the literal
            // text "null".
            tcmRuleItem.setId(String.valueOf(record.getId()));
        }
        if(record.getRuleType() != null){
            tcmRuleItem.setRuleType(record.getRuleType());
        }
        if(record.getRuleStatus() != null){
            tcmRuleItem.setRuleStatus(record.getRuleStatus());
        }
        if(record.getWarnLevel() != null){
            tcmRuleItem.setWarnLevel(record.getWarnLevel());
        }
        if(record.getWarnMsg() != null){
            tcmRuleItem.setWarnMsg(record.getWarnMsg());
        }
        if(record.getUpdateBy() != null){
            tcmRuleItem.setUpdateBy(record.getUpdateBy());
        }
        if(record.getUpdateTime() != null){
            tcmRuleItem.setUpdateTime(record.getUpdateTime());
        }
        if(record.getRuleFrom() != null){
            // The rule source is turned into a string here the same way, while
            // smallCateogryrulesToRuleCondition passes it through unchanged.
            tcmRuleItem.setRuleFrom(String.valueOf(record.getRuleFrom()));
        }
        return tcmRuleItem;
    }

    /**
     * Maps the same row type to a small-category rule item. Unlike ruleItemDtoToRuleResponse, it
     * copies no rule type, warn level, warn message or rule source. Instead it adds the common
     * rule count, virulence code and narcosis flag, and the row's name and code go to the
     * small-category fields.
     */
    @Override
    public TcmSmallCategoryListResponse.TcmRuleItem ruleItemDtoToSmalleRuleResponse(MangerRuleListDto mangerRuleListDto) {
        TcmSmallCategoryListResponse.TcmRuleItem tcmRuleItem = new TcmSmallCategoryListResponse.TcmRuleItem();

        if(mangerRuleListDto == null){
            return tcmRuleItem;
        }
        if(mangerRuleListDto.getName() != null){
            tcmRuleItem.setSmallCategoryName(mangerRuleListDto.getName());
        }
        if(mangerRuleListDto.getCode() != null){
            tcmRuleItem.setSmallCategoryCode(mangerRuleListDto.getCode());
        }
        if(mangerRuleListDto.getId() != null){
            tcmRuleItem.setId(String.valueOf(mangerRuleListDto.getId()));
        }
        if(mangerRuleListDto.getRuleStatus() != null){
            tcmRuleItem.setRuleStatus(mangerRuleListDto.getRuleStatus());
        }
        if(mangerRuleListDto.getUpdateBy() != null){
            tcmRuleItem.setUpdateBy(mangerRuleListDto.getUpdateBy());
        }
        if(mangerRuleListDto.getUpdateTime() != null){
            tcmRuleItem.setUpdateTime(mangerRuleListDto.getUpdateTime());
        }
        if(mangerRuleListDto.getCommonRuleNum() != null){
            // The common rule count is narrowed to an int with intValue() before it is stored on
            // the item.
            tcmRuleItem.setCommonRuleNum(mangerRuleListDto.getCommonRuleNum().intValue());
        }
        if(mangerRuleListDto.getVirulenceCode() != null){
            tcmRuleItem.setVirulenceCode(mangerRuleListDto.getVirulenceCode());
        }
        if(mangerRuleListDto.getIsNarcosis() != null){
            tcmRuleItem.setIsNarcosis(mangerRuleListDto.getIsNarcosis());
        }
        return tcmRuleItem;
    }

    /**
     * Builds a condition DTO from one request condition by copying its warn level, warn message,
     * rule source and condition list. A null condition gives an empty DTO whose condition list
     * stays unset, so code reading that list must allow for null.
     */
    @Override
    public RuleConditionRule smallCateogryrulesToRuleCondition(TcmAddOrModifySmallCategoryRequest.RuleCondition ruleCondition) {
        RuleConditionRule ruleConditionRule = new RuleConditionRule();
        if(ruleCondition == null){
            return ruleConditionRule;
        }
        if(ruleCondition.getWarnLevel() != null){
            ruleConditionRule.setWarnLevel(ruleCondition.getWarnLevel());
        }
        if(ruleCondition.getWarnMsg() != null){
            ruleConditionRule.setWarnMsg(ruleCondition.getWarnMsg());
        }
        if(ruleCondition.getRuleFrom() != null){
            ruleConditionRule.setRuleFrom(ruleCondition.getRuleFrom());

        }
        List<RuleConditionJsonVo> list = ruleCondition.getRuleConditionJsonVos();
        if(list != null){
            // The list is copied into a new ArrayList, so adding to or removing from the DTO's
            // list leaves the request's list as it was. The condition objects inside are shared
            // between the two lists, not cloned.
            ruleConditionRule.setRuleConditionJsonVos(new ArrayList<>(list));

        }
        return ruleConditionRule;
    }

    /**
     * Copies a small-category entity into its view object field by field, turning the id into a
     * string. The belonging category code, virulence code, narcosis flag, indications, attentions,
     * timestamps, deleted flag and creator and updater fields pass through unchanged.
     */
    @Override
    public TcmSmallCategoryResponse.TcmSmallCategoryVo copySmallCategory(TcmSmallCategory data) {
        TcmSmallCategoryResponse.TcmSmallCategoryVo tcmSmallCategoryVo = new TcmSmallCategoryResponse.TcmSmallCategoryVo();
        if(data == null){
            return tcmSmallCategoryVo;
        }
        if(data.getId() != null){
            tcmSmallCategoryVo.setId(String.valueOf(data.getId()));
        }
        if(data.getSmallCategoryCode() != null){
            tcmSmallCategoryVo.setSmallCategoryCode(data.getSmallCategoryCode());
        }
        if(data.getSmallCategoryName() != null){
            tcmSmallCategoryVo.setSmallCategoryName(data.getSmallCategoryName());
        }
        if(data.getBelongCategoryCode() != null){
            tcmSmallCategoryVo.setBelongCategoryCode(data.getBelongCategoryCode());
        }
        if(data.getVirulenceCode() != null){
            tcmSmallCategoryVo.setVirulenceCode(data.getVirulenceCode());
        }
        if(data.getIsNarcosis() != null){
            tcmSmallCategoryVo.setIsNarcosis(data.getIsNarcosis());

        }
        if(data.getIndications() != null){
            tcmSmallCategoryVo.setIndications(data.getIndications());
        }
        if(data.getAttentions() != null){
            tcmSmallCategoryVo.setAttentions(data.getAttentions());
        }
        if(data.getCreateTime() != null){
            tcmSmallCategoryVo.setCreateTime(data.getCreateTime());
        }
        if(data.getUpdateTime() != null){
            tcmSmallCategoryVo.setUpdateTime(data.getUpdateTime());
        }
        if(data.getIsDeleted() != null){
            tcmSmallCategoryVo.setIsDeleted(data.getIsDeleted());
        }
        if(data.getUpdateBy() != null){
            tcmSmallCategoryVo.setUpdateBy(data.getUpdateBy());
        }
        if(data.getUpdateById() != null){
            tcmSmallCategoryVo.setUpdateById(data.getUpdateById());
        }
        if(data.getCreateBy() != null){
            tcmSmallCategoryVo.setCreateBy(data.getCreateBy());
        }
        if(data.getCreateById() != null){
            tcmSmallCategoryVo.setCreateById(data.getCreateById());

        }
        return tcmSmallCategoryVo;
    }

    /**
     * Does the same copy for a big-category entity. The id becomes a string; code, name,
     * timestamps, deleted flag and audit fields pass through unchanged, and any null source field
     * stays unset on the result.
     */
    @Override
    public TcmListCategoryResponse.TcmCategoryVo copyCategory(TcmCategory record) {
        TcmListCategoryResponse.TcmCategoryVo tcmCategoryVo = new TcmListCategoryResponse.TcmCategoryVo();
        if(record == null){
            return tcmCategoryVo;
        }
        if(record.getId() != null){
            tcmCategoryVo.setId(String.valueOf(record.getId()));
        }
        if(record.getCategoryCode() != null){
            tcmCategoryVo.setCategoryCode(record.getCategoryCode());
        }
        if(record.getCategoryName() != null){
            tcmCategoryVo.setCategoryName(record.getCategoryName());
        }
        if(record.getCreateTime() != null){
            tcmCategoryVo.setCreateTime(record.getCreateTime());
        }
        if(record.getUpdateTime() != null){
            tcmCategoryVo.setUpdateTime(record.getUpdateTime());
        }
        if(record.getIsDeleted() != null){
            tcmCategoryVo.setIsDeleted(record.getIsDeleted());
        }
        if(record.getUpdateBy() != null){
            tcmCategoryVo.setUpdateBy(record.getUpdateBy());
        }
        if(record.getUpdateById() != null){
            tcmCategoryVo.setUpdateById(record.getUpdateById());
        }
        if(record.getCreateBy() != null){
            tcmCategoryVo.setCreateBy(record.getCreateBy());
        }
        if(record.getCreateById() != null){
            tcmCategoryVo.setCreateById(record.getCreateById());
        }
        return tcmCategoryVo;
    }
}
