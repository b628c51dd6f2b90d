/*
 * Declares the mapping contract that turns lists of CDSS word exception entities into response
 * DTOs. RETURN_DEFAULT makes a null input list map to an empty list, and ALWAYS null-checks each
 * source property before it is set.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWordException;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionDTO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;
import org.springframework.stereotype.Component;

@Component
@Mapper(componentModel = "spring", uses = {}, nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface BeanConvertor {

    List<CdssWordExceptionDTO> copyCdssWordException(List<CdssWordException> records);

}
