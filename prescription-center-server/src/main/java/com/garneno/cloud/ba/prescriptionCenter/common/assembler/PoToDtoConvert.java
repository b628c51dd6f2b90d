/*
 * Declares MapStruct mappings between entities, request value objects, DTOs and responses for the
 * prescription, dictionary, statistics and picture-invoke-log features. Because componentModel is
 * spring, MapStruct generates the implementation as a Spring bean. With nullValueCheckStrategy
 * ALWAYS, the generated code checks each source property for null before setting it. With
 * RETURN_DEFAULT, a null source returns an empty object or empty collection instead of null.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.entity.OperationLog;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionPictureInvokeLog;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatBizTotal;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDictItem;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionBizChannelStatResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.QueryDictResponseDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * @description: Po 转 Dto ，抽取
 */
@Mapper(
        componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface PoToDtoConvert {

    //--------------------转换--------------------OperationLogVO----OperationLog---------------//

    OperationLog operationLogVOPoToOperationLogDto(OperationLogVO operationLogVO);

    //--------------------转换--------------------PrescriptionInfo----PrescriptionInfoDetailDTO---------------//

    PrescriptionInfoDetailDTO toPDetailDTO(PrescriptionInfo prescriptionInfo);

    // For each element, MapStruct uses the single-item toPDetailDTO mapping declared above, so
    // changes to that mapping also apply to the list.
    List<PrescriptionInfoDetailDTO> toPDetailDTOList(List<PrescriptionInfo> prescriptionInfoList);

    //--------------------转换--------------------PrescriptionInfoVO----PrescriptionInfoDetailDTO---------------//
    PrescriptionInfoDetailDTO voToPDetailDTO(PrescriptionInfoVO prescriptionInfoVO);

    //--------------------转换--------------------PrescriptionInfoDetailDTO----PrescriptionInfoVO---------------//
    PrescriptionInfoVO detailDTO2Vo(PrescriptionInfoDetailDTO prescriptionInfoDetailDTO);

    //--------------------转换--------------------SysDictItem----QueryDictResponseDTO---------------//
    List<QueryDictResponseDTO> toDictResponseDto(List<SysDictItem> sysDict);

    // No single-item mapping from PrescriptionStatBizTotal to PrescriptionBizChannelStatResponse
    // is declared, so MapStruct generates one from matching property names.
    List<PrescriptionBizChannelStatResponse> toBizchannelResponse (List<PrescriptionStatBizTotal> statBizTotalList );

    //--------------------转换--------------------PrescriptionStatBizTotal----PrescriptionBizChannelStatDto---------------//
    PrescriptionBizChannelStatDto tobizChannelStatDto (PrescriptionStatBizTotal statBizTotal) ;

    // Uses toPictureInvokeDTO for each element of the list.
    List<PictureInvokeDTO> toPictureInvokeDTOList(List<PrescriptionPictureInvokeLog> pictureInvokeLogList);

    // Maps properties by matching names only. No enum codes are turned into description text here,
    // unlike in PictureInvokeLogAssembler.
    PictureInvokeDTO toPictureInvokeDTO(PrescriptionPictureInvokeLog pictureInvokeLog);
}
