package com.garneno.cloud.ba.centerpharmacy.assembler.convert;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatThirdCodeRelation;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatThirdCodeRelationDto;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * 转换dto到response映射接口
 *
 */
@Mapper(
    componentModel = "spring",
    uses = {},
    nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,
    nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT
)
public interface DtoToResponseConvertor {
    /**
     * 中台编码关系查询到对象转换
     * @param list
     * @return
     */
    List<PlatThirdCodeRelationDto>toPlatThirdCodeQueryRepsonse(List<PlatThirdCodeRelation> list);
}
