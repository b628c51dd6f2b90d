/*
 * Declares a standalone mapping from dictionary entries to DictRes items, handling nulls the same
 * way as CenterPharmacyConvertor's toRes: a null list maps to an empty list and null entries map
 * to empty items.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.model.response.tcm.DictRes;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;
import org.springframework.stereotype.Component;

@Mapper(componentModel = "spring", nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
@Component
public interface DictConvertor {

    List<DictRes> toRes(List<DictEnums.Dict>  dicts);



}
