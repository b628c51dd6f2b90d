/*
 * Implements the review-log mapping by copying eighteen properties from the entity to the DTO
 * under the same names. Each property is set only when the entity's value is non-null, and a null
 * entity still yields a new, empty DTO, as the interface's null strategies require.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import com.garneno.cloud.ba.quake.model.response.rulecheck.ReviewLogDTO;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so the interface can be injected wherever a review-log entity is
 * turned into a response.
 */
@Component
public class ReviewLogAssemblerImpl implements ReviewLogAssembler {

    @Override
    public ReviewLogDTO reviewLogPoVoDTO(ReviewLogPo reviewLogPo) {
        // Created before the null check so the method never returns null; a null entity returns
        // this DTO with every field at its default.
        ReviewLogDTO reviewLogDTO = new ReviewLogDTO();
        if ( reviewLogPo != null ) {
            // Skipping null values means a DTO field keeps the value its constructor gave it
            // instead of being overwritten with null.
            if ( reviewLogPo.getId() != null ) {
                reviewLogDTO.setId( reviewLogPo.getId() );
            }
            // Property names are used exactly as the entity spells them, so renaming a property on
            // either side also means changing this getter and setter pair.
            if ( reviewLogPo.getBussinessChannelId() != null ) {
                reviewLogDTO.setBussinessChannelId( reviewLogPo.getBussinessChannelId() );
            }
            if ( reviewLogPo.getBussinessChannel() != null ) {
                reviewLogDTO.setBussinessChannel( reviewLogPo.getBussinessChannel() );
            }
            if ( reviewLogPo.getPreAppCode() != null ) {
                reviewLogDTO.setPreAppCode( reviewLogPo.getPreAppCode() );
            }
            if ( reviewLogPo.getPreAppName() != null ) {
                reviewLogDTO.setPreAppName( reviewLogPo.getPreAppName() );
            }
            if ( reviewLogPo.getChannelName() != null ) {
                reviewLogDTO.setChannelName( reviewLogPo.getChannelName() );
            }
            if ( reviewLogPo.getChannelCode() != null ) {
                reviewLogDTO.setChannelCode( reviewLogPo.getChannelCode() );
            }
            if ( reviewLogPo.getCode() != null ) {
                reviewLogDTO.setCode( reviewLogPo.getCode() );
            }
            if ( reviewLogPo.getParentId() != null ) {
                reviewLogDTO.setParentId( reviewLogPo.getParentId() );
            }
            if ( reviewLogPo.getOperator() != null ) {
                reviewLogDTO.setOperator( reviewLogPo.getOperator() );
            }
            if ( reviewLogPo.getServiceStates() != null ) {
                reviewLogDTO.setServiceStates( reviewLogPo.getServiceStates() );
            }
            if ( reviewLogPo.getOperatorStates() != null ) {
                reviewLogDTO.setOperatorStates( reviewLogPo.getOperatorStates() );
            }
            if ( reviewLogPo.getNotes() != null ) {
                reviewLogDTO.setNotes( reviewLogPo.getNotes() );
            }
            if ( reviewLogPo.getOperaModule() != null ) {
                reviewLogDTO.setOperaModule( reviewLogPo.getOperaModule() );
            }
            if ( reviewLogPo.getOperatorId() != null ) {
                reviewLogDTO.setOperatorId( reviewLogPo.getOperatorId() );
            }
            if ( reviewLogPo.getCreateTime() != null ) {
                reviewLogDTO.setCreateTime( reviewLogPo.getCreateTime() );
            }
            if ( reviewLogPo.getUpdateTime() != null ) {
                reviewLogDTO.setUpdateTime( reviewLogPo.getUpdateTime() );
            }
            // The delete flag is passed through unchanged, and no record is filtered out by its
            // value here.
            if ( reviewLogPo.getIsDelete() != null ) {
                reviewLogDTO.setIsDelete( reviewLogPo.getIsDelete() );
            }
        }
        return reviewLogDTO;
    }
}
