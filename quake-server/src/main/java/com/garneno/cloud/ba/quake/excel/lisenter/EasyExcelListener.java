/*
 * Collects every row of any type T into addList and stores the raw header map for the caller to
 * inspect after reading. Reading stops on the first failure: a null row throws an exception from
 * invoke, and onException rethrows it instead of letting reading go on.
 */
package com.garneno.cloud.ba.quake.excel.lisenter;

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
    private static final Logger logger = LoggerFactory.getLogger(EasyExcelListener.class);

    public List<T> addList = new ArrayList<>();
    public Map<Integer, CellData> headMap;

    //保存读到的表头
    @Override
    public void invokeHead(Map<Integer, CellData> headMap, AnalysisContext context) {

        this.invokeHeadMap(ConverterUtils.convertToStringMap(headMap, context), context);
        // Kept unconverted, with the original CellData values, for later inspection.
        this.headMap = headMap;

    }

    @Override
    @SneakyThrows
    public void invoke(T data, AnalysisContext analysisContext) {

        if (Objects.isNull(data)) {
            // SneakyThrows lets this checked exception escape invoke without being declared; it
            // carries no message.
            throw new Exception();
        }
        addList.add(data);
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        logger.info("读取excel完成!");
    }

    //读取过程中的异常直接抛出
    @Override
    public void onException(Exception exception, AnalysisContext context) throws Exception {
        // Rethrowing makes any conversion or row error stop the whole read.
        throw exception;
    }

}
