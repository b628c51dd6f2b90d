/*
 * Converts CDSS word data between the request VO, the persistence object and the Excel import
 * rows. The VO-to-PO and PO-to-VO methods copy a field only when it is non-blank (strings) or
 * non-null (other types), and they default the word status to the WORD_STATUS_REPORT code when it
 * is absent. The Excel methods copy four columns unconditionally. Each method is static and builds
 * a fresh object, so no state is shared between calls.
 */
package com.garneno.cloud.ba.idic.application.assembler;

import com.garneno.cloud.ba.idic.common.excel.cdss.CdssWordExcelVo;
import com.garneno.cloud.ba.idic.excel.cdss.ErrorCdssExcelVo;
import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWord;
import com.garneno.cloud.ba.idic.enums.cdss.WordStatusEnum;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.idic.util.DateUtils;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CdssWordAssembler {
    /**
     * Blank strings in the VO are skipped, so the matching PO field keeps whatever value a new
     * CdssWord holds; a null vo throws NullPointerException at the first getter.
     */
    public static CdssWord toPo(CdssWordVo vo) {
        CdssWord cw = new CdssWord();
        if (StringUtils.isNotBlank(vo.getWordName())) {
            cw.setWordName(vo.getWordName());
        }
        if (StringUtils.isNotBlank( vo.getOrganCode())) {
            cw.setOrganCode(vo.getOrganCode());
        }
        if (StringUtils.isNotBlank( vo.getOrganName())) {
            cw.setOrganName(vo.getOrganName());
        }
        // A missing or blank status is replaced by the report status code, so the status is always
        // set on the returned PO.
        if (StringUtils.isNotBlank( vo.getWordStatus())) {
            cw.setWordStatus(vo.getWordStatus());
        }else{
            cw.setWordStatus(WordStatusEnum.WORD_STATUS_REPORT.code);
        }
        if (StringUtils.isNotBlank( vo.getRemark())) {
            cw.setRemark(vo.getRemark());
        }
        if (StringUtils.isNotBlank( vo.getReason())) {
            cw.setReason(vo.getReason());
        }
        // The suggestion is stored as rangeCode, an underscore, then rangeName, with a null name
        // treated as empty: code "A01" with name "X" gives "A01_X", and code "A01" with no name
        // gives "A01_". A blank rangeCode drops the suggestion even when rangeName is set.
        if (StringUtils.isNotBlank( vo.getRangeCode())) {
            cw.setSuggestWord(vo.getRangeCode()+'_'+StringUtils.defaultString(vo.getRangeName()));
        }
        if (StringUtils.isNotBlank( vo.getIcdVersionCode())) {
            cw.setIcdVersionCode(vo.getIcdVersionCode());
        }
        if (StringUtils.isNotBlank( vo.getIcdVersionName())) {
            cw.setIcdVersionName(vo.getIcdVersionName());
        }
        if (StringUtils.isNotBlank( vo.getIcdCode())) {
            cw.setIcdCode(vo.getIcdCode());
        }
        if (StringUtils.isNotBlank( vo.getIcdSecondCode())) {
            cw.setIcdSecondCode(vo.getIcdSecondCode());
        }
        // Reporter fields are checked only for null, so an empty or blank reporter name is still
        // copied, unlike the string fields above.
        if (Objects.nonNull(vo.getReporterId())) {
            cw.setReporterId(vo.getReporterId());
        }
        if (Objects.nonNull(vo.getReporterName())) {
            cw.setReporterName(vo.getReporterName());
        }
        return cw;
    }

    /**
     * Mirrors toPo for reading and adds the id and the three timestamps; the suggestion is copied
     * as the joined string and is not split back into range code and name.
     */
    public static CdssWordVo poToVo(CdssWord cdssWord) {
        CdssWordVo cwv=new CdssWordVo();
        if (Objects.nonNull(cdssWord.getId())) {
            cwv.setId(cdssWord.getId());
        }
        if (StringUtils.isNotBlank( cdssWord.getWordName())) {
            cwv.setWordName(cdssWord.getWordName());
        }
        if (StringUtils.isNotBlank( cdssWord.getOrganCode())) {
            cwv.setOrganCode(cdssWord.getOrganCode());
        }
        if (StringUtils.isNotBlank( cdssWord.getOrganName())) {
            cwv.setOrganName(cdssWord.getOrganName());
        }
        // The same status default as in toPo applies here, so a row stored without a status is
        // shown with the report status.
        if (StringUtils.isNotBlank( cdssWord.getWordStatus())) {
            cwv.setWordStatus(cdssWord.getWordStatus());
        }else{
            cwv.setWordStatus(WordStatusEnum.WORD_STATUS_REPORT.code);
        }
        if (StringUtils.isNotBlank( cdssWord.getRemark())) {
            cwv.setRemark(cdssWord.getRemark());
        }
        if (StringUtils.isNotBlank( cdssWord.getReason())) {
            cwv.setReason(cdssWord.getReason());
        }
        if (StringUtils.isNotBlank( cdssWord.getSuggestWord())) {
            cwv.setSuggestWord(cdssWord.getSuggestWord());
        }
        if (StringUtils.isNotBlank( cdssWord.getIcdVersionCode())) {
            cwv.setIcdVersionCode(cdssWord.getIcdVersionCode());
        }
        if (StringUtils.isNotBlank( cdssWord.getIcdVersionName())) {
            cwv.setIcdVersionName(cdssWord.getIcdVersionName());
        }
        if (StringUtils.isNotBlank( cdssWord.getIcdCode())) {
            cwv.setIcdCode(cdssWord.getIcdCode());
        }
        if (StringUtils.isNotBlank( cdssWord.getIcdSecondCode())) {
            cwv.setIcdSecondCode(cdssWord.getIcdSecondCode());
        }
        if (Objects.nonNull(cdssWord.getReporterId())) {
            cwv.setReporterId(cdssWord.getReporterId());
        }
        if (Objects.nonNull(cdssWord.getReporterName())) {
            cwv.setReporterName(cdssWord.getReporterName());
        }
        // Timestamps are turned into strings by DateUtils.dataToString; null timestamps are left
        // unset on the VO.
        if (Objects.nonNull(cdssWord.getUpTime())) {
            cwv.setUpTime(DateUtils.dataToString(cdssWord.getUpTime()));
        }
        if (Objects.nonNull(cdssWord.getCreateTime())) {
            cwv.setCreateTime(DateUtils.dataToString(cdssWord.getCreateTime()));
        }
        if (Objects.nonNull(cdssWord.getUpdateTime())) {
            cwv.setUpdateTime(DateUtils.dataToString(cdssWord.getUpdateTime()));
        }
        return cwv;
    }

    /**
     * Copies the four import columns as they are, with no blank checks and no status default, so
     * null or blank cells reach the PO unchanged.
     */
    public static CdssWord cdssWordExcelVoToCdssWord(CdssWordExcelVo vo){
        CdssWord cdssWord=new CdssWord();
        cdssWord.setIcdCode(vo.getIcdCode());
        cdssWord.setIcdSecondCode(vo.getIcdSecondCode());
        cdssWord.setWordName(vo.getWordName());
        cdssWord.setRemark(vo.getRemark());
        return cdssWord;
    }

    /** The four columns of a rejected import row; the caller sets the error message. */
    public static ErrorCdssExcelVo CdssWordExcelVoToErrorCdssExcelVo(CdssWordExcelVo vo){
        ErrorCdssExcelVo errorVo = new ErrorCdssExcelVo();
        // Copies the same four columns as cdssWordExcelVoToCdssWord, so the error row carries
        // exactly the values read from the import row.
        errorVo.setIcdCode(vo.getIcdCode());
        errorVo.setIcdSecondCode(vo.getIcdSecondCode());
        errorVo.setWordName(vo.getWordName());
        errorVo.setRemark(vo.getRemark());
        return errorVo;
    }

    /** The four columns of a word read from an import; the caller sets the error message. */
    public static ErrorCdssExcelVo CdssWordToErrorCdssExcelVo(CdssWord cdssWord){
        ErrorCdssExcelVo errorVo = new ErrorCdssExcelVo();
        // Produces the same four columns as the method above, for a word that has already been
        // converted to a PO.
        errorVo.setIcdCode(cdssWord.getIcdCode());
        errorVo.setIcdSecondCode(cdssWord.getIcdSecondCode());
        errorVo.setWordName(cdssWord.getWordName());
        errorVo.setRemark(cdssWord.getRemark());
        return errorVo;
    }
}
