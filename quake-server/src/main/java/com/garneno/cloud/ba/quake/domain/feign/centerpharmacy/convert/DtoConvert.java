/*
 * Declares the Spring-wired mapper contract that turns pharmacy-center DTOs into their idic
 * counterparts or into the local FrequencyDataDto. The mapper settings ask for a null check on
 * every source property, and for an empty object or empty list instead of null when the whole
 * source is null.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert;

import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.quake.domain.spu.dto.FrequencyDataDto;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * 二方包和三方依赖会出现类重名问题
 */
@Mapper(componentModel = "spring", nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,  nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface DtoConvert {
    PlatformUseDrugFrequencyDTO convertDrugFrequecyDto(PlatUseDrugFrequencyDTO platformUseDrugFrequencyDTO);
    List<com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO> convertParantCodes(List<UnionPreCheckVO> data);
    List<com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO> convertDrugChemicalCompositionDto(List<PlatformDrugChemicalCompositionDTO> data);
    /**
     * Unlike the other list method, the target here is the local FrequencyDataDto rather than an
     * idic type.
     */
    List<FrequencyDataDto> convertDrugFrequencyData(List<PlatUseDrugFrequencyDTO> data);

}
