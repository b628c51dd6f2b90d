/*
 * Declares a Spring-wired mapper for the reverse of DtoConvert.convertParantCodes, with the same
 * null settings: null properties are skipped and a null list maps to an empty one.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert;

import com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * 将 idic 的 UnionPreCheckVO 转换为药学中心的同名 UnionPreCheckVO
 */
@Mapper(componentModel = "spring", nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,  nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface VOConvert {
    List<com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO> convertUniionPreCheckVo(List<UnionPreCheckVO> unionPreCheckVOS);
}
