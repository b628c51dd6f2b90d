/*
 * MapStruct contract for turning a review-log entity into its response DTO.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import com.garneno.cloud.ba.quake.model.response.rulecheck.ReviewLogDTO;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * The Spring component model makes the implementation injectable, and ALWAYS null checks with
 * RETURN_DEFAULT make a null entity yield an empty DTO.
 */
@Mapper(componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface ReviewLogAssembler {


    /***
     * reviewLogPo过度为reviewLogDTO
     */
    ReviewLogDTO reviewLogPoVoDTO(ReviewLogPo reviewLogPo);

}
