/*
 * Declares a Spring-managed mapper from platform drug base records to drug SPU DTOs, with one
 * overload for a single record and one for a list.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * With ALWAYS, a property is set only when its source value is non-null; with RETURN_DEFAULT, a
 * null argument yields an empty object or empty list instead of null.
 */
@Mapper(
    componentModel = "spring",
    uses = {},
    nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
    nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface PlatFormConvertor {

    List<PlatDrugSpuInfoDTO> toPlatDrugBaseInfoDTO(List<PlatDrugBaseInfo> platDrugBaseInfoData);
    PlatDrugSpuInfoDTO toPlatDrugBaseInfoDTO(PlatDrugBaseInfo platDrugBaseInfo);

}
