/*
 * Converts lists of nested detail VOs into standalone diagnosis and drug VOs, with MapStruct
 * supplying the implementation as a Spring bean. No single-item method is declared, so MapStruct
 * builds each element mapping itself from properties whose names match. Target properties with no
 * matching source stay unset, and a null list yields an empty list.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

@Mapper(
        componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        // RETURN_NULL（返回null），RETURN_DEFAULT（返回默认对象）
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface VO2VOConvert {

    List<PrescriptionDiagnsVO> toHosDiagnsListVO(List<PrescriptionDetailInfoVO.DiagnsVO> diagnsVOS);

    List<PrescriptionDrugsVO> toPrePicDrugsListVO(List<PrescriptionDetailInfoVO.DrugsDetailsVO> drugsVOS);
}
