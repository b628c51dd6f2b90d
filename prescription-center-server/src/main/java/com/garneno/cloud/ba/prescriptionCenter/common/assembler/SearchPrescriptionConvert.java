/*
 * Declares conversions between the prescription lookup types. Request and VO objects become query
 * DTOs, and detail DTOs become response objects, either singly or as lists. MapStruct supplies the
 * implementation as a Spring bean and copies properties whose names match. Because of the
 * annotation settings, each source property is null-checked before it is set, and a null source
 * yields an empty target object or an empty list instead of null.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailListQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetPrescriptionInfoListRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetDetailInfoByEncodeKeyResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * With ALWAYS, a null check comes before each property assignment, so a null source value leaves
 * the target property at its default instead of assigning null to it.
 */
@Mapper(
        componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        // RETURN_NULL（返回null），RETURN_DEFAULT（返回默认对象）
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface SearchPrescriptionConvert {

    GetOnePrescriptionInfoResponse toGetOnePrescreptionInfoResponse(PrescriptionInfoDetailDTO prescriptionInfoDetailDTO);

    // List methods map each element through the single-item method declared for that element type
    // and keep the input order. Under RETURN_DEFAULT, a null list gives an empty list.
    List<GetOnePrescriptionInfoResponse> toGetPrescreptionInfoListResponse(List<PrescriptionInfoDetailDTO> prescriptionInfoDetailDTO);

    PrescriptionDetailQueryDto toQueryDto(PrescriptionDetailsVO detailsVO);

    PrescriptionDetailQueryDto req2QueryDto(GetOnePrescriptionInfoRequest getOnePrescriptionInfoRequest);

    PrescriptionDetailListQueryDto req2QueryDtoList(GetPrescriptionInfoListRequest getPrescriptionInfoListRequest);

    PrescriptionDetailQueryDto infoVo2QueryDto(PrescriptionInfoVO prescriptionInfoVO);

    GetDetailInfoByEncodeKeyResponse toGetDetailInfoByEncodeResponse(PrescriptionInfoDetailDTO infoDetailDTO);

    List<GetDetailInfoByEncodeKeyResponse> toGetDetailInfoListByEncodeResponse(List<PrescriptionInfoDetailDTO> infoDetailDTOList);
}
