/*
 * Converts CDSS word exception records between the request VO, the persistence object and the
 * response DTO. The VO methods copy only non-blank strings and format timestamps as strings. The
 * DTO methods copy every field unconditionally and keep timestamps in their original type. The two
 * toPo overloads are chosen by the argument's static type.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWordException;
import com.garneno.cloud.ba.idic.enums.cdss.WordNameExceptionTypeEnum;
import com.garneno.cloud.ba.idic.enums.cdss.WordNameExceptionWayEnum;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.idic.model.response.cdss.CdssWordExceptionDTO;
import com.garneno.cloud.ba.idic.util.DateUtils;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CdssWordExceptionAssembler {

    /**
     * Only the five descriptive strings are taken from the VO; id, word-name id, failure message,
     * timestamps and delete flag stay as a new CdssWordException leaves them, and blank strings
     * are skipped.
     */
    public static CdssWordException toPo(CdssWordExceptionVo vo) {
        CdssWordException cdssWordException=new CdssWordException();
        if (StringUtils.isNotBlank(vo.getWordName())){
            cdssWordException.setWordName(vo.getWordName());
        }
        if (StringUtils.isNotBlank(vo.getOrganCode())){
            cdssWordException.setOrganCode(vo.getOrganCode());
        }
        if (StringUtils.isNotBlank(vo.getOrganName())){
            cdssWordException.setOrganName(vo.getOrganName());
        }
        // Exception type and way are stored as given, with no check against their enums in this
        // direction.
        if (StringUtils.isNotBlank(vo.getExceptionType())){
            cdssWordException.setExceptionType(vo.getExceptionType());
        }
        if (StringUtils.isNotBlank(vo.getExceptionWay())){
            cdssWordException.setExceptionWay(vo.getExceptionWay());
        }
        return cdssWordException;
    }


    /**
     * Fills the VO from the PO without the id, word-name id, failure message or delete flag; blank
     * strings are skipped, and non-null timestamps go through DateUtils.dataToString.
     */
    public static CdssWordExceptionVo poToVo(CdssWordException en) {
        CdssWordExceptionVo vo=new CdssWordExceptionVo();
        if (StringUtils.isNotBlank(en.getWordName())){
            vo.setWordName(en.getWordName());
        }
        if (StringUtils.isNotBlank(en.getOrganCode())){
            vo.setOrganCode(en.getOrganCode());
        }
        if (StringUtils.isNotBlank(en.getOrganName())){
            vo.setOrganName(en.getOrganName());
        }
        if (StringUtils.isNotBlank(en.getExceptionType())){
            WordNameExceptionTypeEnum.getByCode(en.getExceptionType());
            vo.setExceptionType(en.getExceptionType());
        }
        if (StringUtils.isNotBlank(en.getExceptionWay())){
            WordNameExceptionWayEnum.getByCode(en.getExceptionWay());
            vo.setExceptionWay(en.getExceptionWay());
        }

        if (Objects.nonNull(en.getCreateTime())) {
            vo.setCreateTime(DateUtils.dataToString(en.getCreateTime()));
        }
        if (Objects.nonNull(en.getUpdateTime())) {
            vo.setUpdateTime(DateUtils.dataToString(en.getUpdateTime()));
        }
        return vo;
    }
    /**
     * Copies all eleven fields one to one, nulls included; a null po throws NullPointerException
     * at the first getter.
     */
    public static CdssWordExceptionDTO toDTO(CdssWordException po){
        CdssWordExceptionDTO cdssWordExceptionDTO = new CdssWordExceptionDTO();
        cdssWordExceptionDTO.setId(po.getId());
        cdssWordExceptionDTO.setWordNameId(po.getWordNameId());
        cdssWordExceptionDTO.setWordName(po.getWordName());
        cdssWordExceptionDTO.setOrganCode(po.getOrganCode());
        cdssWordExceptionDTO.setOrganName(po.getOrganName());
        cdssWordExceptionDTO.setExceptionType(po.getExceptionType());
        cdssWordExceptionDTO.setExceptionWay(po.getExceptionWay());
        cdssWordExceptionDTO.setFailMsg(po.getFailMsg());
        cdssWordExceptionDTO.setCreateTime(po.getCreateTime());
        cdssWordExceptionDTO.setUpdateTime(po.getUpdateTime());
        cdssWordExceptionDTO.setIsDelete(po.getIsDelete());
        return cdssWordExceptionDTO;
    }
    /**
     * Inverse of toDTO over the same eleven fields, so toPo(toDTO(po)) yields a PO with the same
     * field values.
     */
    public static CdssWordException toPo(CdssWordExceptionDTO dto){
        CdssWordException cdssWordException = new CdssWordException();
        cdssWordException.setId(dto.getId());
        cdssWordException.setWordNameId(dto.getWordNameId());
        cdssWordException.setWordName(dto.getWordName());
        cdssWordException.setOrganCode(dto.getOrganCode());
        cdssWordException.setOrganName(dto.getOrganName());
        cdssWordException.setExceptionType(dto.getExceptionType());
        cdssWordException.setExceptionWay(dto.getExceptionWay());
        cdssWordException.setFailMsg(dto.getFailMsg());
        cdssWordException.setCreateTime(dto.getCreateTime());
        cdssWordException.setUpdateTime(dto.getUpdateTime());
        cdssWordException.setIsDelete(dto.getIsDelete());
        return cdssWordException;
    }

}
