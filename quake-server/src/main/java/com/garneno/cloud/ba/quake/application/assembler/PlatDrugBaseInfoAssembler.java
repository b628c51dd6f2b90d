/*
 * Declares a MapStruct mapper whose Spring-bean implementation is generated at build time. It
 * copies one drug base info DTO into a cache entity, a persistence object or a dosage DTO, or a
 * list of them into drug DTOs. Same-named properties copy automatically, and the explicit mappings
 * cover the renamed ones.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlaDrugCache;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonJntdrugsPo;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntDrugForDosageDTO;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntdrugsDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * ALWAYS null-checks each source property before copying it. RETURN_DEFAULT makes a null source
 * yield an empty target, or an empty list, instead of null.
 */
@Mapper(componentModel = "spring",
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface PlatDrugBaseInfoAssembler {

    /**
     * Each element is mapped by a generated per-item method that copies only same-named
     * properties.
     */
    List<CommonJntdrugsDTO> toCommonJntDrug(List<PlatDrugBaseInfoDTO> drugBaseInfoDTOS);

    @Mappings({
            // The cache entity takes the product name as its drug name.
            @Mapping(source = "productName", target = "drugName"),
            @Mapping(source = "enterpriseChineseName", target = "enterpriseCnName")
    })
    PlaDrugCache toPlatDrugCache(PlatDrugBaseInfoDTO platDrugBaseInfoDTO);

    @Mappings({
            // For dosage, only the package unit and package count need renaming.
            @Mapping(source = "packageUnit", target = "packUnit"),
            @Mapping(source = "packageNum", target = "packNum")
    })
    CommonJntDrugForDosageDTO toCommonJntDrugForDosageDTO(PlatDrugBaseInfoDTO platDrugBaseInfoDTO);

    @Mappings({
            // These are the same renames as the cache mapping, so both targets carry identical
            // drug and enterprise names.
            @Mapping(source = "productName", target = "drugName"),
            @Mapping(source = "enterpriseChineseName", target = "enterpriseCnName")
    })
    CommonJntdrugsPo toCommonJntdrugsPo(PlatDrugBaseInfoDTO platDrugBaseInfoDTO);
}
