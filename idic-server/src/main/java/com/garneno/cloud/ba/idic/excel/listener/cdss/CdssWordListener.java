/*
 * Checks an uploaded word sheet and turns it into CdssWord entities ready to save, gathering each
 * problem as an ErrorCdssExcelVo row. invokeHead compares header cells with CdssWordExcelVoEnum
 * and sets errMsg on a mismatch. invoke rejects null rows, blank names and names already stored
 * through ICdssWordService; every other row gets its status, times and current operator and is
 * queued. doAfterAllAnalysed then looks for names repeated among the queued rows. Callers read
 * addList, errCdssExcelVoList and errMsg after the read, and addList ends empty whenever any error
 * row was recorded.
 */
package com.garneno.cloud.ba.idic.excel.listener.cdss;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.util.ConverterUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.idic.application.assembler.CdssWordAssembler;
import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWord;
import com.garneno.cloud.ba.idic.domain.cdss.service.ICdssWordService;
import com.garneno.cloud.ba.idic.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.idic.enums.cdss.CdssWordExcelVoEnum;
import com.garneno.cloud.ba.idic.enums.cdss.WordStatusEnum;
import com.garneno.cloud.ba.idic.common.excel.cdss.CdssWordExcelVo;
import com.garneno.cloud.ba.idic.excel.cdss.ErrorCdssExcelVo;
import com.garneno.cloud.ba.idic.common.excel.listener.EasyExcelListener;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CdssWordListener extends AnalysisEventListener<CdssWordExcelVo> {
    private final static Logger logger = LoggerFactory.getLogger(EasyExcelListener.class);

    /**
     * Entities built from accepted rows; all or none of them survive the read.
     */
    public List<CdssWord> addList = new ArrayList<>();

    /**
     * Read-phase errors come first in row order, then the in-file duplicates found at the end.
     */
    public List<ErrorCdssExcelVo> errCdssExcelVoList = new ArrayList<>();

    /**
     * Set only by the header check and null when every header matches; row errors never touch it.
     */
    public String errMsg;

    private ICdssWordService iCdssWordService;

    public CdssWordListener(ICdssWordService iCdssWordService) {
        this.iCdssWordService = iCdssWordService;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @Override
    public void invokeHead(Map<Integer, CellData> headMap, AnalysisContext context) {
        invokeHeadMap(ConverterUtils.convertToStringMap(headMap, context), context);

        // Each header index is looked up in the enum; a mismatch only sets errMsg, and rows are
        // still read and validated.
        for (Integer key : headMap.keySet()){
            if (!StringUtils.equals(CdssWordExcelVoEnum.getByIndex(key), headMap.get(key).getStringValue())) {
                logger.info("模板错误，请使用系统指定上传模板！");
                setErrMsg("模板错误，请使用系统指定上传模板！");
            }
        }
    }

    @Override
    public void invoke(CdssWordExcelVo cdssWordExcelVo, AnalysisContext context) {
        // 空行判断
        if (Objects.isNull(cdssWordExcelVo)) {
            ErrorCdssExcelVo errorCdssExcelVo = new ErrorCdssExcelVo();
            // The row index is zero-based, so index 4 is reported as 5, the row number a
            // spreadsheet shows.
            String readRow = String.valueOf(context.readRowHolder().getRowIndex() + 1);
            errorCdssExcelVo.setErrMsg("第" + readRow + "为空行");
            errCdssExcelVoList.add(errorCdssExcelVo);
        } else if (redoCdssWord(cdssWordExcelVo)) {
            CdssWord cdssWord = CdssWordAssembler.cdssWordExcelVoToCdssWord(cdssWordExcelVo);
            // Once an error exists, each accepted row empties the list before being added, so it
            // holds at most the current row.
            if (errCdssExcelVoList.size() > 0) {
                // 已存在错误时清空待导入数据
                addList.clear();
            }

            cdssWord.setWordStatus(WordStatusEnum.WORD_STATUS_REPORT.code);
            cdssWord.setUpTime(new Date());
            cdssWord.setCreateTime(new Date());
            // Reading must run on a thread where UserThreadLocal holds the operator; a null value
            // makes the next call throw NullPointerException.
            OperateInfo operateInfo = UserThreadLocal.get();
            cdssWord.setReporterId(operateInfo.getUserId().longValue());
            cdssWord.setReporterName(operateInfo.getName());
            addList.add(cdssWord);
        }
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        // Duplicates within the file can only be found once every row has been queued.
        redoCdssWord(addList);
    }

    /**
     * 在每行数据监听导入判断题词是否已经存在于数据库当中
     * @param cdssWordExcelVo
     * @return
     */
    private boolean redoCdssWord(CdssWordExcelVo cdssWordExcelVo) {
        // Null, empty or whitespace-only names are rejected before any database query.
        if (StringUtils.isBlank(cdssWordExcelVo.getWordName())) {
            ErrorCdssExcelVo errorCdssExcelVo = CdssWordAssembler.CdssWordExcelVoToErrorCdssExcelVo(cdssWordExcelVo);
            errorCdssExcelVo.setErrMsg("此题词不能为空！");
            errCdssExcelVoList.add(errorCdssExcelVo);
            return false;
        }

        // One exact-match query on word_name for each non-blank row.
        List<CdssWord> list = iCdssWordService.list(new QueryWrapper<CdssWord>()
                .eq("word_name", cdssWordExcelVo.getWordName()));
        if (list == null || list.size() == 0) {
            return true;
        }

        ErrorCdssExcelVo errorCdssExcelVo = CdssWordAssembler.CdssWordExcelVoToErrorCdssExcelVo(cdssWordExcelVo);
        errorCdssExcelVo.setErrMsg("此题词数据库中已存在!");
        errCdssExcelVoList.add(errorCdssExcelVo);

        return false;
    }

    /**
     * 利用导入的行数据，判断导入的数据中是否有名称重复的数据
     * @param addList
     */
    public void redoCdssWord(List<CdssWord> addList) {
        // Nothing to compare; the list is already empty.
        if (addList.size() == 0) {
            return;
        }

        // Every pair is compared. A name appearing k times adds k error rows, one per duplicated
        // row, so 3 copies give 3.
        boolean[] reported = new boolean[addList.size()];
        for (int i = 0; i < addList.size() - 1; i++) {

            for (int j = i + 1; j < addList.size(); j++) {

                CdssWord cdssWord_i = addList.get(i);

                CdssWord cdssWord_j = addList.get(j);

                if (StringUtils.equals(cdssWord_i.getWordName(), cdssWord_j.getWordName())) {
                    // For names A, B, A, A the matching pairs are (0,2), (0,3) and (2,3), and the
                    // flags add rows 0, 2 and 3 in that order.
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
        // Any error, including those recorded while reading, empties the list, so no partial set
        // is left to save.
        if (errCdssExcelVoList.size() != 0) {
            addList.clear();
        }

    }
}
