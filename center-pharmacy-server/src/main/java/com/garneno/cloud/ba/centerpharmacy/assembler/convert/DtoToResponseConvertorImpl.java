/*
 * Maps third-party code relation records into response DTOs. The list method hands each record to
 * a protected per-item helper that fills a new DTO field by field. Null input never yields null: a
 * null list becomes an empty list, and a null record becomes an empty DTO.
 */
package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatThirdCodeRelation;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatThirdCodeRelationDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DtoToResponseConvertorImpl implements DtoToResponseConvertor {
    @Override
    public List<PlatThirdCodeRelationDto> toPlatThirdCodeQueryRepsonse(List<PlatThirdCodeRelation> platThirdCodeRelations) {
        // A null list returns a new empty list, so callers can iterate without a null check.
        if ( platThirdCodeRelations == null ) {
            return new ArrayList<PlatThirdCodeRelationDto>();
        }

        // The output is presized to the input length and keeps input order, with one DTO per
        // element, null elements included.
        List<PlatThirdCodeRelationDto> list = new ArrayList<PlatThirdCodeRelationDto>( platThirdCodeRelations.size() );
        for ( PlatThirdCodeRelation platThirdCodeRelation : platThirdCodeRelations ) {
            list.add( platThirdCodeRelationToPlatThirdCodeRelationDto( platThirdCodeRelation ) );
        }

        return list;
    }
    /**
     * 中台编码关系dao对象到dto转换
     * @param platThirdCodeRelation
     * @return
     */
    protected PlatThirdCodeRelationDto platThirdCodeRelationToPlatThirdCodeRelationDto(PlatThirdCodeRelation platThirdCodeRelation) {
        // The DTO exists before the null check, so a null record maps to an empty DTO rather than
        // null.
        PlatThirdCodeRelationDto platThirdCodeRelationDto = new PlatThirdCodeRelationDto();
        if (platThirdCodeRelation != null) {
           // The platform code, third-party code and name, channel, channel id, code type, times
           // and deletion flag are each assigned unchanged. A null source field leaves the DTO's
           // field as constructed.
           if (platThirdCodeRelation.getPlatCode() != null) {
               platThirdCodeRelationDto.setPlatCode(platThirdCodeRelation.getPlatCode());
           }

           if (platThirdCodeRelation.getThirdCode() != null) {
               platThirdCodeRelationDto.setThirdCode(platThirdCodeRelation.getThirdCode());
           }

           if (platThirdCodeRelation.getThirdName() != null) {
               platThirdCodeRelationDto.setThirdName(platThirdCodeRelation.getThirdName());
           }

           if (platThirdCodeRelation.getChannel() != null) {
               platThirdCodeRelationDto.setChannel(platThirdCodeRelation.getChannel());
           }

           if (platThirdCodeRelation.getChannelId() != null) {
               platThirdCodeRelationDto.setChannelId(platThirdCodeRelation.getChannelId());
           }

           if (platThirdCodeRelation.getCodeType() != null) {
               platThirdCodeRelationDto.setCodeType(platThirdCodeRelation.getCodeType());
           }


           if (platThirdCodeRelation.getCreateTime() != null) {
               platThirdCodeRelationDto.setCreateTime(platThirdCodeRelation.getCreateTime());
           }

           if (platThirdCodeRelation.getUpdateTime() != null) {
               platThirdCodeRelationDto.setUpdateTime(platThirdCodeRelation.getUpdateTime());
           }

           // Deleted relations are not filtered here; the flag is only passed through.
           if (platThirdCodeRelation.getIsDeleted() != null) {
               platThirdCodeRelationDto.setIsDeleted(platThirdCodeRelation.getIsDeleted());
           }
        }
        return platThirdCodeRelationDto;
    }
}
