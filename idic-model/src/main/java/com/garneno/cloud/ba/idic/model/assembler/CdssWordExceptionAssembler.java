/*
 * Builds a CdssWordExceptionDTO from the word-exception settings request by copying five fields
 * one to one, with no state kept between calls.
 */
package com.garneno.cloud.ba.idic.model.assembler;

import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.idic.model.response.cdss.CdssWordExceptionDTO;

/**
 * @desc 字库设置
 */
public class CdssWordExceptionAssembler {
    /**
     * A null vo throws NullPointerException at the first getter; no value is validated or
     * converted on the way.
     */
    public static CdssWordExceptionDTO toDTO(CdssWordExceptionVo vo) {
        CdssWordExceptionDTO cdssWordExceptionDTO = new CdssWordExceptionDTO();
        cdssWordExceptionDTO.setWordName(vo.getWordName());
        cdssWordExceptionDTO.setOrganCode(vo.getOrganCode());
        cdssWordExceptionDTO.setOrganName(vo.getOrganName());
        cdssWordExceptionDTO.setExceptionType(vo.getExceptionType());
        cdssWordExceptionDTO.setExceptionWay(vo.getExceptionWay());
        return cdssWordExceptionDTO;
    }
}
