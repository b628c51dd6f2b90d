package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * 处方装配器（领域对象转DTO）
 */
@Mapper(
        componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface PrescriptionConvertAssembler {
    /**
     * 构建处方DTO
     *
     * @param po 处方po
     * @return 处方DTO
     */
    PrescriptionDTO toPrescriptionDTO(PrescriptionPo po);
}
