/*
 * Converts CDSS word records between the persistence entity, the request VO, the response DTO and
 * the two Excel row types. Every method is static, builds a fresh target and returns that empty
 * target when the source is null, so callers never receive null. The entity-to-DTO and
 * VO-to-entity paths copy field by field behind null or blank guards and fill a default word
 * status when none is given. The three Excel conversions copy the same six fields with no guards.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWord;
import com.garneno.cloud.ba.quake.domain.cdss.enums.WordStatusEnum;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.excel.cdss.CdssWordExcelVo;
import com.garneno.cloud.ba.quake.excel.cdss.ErrorCdssExcelVo;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordDTO;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CdssWordAssembler {


    /**
     * A string field is copied only when it is not blank, so null, "" and "   " all leave the
     * DTO's field at its default. For example, a word name of "  " is not copied. Id, reporter id,
     * reporter name and the three timestamps are only null-checked, so an empty reporter name is
     * still copied.
     */
    public static CdssWordDTO poToDto(CdssWord cdssWord){

        CdssWordDTO cwv =new CdssWordDTO();
        if (null == cdssWord){
            return cwv;
        }
        if(Objects.nonNull(cdssWord.getId())){
            cwv.setId(cdssWord.getId());
        }
        if( !StringUtils.isBlank(cdssWord.getWordName())){
            cwv.setWordName(cdssWord.getWordName());
        }
        if( !StringUtils.isBlank(cdssWord.getOrganCode())){
            cwv.setOrganCode(cdssWord.getOrganCode());
        }
        if( !StringUtils.isBlank(cdssWord.getOrganName())){
            cwv.setOrganName(cdssWord.getOrganName());
        }
        // A blank status is never passed through. The DTO falls back to the report status code
        // from the domain WordStatusEnum.
        if( !StringUtils.isBlank(cdssWord.getWordStatus())){
            cwv.setWordStatus(cdssWord.getWordStatus());
        }else{
            cwv.setWordStatus(WordStatusEnum.WORD_STATUS_REPORT.code);
        }
        if( !StringUtils.isBlank(cdssWord.getRemark())){
            cwv.setRemark(cdssWord.getRemark());
        }
        if( !StringUtils.isBlank(cdssWord.getReason())){
            cwv.setReason(cdssWord.getReason());
        }
        if( !StringUtils.isBlank(cdssWord.getChannelCode())){
            cwv.setChannelCode(cdssWord.getChannelCode());
        }
        if( !StringUtils.isBlank(cdssWord.getChannelName())){
            cwv.setChannelName(cdssWord.getChannelName());
        }
        if( !StringUtils.isBlank(cdssWord.getPreAppCode())){
            cwv.setPreAppCode(cdssWord.getPreAppCode());
        }
        if( !StringUtils.isBlank(cdssWord.getPreAppName())){
            cwv.setPreAppName(cdssWord.getPreAppName());
        }
        if( !StringUtils.isBlank(cdssWord.getSuggestWord())){
            cwv.setSuggestWord(cdssWord.getSuggestWord());
        }
        if( !StringUtils.isBlank(cdssWord.getIcdVersionCode())){
            cwv.setIcdVersionCode(cdssWord.getIcdVersionCode());
        }
        if( !StringUtils.isBlank(cdssWord.getIcdVersionName())){
            cwv.setIcdVersionName(cdssWord.getIcdVersionName());
        }
        if( !StringUtils.isBlank(cdssWord.getIcdCode())){
            cwv.setIcdCode(cdssWord.getIcdCode());
        }
        if( !StringUtils.isBlank(cdssWord.getIcdSecondCode())){
            cwv.setIcdSecondCode(cdssWord.getIcdSecondCode());
        }
        if( Objects.nonNull(cdssWord.getReporterId())){
            cwv.setReporterId(cdssWord.getReporterId());
        }
        if( Objects.nonNull(cdssWord.getReporterName())){
            cwv.setReporterName(cdssWord.getReporterName());
        }
        // Each Date is turned into a string by DateUtil.dateToString, so the DTO carries formatted
        // text rather than Date values.
        if( Objects.nonNull(cdssWord.getUpTime())){
            cwv.setUpTime(DateUtil.dateToString(cdssWord.getUpTime()));
        }
        if( Objects.nonNull(cdssWord.getCreateTime())){
            cwv.setCreateTime(DateUtil.dateToString(cdssWord.getCreateTime()));
        }
        if( Objects.nonNull(cdssWord.getUpdateTime())){
            cwv.setUpdateTime(DateUtil.dateToString(cdssWord.getUpdateTime()));
        }
        if( !StringUtils.isBlank(cdssWord.getSubjectId())){
            cwv.setSubjectId(cdssWord.getSubjectId());
        }
        if( !StringUtils.isBlank(cdssWord.getSubjectName())){
            cwv.setSubjectName(cdssWord.getSubjectName());
        }
        if( !StringUtils.isBlank(cdssWord.getUploadSuggestTypeName())){
            cwv.setUploadSuggestTypeName(cdssWord.getUploadSuggestTypeName());
        }
        if( !StringUtils.isBlank(cdssWord.getCdssSuggestTypeName())){
            cwv.setCdssSuggestTypeName(cdssWord.getCdssSuggestTypeName());
        }
        // The two business channel fields have no guard, so a null on the entity is copied as
        // null.
        cwv.setBusinessChannel(cdssWord.getBusinessChannel());
        cwv.setBusinessChannelId(cdssWord.getBusinessChannelId());
        return cwv;

    }

    /**
     * Builds an error row from an imported Excel row by copying its six fields as they are, nulls
     * included. The ICD version text goes to the error row's icdVersion unchanged.
     */
    public static ErrorCdssExcelVo CdssWordExcelVoToErrorCdssExcelVo(CdssWordExcelVo cdssWordExcelVo){
        ErrorCdssExcelVo errorCdssExcelVo = new ErrorCdssExcelVo();
        if(null == cdssWordExcelVo){
            return errorCdssExcelVo;
        }
        errorCdssExcelVo.setIcdVersion(cdssWordExcelVo.getIcdVersion());
        errorCdssExcelVo.setIcdCode(cdssWordExcelVo.getIcdCode());
        errorCdssExcelVo.setIcdSecondCode(cdssWordExcelVo.getIcdSecondCode());
        errorCdssExcelVo.setWordName(cdssWordExcelVo.getWordName());
        errorCdssExcelVo.setSuggestType(cdssWordExcelVo.getSuggestType());
        errorCdssExcelVo.setRemark(cdssWordExcelVo.getRemark());
        return errorCdssExcelVo;
    }

    /**
     * The Excel icdVersion column is stored as the entity's icdVersionName, not its code. No other
     * entity field is set, so the word status stays at the entity's default.
     */
    public static CdssWord cdssWordExcelVoToCdssWord(CdssWordExcelVo vo){
        CdssWord cdssWord = new CdssWord();
        if(vo == null) return cdssWord;

        cdssWord.setIcdVersionName(vo.getIcdVersion());
        cdssWord.setIcdCode(vo.getIcdCode());
        cdssWord.setIcdSecondCode(vo.getIcdSecondCode());
        cdssWord.setWordName(vo.getWordName());
        cdssWord.setSuggestType(vo.getSuggestType());
        cdssWord.setRemark(vo.getRemark());
        return cdssWord;
    }

    /**
     * Unlike the Excel-row path, the error row's icdVersion is filled from the entity's
     * icdVersionCode rather than its name. An entity built by cdssWordExcelVoToCdssWord therefore
     * gives a null version here unless the code is set afterwards.
     */
    public static ErrorCdssExcelVo CdssWordToErrorCdssExcelVo(CdssWord cdssWord){
        ErrorCdssExcelVo errorCdssExcelVo = new ErrorCdssExcelVo();
        if(cdssWord == null) return errorCdssExcelVo;
        errorCdssExcelVo.setIcdVersion(cdssWord.getIcdVersionCode());
        errorCdssExcelVo.setIcdCode(cdssWord.getIcdCode());
        errorCdssExcelVo.setIcdSecondCode(cdssWord.getIcdSecondCode());
        errorCdssExcelVo.setSuggestType(cdssWord.getSuggestType());
        errorCdssExcelVo.setWordName(cdssWord.getWordName());
        errorCdssExcelVo.setRemark(cdssWord.getRemark());
        return errorCdssExcelVo;
    }

    /**
     * Most fields are guarded only by Objects.nonNull, so an empty string from the request is
     * still stored. Word name, word status, subject id and subject name use the stricter blank
     * check instead.
     */
    public static CdssWord toPo(CdssWordVo vo ){

        CdssWord cw =new CdssWord();
        if(vo == null) return cw;

            if( !StringUtils.isBlank(vo.getWordName())){
                cw.setWordName(vo.getWordName());
            }
            if( Objects.nonNull(vo.getOrganCode())){
                cw.setOrganCode(vo.getOrganCode());
            }
            if( Objects.nonNull(vo.getOrganName())){
                cw.setOrganName(vo.getOrganName());
            }
            if( !StringUtils.isBlank(vo.getWordStatus())){
                cw.setWordStatus(vo.getWordStatus());
            }else{
                // The default status here comes from the WordStatusEnum in the idic enums package,
                // not the domain enum that poToDto uses.
                cw.setWordStatus(com.garneno.cloud.ba.idic.enums.cdss.WordStatusEnum.WORD_STATUS_REPORT.code);
            }
            if( Objects.nonNull(vo.getRemark())){
                cw.setRemark(vo.getRemark());
            }
            if( Objects.nonNull(vo.getReason())){
                cw.setReason(vo.getReason());
            }
        // suggestWord is "rangeCode_rangeName". If only one side is set, the other is left
        // empty: code "A1" with no name gives "A1_".
        if( !StringUtils.isBlank(vo.getRangeCode())||!StringUtils.isBlank(vo.getRangeName())){
            cw.setSuggestWord(StringUtils.defaultString(vo.getRangeCode())+"_"+StringUtils.defaultString(vo.getRangeName()));
        }
            if( Objects.nonNull(vo.getIcdVersionCode())){
                cw.setIcdVersionCode(vo.getIcdVersionCode());
            }
            if( Objects.nonNull(vo.getIcdVersionName())){
                cw.setIcdVersionName(vo.getIcdVersionName());
            }
            if( Objects.nonNull(vo.getIcdCode())){
                cw.setIcdCode(vo.getIcdCode());
            }
            if( Objects.nonNull(vo.getIcdSecondCode())){
                cw.setIcdSecondCode(vo.getIcdSecondCode());
            }
            if( Objects.nonNull(vo.getReporterId())){
                cw.setReporterId(vo.getReporterId());
            }
            if( Objects.nonNull(vo.getReporterName())){
                cw.setReporterName(vo.getReporterName());
            }

            // The request's dictionaryType is stored as the entity's suggestType, because the
            // names differ between the two types.
            if( Objects.nonNull(vo.getDictionaryType())){
                cw.setSuggestType(vo.getDictionaryType());
            }

            if( Objects.nonNull(vo.getPreAppCode())){
                cw.setPreAppCode(vo.getPreAppCode());
            }
            if( Objects.nonNull(vo.getPreAppName())){
                cw.setPreAppName(vo.getPreAppName());
            }
            if( Objects.nonNull(vo.getChannelName())){
                cw.setChannelName(vo.getChannelName());
            }
            if( Objects.nonNull(vo.getChannelCode())){
                cw.setChannelCode(vo.getChannelCode());
            }
            if( Objects.nonNull(vo.getUploadSuggestTypeName())){
                cw.setUploadSuggestTypeName(vo.getUploadSuggestTypeName());
            }
            if( Objects.nonNull(vo.getCdssSuggestTypeName())){
                cw.setCdssSuggestTypeName(vo.getCdssSuggestTypeName());
            }

        // cdssSuggestTypeCode is set only on this path. poToDto does not copy it back to the DTO.
        if( Objects.nonNull(vo.getCdssSuggestTypeCode())){
            cw.setCdssSuggestTypeCode(vo.getCdssSuggestTypeCode());
        }



        if( !StringUtils.isBlank(vo.getSubjectId())){
            cw.setSubjectId(vo.getSubjectId());
        }
        if( !StringUtils.isBlank(vo.getSubjectName())){
            cw.setSubjectName(vo.getSubjectName());
        }
             // Both business channel fields are copied without a guard, so a null in the request
             // overwrites nothing but still lands as null.
             cw.setBusinessChannel(vo.getBusinessChannel());
        cw.setBusinessChannelId(vo.getBusinessChannelId());
            return cw;
    }

}
