/*
 * Copies the five CDSS keyword exception fields from a request value object into a new response
 * DTO, so query input can be returned in response form without sharing the same instance.
 */
package com.garneno.cloud.ba.quake.model.assembler;

import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionDTO;

/**
 * <p>
 * 说明：CDSS关键字例外校验结果查询对象转换类
 *
 */
public class CdssWordExceptionAssembler {
    /**
     * The argument must not be null, because the first getter call would throw
     * NullPointerException; null field values are copied as they are.
     */
    public static CdssWordExceptionDTO toDTO(CdssWordExceptionVo queryVo){
        CdssWordExceptionDTO cdssMappingRelDTO=new CdssWordExceptionDTO();
        cdssMappingRelDTO.setWordName(queryVo.getWordName());
        cdssMappingRelDTO.setOrganCode(queryVo.getOrganCode());
        cdssMappingRelDTO.setOrganName(queryVo.getOrganName());
        cdssMappingRelDTO.setExceptionType(queryVo.getExceptionType());
        cdssMappingRelDTO.setExceptionWay(queryVo.getExceptionWay());
        return cdssMappingRelDTO;
    }
}
