/*
 * Collects every non-null row the EasyExcel reader parses into the public addList, in read order,
 * and keeps the raw header cells in headMap. A null row makes invoke throw, and onException
 * rethrows whatever the reader reports. One bad row therefore ends the whole read rather than
 * being skipped.
 */
package com.garneno.cloud.ba.idic.common.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.util.ConverterUtils;
import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EasyExcelListener<T> extends AnalysisEventListener<T> {
    private final static Logger logger = LoggerFactory.getLogger(EasyExcelListener.class);
    public List<T> addList = new ArrayList<>();

    public Map<Integer, CellData> headMap;

    @Override
    public void invokeHead(Map<Integer, CellData> headMap, AnalysisContext context) {
        // The header also goes to invokeHeadMap as a string map before the raw cells are stored.
        invokeHeadMap(ConverterUtils.convertToStringMap(headMap, context), context);
        this.headMap = headMap;
    }

    @SneakyThrows
    @Override
    public void invoke(T data, AnalysisContext analysisContext) {
        if (Objects.isNull(data)) {
            // 数据不合法
            throw new Exception();
        } else {
            addList.add(data);
        }
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        logger.info("读取excel完成!");
    }


    @Override
    public void onException(Exception exception, AnalysisContext context) throws Exception {
        throw exception;
    }

}
