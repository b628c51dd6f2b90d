/*
 * Copies CdssWordException entities into CdssWordExceptionDTO objects. The list method walks the
 * input in order and hands each element to the per-record helper, which copies eleven fields one
 * by one. The class holds no state, so concurrent calls do not interfere.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWordException;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class BeanConvertorImpl implements BeanConvertor {

    @Override
    public List<CdssWordExceptionDTO> copyCdssWordException(List<CdssWordException> records) {
        // A null list yields a new empty list rather than null, so callers can iterate the result
        // without checking.
        if ( records == null ) {
            return new ArrayList<CdssWordExceptionDTO>();
        }

        // The result is presized to the input, and it keeps the input's length and order, for
        // example three records in give three DTOs at the same positions.
        List<CdssWordExceptionDTO> list = new ArrayList<CdssWordExceptionDTO>( records.size() );
        for ( CdssWordException cdssWordException : records ) {
            // Null elements are not skipped: each one becomes an empty DTO, so the output size
            // always equals the input size.
            list.add( cdssWordExceptionToCdssWordExceptionDTO( cdssWordException ) );
        }

        return list;
    }

    protected CdssWordExceptionDTO cdssWordExceptionToCdssWordExceptionDTO(CdssWordException cdssWordException) {
        CdssWordExceptionDTO cdssWordExceptionDTO = new CdssWordExceptionDTO();
        // A null source still returns a fresh, blank DTO, never null.
        if ( cdssWordException != null ) {
            // Each field is written only when the source value is non-null, so a null source field
            // leaves the DTO's own initial value in place instead of overwriting it with null.
            if ( cdssWordException.getId() != null ) {
                cdssWordExceptionDTO.setId( cdssWordException.getId() );
            }
            if ( cdssWordException.getWordNameId() != null ) {
                cdssWordExceptionDTO.setWordNameId( cdssWordException.getWordNameId() );
            }
            if ( cdssWordException.getWordName() != null ) {
                cdssWordExceptionDTO.setWordName( cdssWordException.getWordName() );
            }
            if ( cdssWordException.getOrganCode() != null ) {
                cdssWordExceptionDTO.setOrganCode( cdssWordException.getOrganCode() );
            }
            if ( cdssWordException.getOrganName() != null ) {
                cdssWordExceptionDTO.setOrganName( cdssWordException.getOrganName() );
            }
            if ( cdssWordException.getExceptionType() != null ) {
                cdssWordExceptionDTO.setExceptionType( cdssWordException.getExceptionType() );
            }
            if ( cdssWordException.getExceptionWay() != null ) {
                cdssWordExceptionDTO.setExceptionWay( cdssWordException.getExceptionWay() );
            }
            if ( cdssWordException.getFailMsg() != null ) {
                cdssWordExceptionDTO.setFailMsg( cdssWordException.getFailMsg() );
            }
            if ( cdssWordException.getCreateTime() != null ) {
                cdssWordExceptionDTO.setCreateTime( cdssWordException.getCreateTime() );
            }
            if ( cdssWordException.getUpdateTime() != null ) {
                cdssWordExceptionDTO.setUpdateTime( cdssWordException.getUpdateTime() );
            }
            if ( cdssWordException.getIsDelete() != null ) {
                cdssWordExceptionDTO.setIsDelete( cdssWordException.getIsDelete() );
            }
        }

        return cdssWordExceptionDTO;
    }
}
