/*
 * Declares MapStruct conversions from dictionary entries to DictRes items and from pharmacy-center
 * SKU extras to the domain type with the same simple name.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.model.response.tcm.DictRes;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;
import org.springframework.stereotype.Component;

/**
 * With these settings a null source list maps to an empty list rather than null, and every
 * property is null-checked before it is set.
 */
@Mapper(componentModel = "spring", nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
@Component
public interface CenterPharmacyConvertor {

    List<DictRes> toRes(List<DictEnums.Dict>  dicts);

    List<com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra> toTcmBasicSkuExtra(List<TcmBasicSkuExtra> data);


}
