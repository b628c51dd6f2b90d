/*
 * Declares the MapStruct mappings from platform drug entities (base info, specification,
 * specification analysis) to their response DTOs. The list methods turn each element into a DTO
 * with the matching single-item mapping. PlatFormConvertorImpl implements every method here.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecification;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecificationAnalysis;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationAnalysisDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * componentModel "spring" makes the implementation an injectable bean.
 * NullValueCheckStrategy.ALWAYS checks each source property for null before calling its setter.
 * RETURN_DEFAULT makes a null source produce an empty list or empty DTO instead of null.
 */
@Mapper(componentModel = "spring",nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface PlatFormConvertor {

    /**
     * po->dto
     * @param platDrugBaseInfos
     * @return
     */
    List<PlatDrugSpuInfoDTO> toPlatDrugBaseInfoDTO(List<PlatDrugBaseInfo> platDrugBaseInfos);


    /**
     * po->dto
     * @param list
     * @return
     */
    PlatDrugSpuInfoDTO toPlatDrugBaseInfoDTO(PlatDrugBaseInfo list);
    /**
     * po->dto
     * @param list
     * @return
     */
    List<PlatDrugSpecificationDTO> toPlatDrugSpecificationDTO(List<PlatDrugSpecification> list);

    /**
     * po->dto
     * @param list
     * @return
     */
    List<PlatDrugSpecificationAnalysisDTO> toPlatDrugSpecificationAnalysisDTO(List<PlatDrugSpecificationAnalysis> list);
}
