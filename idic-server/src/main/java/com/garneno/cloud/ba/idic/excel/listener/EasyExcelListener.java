/*
 * Generic reader callback that collects every parsed row into addList and keeps the raw header
 * cells. A null row or any exception reported through onException is rethrown, so reading stops at
 * the first failure and addList holds only the rows read before it.
 */
package com.garneno.cloud.ba.idic.excel.listener;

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

/**
 * @Description: easyExcelz自定义监听器,handle excel
 */
public class EasyExcelListener<T> extends AnalysisEventListener<T> {
    private final static Logger logger = LoggerFactory.getLogger(EasyExcelListener.class);

    /**
     * Rows are appended in sheet order and never cleared, so one instance serves a single read.
     */
    public List<T> addList = new ArrayList<>();

    /**
     * Stays null until the header callback has run.
     */
    public Map<Integer, CellData> headMap;

    @Override
    public void invokeHead(Map<Integer, CellData> headMap, AnalysisContext context) {
        // Passing the string-converted header on to invokeHeadMap keeps that superclass hook
        // working for subclasses that override it.
        invokeHeadMap(ConverterUtils.convertToStringMap(headMap, context), context);
        //表头
        this.headMap = headMap;

    }

    /**
     * 每一条数据解析都会触发
     *
     * @param data
     * @param analysisContext
     */
    @SneakyThrows
    @Override
    public void invoke(T data, AnalysisContext analysisContext) {
        //data filed check
        if (Objects.isNull(data)) {
            // @SneakyThrows lets this checked exception leave without a throws clause, which ends
            // the read instead of storing a null row.
            throw new Exception();
        }

        addList.add(data);

    }

    /**
     * 解析完所有数据后会调用doAfterAllAnalysed
     *
     * @param analysisContext
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        logger.info("读取excel完成!");

    }

    @Override
    public void onException(Exception exception, AnalysisContext context) throws Exception {
        // Rethrowing passes the failure to the code that started the read instead of skipping the
        // row.
        throw exception;
    }
}
