/*
 * Declares MapStruct mappings between tcm rule DTOs, entities, requests and responses. MapStruct
 * generates a Spring bean implementing them, which MapStructFactory exposes statically. Properties
 * are copied by matching name unless a Mapping renames them.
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

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * ALWAYS checks each source property for null before setting it, and RETURN_DEFAULT makes a null
 * source return an empty target object instead of null.
 */
@Mapper(componentModel = "spring", nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface RuleMangerConvertor {

    /**
     * The DTO's generic name and code fill the big-category name and code fields of the list item.
     */
    @Mappings({
        @Mapping(target = "categoryName", source = "name"),
        @Mapping(target = "categoryCode", source = "code")
    })
    TcmCategoryListResponse.TcmRuleItem ruleItemDtoToRuleResponse(MangerRuleListDto mangerRuleListDto);


    /**
     * Same DTO, but its name and code go to the small-category fields.
     */
    @Mappings({
        @Mapping(target = "smallCategoryName", source = "name"),
        @Mapping(target = "smallCategoryCode", source = "code")
    })
    TcmSmallCategoryListResponse.TcmRuleItem ruleItemDtoToSmalleRuleResponse(MangerRuleListDto mangerRuleListDto);


    RuleConditionRule smallCateogryrulesToRuleCondition(TcmAddOrModifySmallCategoryRequest.RuleCondition rule);


    TcmSmallCategoryResponse.TcmSmallCategoryVo copySmallCategory(TcmSmallCategory tcmSmallCategory);


    TcmListCategoryResponse.TcmCategoryVo copyCategory(TcmCategory tcmCategory);


}
