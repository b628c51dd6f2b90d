/*
 * Reads uploaded word rows one at a time, rejects each bad row into errCdssExcelVoList and keeps
 * the good ones in addList as CdssWord entities ready to save. Each row passes a length and
 * emptiness check first, then a required-field and database duplicate check scoped to
 * businessChannelId. After the last row, duplicate names within the file are also rejected.
 * Whenever any error row exists at the end, addList is emptied, so the caller gets either every
 * row or none. The header check only sets errMsg; it does not stop reading.
 */
package com.garneno.cloud.ba.quake.excel.lisenter;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.util.ConverterUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.application.assembler.CdssWordAssembler;
import com.garneno.cloud.ba.quake.constant.Const;
import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWord;
import com.garneno.cloud.ba.quake.domain.cdss.enums.CdssWordExcelVoEnum;
import com.garneno.cloud.ba.quake.domain.cdss.enums.WordStatusEnum;
import com.garneno.cloud.ba.quake.domain.cdss.service.ICdssWordService;
import com.garneno.cloud.ba.quake.excel.cdss.CdssWordExcelVo;
import com.garneno.cloud.ba.quake.excel.cdss.ErrorCdssExcelVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CdssWordListener  extends AnalysisEventListener<CdssWordExcelVo> {
    private static final Logger logger = LoggerFactory.getLogger(EasyExcelListener.class);

    /**
     * Rows that passed every check so far; it is non-empty after reading only when no row was
     * rejected.
     */
    public List<CdssWord> addList = new ArrayList<>();
    public List<ErrorCdssExcelVo> errCdssExcelVoList = new ArrayList<>();
    /**
     * Stays null unless the header check finds a mismatch.
     */
    public String errMsg;

    private ICdssWordService iCdssWordService;
    private String businessChannelId;
    private String reportId;
    private String reportName;

    public CdssWordListener(ICdssWordService iCdssWordService) {
        this.iCdssWordService = iCdssWordService;
    }

    /**
     * Must be called before reading: businessChannelId scopes the duplicate query, and reportId
     * and reportName are stamped on each accepted word.
     */
    public void setReportMessage(String businessChannelId, String reportId, String reportName) {
        this.businessChannelId = businessChannelId;
        this.reportId = reportId;
        this.reportName = reportName;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    //校验读到的表头是否与系统模板的表头一致
    @Override
    public void invokeHead(Map<Integer, CellData> headMap, AnalysisContext context) {

        // Passes the headers on as strings to the superclass hook before comparing them.
        this.invokeHeadMap(ConverterUtils.convertToStringMap(headMap, context), context);

        Set<Integer> keySet = headMap.keySet();
        for (Integer key : keySet) {
            // A mismatch in any column sets the same message; later columns are still compared and
            // every data row is still read.
            if (!StringUtils.equals(CdssWordExcelVoEnum.getByIndex(key),headMap.get(key).getStringValue())){
                logger.info("模板错误，请使用系统指定上传模板！");
                setErrMsg("模板错误，请使用系统指定上传模板！");
            }
        }
    }

    @Override
    public void invoke(CdssWordExcelVo cdssWordExcelVo, AnalysisContext context) {

        if (Objects.isNull(cdssWordExcelVo)) {
            ErrorCdssExcelVo errorCdssExcelVo = new ErrorCdssExcelVo();
            // The row index is zero-based, so index 4 is reported as row 5.
            String readRow = String.valueOf(context.readRowHolder().getRowIndex() + 1);
            errorCdssExcelVo.setErrMsg("第" + readRow + "为空行");
            errCdssExcelVoList.add(errorCdssExcelVo);
        } else {
            // Runs before the database lookup, so rows that are too long or fully blank never
            // cause a query.
            if (!checkFiledLengthLimit(cdssWordExcelVo)) {
                ErrorCdssExcelVo errorCdssExcelVo = CdssWordAssembler.CdssWordExcelVoToErrorCdssExcelVo(cdssWordExcelVo);
                errorCdssExcelVo.setErrMsg("字段超出范围50");
                errCdssExcelVoList.add(errorCdssExcelVo);
                return;
            }

            if (redoCdssWord(cdssWordExcelVo)) {
                CdssWord cdssWord = CdssWordAssembler.cdssWordExcelVoToCdssWord(cdssWordExcelVo);

                // Once any error exists, earlier accepted rows are dropped; the list then holds
                // only rows accepted since the latest error, and doAfterAllAnalysed empties it
                // anyway.
                if (errCdssExcelVoList.size() > 0) {
                    addList.clear();
                }
                cdssWord.setWordStatus(WordStatusEnum.WORD_STATUS_REPORT.code);
                // Each timestamp comes from its own Date, so the two can differ by a few
                // milliseconds.
                cdssWord.setUpTime(new Date());
                cdssWord.setCreateTime(new Date());

                cdssWord.setReporterId(reportId);
                cdssWord.setReporterName(reportName);
                addList.add(cdssWord);
            }
        }
    }

    /**
     * Runs once after the last row, adding in-file duplicate errors and emptying addList if any
     * error was recorded.
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {

        redoCdssWord(addList);
    }

    /**
     * 检索规则判断
     */
    private boolean redoCdssWord(CdssWordExcelVo cdssWordExcelVo) {
        // Both the word name and the entity type are required; a row missing either is rejected
        // without a query.
        if (!StringUtils.isBlank(cdssWordExcelVo.getWordName()) && !StringUtils.isBlank(cdssWordExcelVo.getSuggestType())) {

            // Any stored word with the same name in the same business channel rejects the row,
            // whatever its other columns hold.
            List<CdssWord> list = iCdssWordService.list(new QueryWrapper<CdssWord>()
                    .eq("word_name", cdssWordExcelVo.getWordName())
                    .eq("business_channel_id", businessChannelId));

            if (list != null && list.size() != 0) {
                ErrorCdssExcelVo errorCdssExcelVo = CdssWordAssembler.CdssWordExcelVoToErrorCdssExcelVo(cdssWordExcelVo);
                errorCdssExcelVo.setErrMsg("此题词数据库中已存在!");
                errCdssExcelVoList.add(errorCdssExcelVo);
                return false;
            } else {
                return true;
            }
        } else {
            ErrorCdssExcelVo errorCdssExcelVo = CdssWordAssembler.CdssWordExcelVoToErrorCdssExcelVo(cdssWordExcelVo);
            errorCdssExcelVo.setErrMsg("此题词名称/类别不能为空！");
            errCdssExcelVoList.add(errorCdssExcelVo);
            return false;
        }
    }

    /**
     * Every pair with the same name is compared, and each duplicated row adds one error row, so a
     * name appearing k times adds k rows: 3 copies give 3. StringUtils.equals is case-sensitive
     * and treats two nulls as equal.
     */
    public void redoCdssWord(List<CdssWord> addList) {
        // An empty list has nothing to compare or clear.
        if (addList.size() == 0) {
            return;
        }
        // Marks rows already reported so a row that matches several others adds only one error
        // row; for instance copies at positions 0, 2 and 5 add rows for 0 and 2 on the first pair,
        // 5 on the second, and nothing on the third.
        boolean[] reported = new boolean[addList.size()];
        for (int i = 0; i < addList.size() - 1; i++) {
            for (int j = 1 + i; j < addList.size(); j++) {

                CdssWord cdssWord_i = addList.get(i);
                CdssWord cdssWord_j = addList.get(j);

                if (StringUtils.equals(cdssWord_i.getWordName(), cdssWord_j.getWordName())) {
                    // Both error rows are built for every matching pair, even when the reported
                    // flags mean neither is added.
                    ErrorCdssExcelVo errorCdssExcelVo_i = CdssWordAssembler.CdssWordToErrorCdssExcelVo(cdssWord_i);
                    ErrorCdssExcelVo errorCdssExcelVo_j = CdssWordAssembler.CdssWordToErrorCdssExcelVo(cdssWord_j);
                    errorCdssExcelVo_i.setErrMsg("此行数据题词重复");
                    errorCdssExcelVo_j.setErrMsg("此行数据题词重复");
                    if (!reported[i]) {
                        reported[i] = true;
                        errCdssExcelVoList.add(errorCdssExcelVo_i);
                    }
                    if (!reported[j]) {
                        reported[j] = true;
                        errCdssExcelVoList.add(errorCdssExcelVo_j);
                    }
                }
            }
        }
        // Any error row, including ones from per-row checks earlier in the read, empties the list
        // so that nothing is saved.
        if (errCdssExcelVoList.size() != 0) {
            addList.clear();
        }
    }

    /**
     * This returns false when any non-blank field among icdCode, icdSecondCode, wordName, remark is
     * longer than 50 characters, or when those four, suggestType and icdVersion are all blank.
     * Otherwise it returns true.
     */
    private boolean checkFiledLengthLimit(CdssWordExcelVo cdssWordExcelVo) {

        if (StringUtils.isNotBlank(cdssWordExcelVo.getIcdCode())) {
            if (!checkFiledLength(cdssWordExcelVo.getIcdCode(), Const.STR_LENGTH_LIMIT)) {
                return false;
            }
        }
        if (StringUtils.isNotBlank(cdssWordExcelVo.getIcdSecondCode())) {
            if (!checkFiledLength(cdssWordExcelVo.getIcdSecondCode(), Const.STR_LENGTH_LIMIT)) {
                return false;
            }
        }
        if (StringUtils.isNotBlank(cdssWordExcelVo.getWordName())) {
            if (!checkFiledLength(cdssWordExcelVo.getWordName(), Const.STR_LENGTH_LIMIT)) {
                return false;
            }
        }
        if (StringUtils.isNotBlank(cdssWordExcelVo.getRemark())) {
            if (!checkFiledLength(cdssWordExcelVo.getRemark(), Const.STR_LENGTH_LIMIT)) {
                return false;
            }
        }
        // Once no field is too long, a non-blank type or version alone makes the row acceptable.
        if (StringUtils.isNotBlank(cdssWordExcelVo.getSuggestType())) {
            return true;
        }

        if (StringUtils.isNotBlank(cdssWordExcelVo.getIcdVersion())) {
            return true;
        }
        return StringUtils.isNotBlank(cdssWordExcelVo.getIcdCode()) || StringUtils.isNotBlank(cdssWordExcelVo.getIcdSecondCode())
                || StringUtils.isNotBlank(cdssWordExcelVo.getWordName()) || StringUtils.isNotBlank(cdssWordExcelVo.getRemark());
    }

    /**
     * The caller must pass a non-null value, because a null field would throw on length(); length
     * counts UTF-16 units, so a string exactly at the limit passes and one char more fails.
     */
    public static boolean checkFiledLength(String field, int length) {
        if (field.length() > length) {
            return false;
        }
        return true;
    }
}
