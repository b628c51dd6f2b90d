/*
 * MapStruct generates a Spring bean that maps an AllDrugRulesItemsVO to an AllDrugRulesItems. It
 * null-checks each source property before setting it, and a null input returns an empty target
 * rather than null.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.model.request.rule.AllDrugRulesItemsVO;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

@Mapper(componentModel = "spring", uses = {
}, nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface AllDrugRulesItemsConvert {

    AllDrugRulesItems toAllDrugRulesItems(AllDrugRulesItemsVO allDrugRulesItemsVO);

}
