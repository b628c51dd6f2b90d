/*
 * Converts word-exception records between the stored entity, the request VO and the response DTO,
 * each static method building a fresh target object. The VO paths copy only non-blank strings and
 * non-null values, and give the VO its timestamps as formatted text. The DTO paths copy the same
 * eleven fields in both directions as they are, nulls and blanks included.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.idic.enums.cdss.WordNameExceptionTypeEnum;
import com.garneno.cloud.ba.idic.enums.cdss.WordNameExceptionWayEnum;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.idic.util.DateUtils;
import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWordException;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionDTO;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CdssWordExceptionAssembler {


    /**
     * Takes only the five string fields: name, organ code, organ name, exception type and
     * exception way. A blank or null value is skipped, so that entity field keeps whatever it held
     * at construction. Id, word-name id, fail message, timestamps and delete flag are never read
     * from the VO. A null vo throws NullPointerException at the first getter.
     */
    public static CdssWordException toPo(CdssWordExceptionVo vo) {
        CdssWordException cdssWordException = new CdssWordException();
        if (StringUtils.isNotBlank(vo.getWordName())) {
            cdssWordException.setWordName(vo.getWordName());
        }
        if (StringUtils.isNotBlank(vo.getOrganCode())) {
            cdssWordException.setOrganCode(vo.getOrganCode());
        }
        if (StringUtils.isNotBlank(vo.getOrganName())) {
            cdssWordException.setOrganName(vo.getOrganName());
        }
        if (StringUtils.isNotBlank(vo.getExceptionType())) {
            cdssWordException.setExceptionType(vo.getExceptionType());
        }
        if (StringUtils.isNotBlank(vo.getExceptionWay())) {
            cdssWordException.setExceptionWay(vo.getExceptionWay());
        }
        return cdssWordException;
    }

    /**
     * Maps the other way and also carries the id and both timestamps. A blank string or null value
     * leaves the matching VO field untouched.
     */
    public static CdssWordExceptionVo poToVo(CdssWordException en) {
        CdssWordExceptionVo vo = new CdssWordExceptionVo();
        if (StringUtils.isNotBlank(en.getWordName())) {
            vo.setWordName(en.getWordName());
        }
        if (null != en.getId()) {
            vo.setId(en.getId());
        }
        if (StringUtils.isNotBlank(en.getOrganCode())) {
            vo.setOrganCode(en.getOrganCode());
        }
        if (StringUtils.isNotBlank(en.getOrganName())) {
            vo.setOrganName(en.getOrganName());
        }
        if (StringUtils.isNotBlank(en.getExceptionType())) {
            WordNameExceptionTypeEnum.getByCode(en.getExceptionType());
            vo.setExceptionType(en.getExceptionType());
        }
        if (StringUtils.isNotBlank(en.getExceptionWay())) {
            WordNameExceptionWayEnum.getByCode(en.getExceptionWay());
            vo.setExceptionWay(en.getExceptionWay());
        }
        // Timestamps become strings through DateUtils.dateToString, so the VO holds text while the
        // entity and DTO keep the original objects.
        if (Objects.nonNull(en.getCreateTime())) {
            vo.setCreateTime(DateUtils.dateToString(en.getCreateTime()));
        }
        if (Objects.nonNull(en.getUpdateTime())) {
            vo.setUpdateTime(DateUtils.dateToString(en.getUpdateTime()));
        }
        return vo;
    }

    /**
     * Copies every field with no checks, so nulls and blank strings pass through unchanged, unlike
     * the filtering in poToVo.
     */
    public static CdssWordExceptionDTO toDTO(CdssWordException po){
        CdssWordExceptionDTO cdssWordExceptionDTO= new CdssWordExceptionDTO();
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
     * This overload is chosen by the argument's static type, so a bare toPo(null) does not compile
     * because both overloads apply. It copies the same eleven fields as toDTO, in the opposite
     * direction.
     */
    public static CdssWordException toPo(CdssWordExceptionDTO dto){
        CdssWordException cdssWordException=new CdssWordException();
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
