/*
 * Declares a MapStruct mapper for log objects, registered as a Spring bean; it defines no mapping
 * methods.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;
import org.springframework.stereotype.Component;

@Component
@Mapper(componentModel = "spring", nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface LogConvertor {


}
