/*
 * Converts a list of business-channel statistic DTOs into response objects, one per DTO in the
 * same order. It copies the channel id, channel name and count.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionBizChannelStatDto;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionBizChannelStatResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class Dto2ResponseConvertImpl implements Dto2ResponseConvert {
    @Override
    public List<PrescriptionBizChannelStatResponse> toBizchannelResponse(List<PrescriptionBizChannelStatDto> prescriptionBizChannelStatDtoList) {
        // A null list yields a new empty list, never null.
        if ( prescriptionBizChannelStatDtoList == null ) {
            return new ArrayList<PrescriptionBizChannelStatResponse>();
        }

        // The list is sized to the input so it does not grow while being filled.
        List<PrescriptionBizChannelStatResponse> list = new ArrayList<PrescriptionBizChannelStatResponse>( prescriptionBizChannelStatDtoList.size() );
        for ( PrescriptionBizChannelStatDto prescriptionBizChannelStatDto : prescriptionBizChannelStatDtoList ) {
            list.add( prescriptionBizChannelStatDtoToPrescriptionBizChannelStatResponse( prescriptionBizChannelStatDto ) );
        }

        return list;
    }
    /**
     * A null element becomes an empty response object rather than null. Each field is copied only
     * when non-null, so a missing count stays at the response's default.
     */
    protected PrescriptionBizChannelStatResponse prescriptionBizChannelStatDtoToPrescriptionBizChannelStatResponse(PrescriptionBizChannelStatDto prescriptionBizChannelStatDto) {
        PrescriptionBizChannelStatResponse prescriptionBizChannelStatResponse = new PrescriptionBizChannelStatResponse();
        if (prescriptionBizChannelStatDto != null) {
            if ( prescriptionBizChannelStatDto.getBusinessChannelId() != null ) {
                prescriptionBizChannelStatResponse.setBusinessChannelId( prescriptionBizChannelStatDto.getBusinessChannelId() );
            }
            if ( prescriptionBizChannelStatDto.getBusinessChannel() != null ) {
                prescriptionBizChannelStatResponse.setBusinessChannel( prescriptionBizChannelStatDto.getBusinessChannel() );
            }
            if ( prescriptionBizChannelStatDto.getStatCount() != null ) {
                prescriptionBizChannelStatResponse.setStatCount( prescriptionBizChannelStatDto.getStatCount() );
            }
        }
        return prescriptionBizChannelStatResponse;
    }

}
