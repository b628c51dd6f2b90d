package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionBizChannelStatResponse;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * @description: dto转换为响应对象
 */
@Mapper(
        componentModel = "spring",
        uses = {},
        nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
        nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface Dto2ResponseConvert {

    //--------------------转换--------------------PrescriptionBizChannelStatDto----PrescriptionBizChannelStatResponse---------------//
    List<PrescriptionBizChannelStatResponse> toBizchannelResponse (List<PrescriptionBizChannelStatDto> prescriptionBizChannelStatDtoList );
}
