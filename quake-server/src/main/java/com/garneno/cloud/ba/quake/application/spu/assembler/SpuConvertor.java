/*
 * Declares the bean contract for copying drug SPU data: a pharmacy-center SPU record becomes a
 * request VO, and a list of rule-organ entities becomes response DTOs.
 */
package com.garneno.cloud.ba.quake.application.spu.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuInfoDTO;
import com.garneno.cloud.ba.quake.domain.spu.entity.EngineSpuRuleOrganInfo;
import com.garneno.cloud.ba.quake.model.request.spu.PlatDrugSpuInfoVO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;
import org.springframework.stereotype.Component;

/**
 * The null strategies check each source property before copying it, and map a null source to an
 * empty object or list rather than null.
 */
@Component
@Mapper(
        componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface SpuConvertor {

    /**
     * PlatDrugSpuInfoDTO 转为 PlanDrugSpuInfoVO
     */
    PlatDrugSpuInfoVO toPlanDrugSpuInfoVO(PlatDrugSpuInfoDTO platDrugSpuInfoDTO);

    List<com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO> toPlatDrugSpuInfoDTO(List<EngineSpuRuleOrganInfo> engineSpuRuleOrganInfos);
}
