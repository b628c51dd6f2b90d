/*
 * Receives the rows EasyExcel parses from an import sheet and sorts them into accepted and
 * rejected rows. EasyExcel calls invokeHead once for the header row, which passes a
 * string-converted copy of the header to invokeHeadMap and keeps the raw cells in headMap. It then
 * calls invoke once per data row. A row whose trimmed drug code passes StringUtil.isNumeric and is
 * exactly 14 characters long goes into list. Every other row becomes an ErrorExcelData with a
 * reason in errorExcelDatas. Callers read both public lists once reading ends.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.excel;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.alibaba.excel.metadata.CellData;
import com.alibaba.excel.util.ConverterUtils;
import com.garneno.cloud.ba.quake.domain.common.util.StringUtil;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ErrorExcelData;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ExcelData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataListener extends AnalysisEventListener<ExcelData> {

   private static final Logger log = LoggerFactory.getLogger(DataListener.class);

   /**
    * 成功列表
    */
   public List<ExcelData> list = new ArrayList<>();
   /**
    * 模板头
    */
   public Map<Integer, CellData> headMap;

   /**
    * 错误excel的每条数据加上失败原因
    */
   public List<ErrorExcelData> errorExcelDatas = new ArrayList<>();

   @Override
   public void invokeHead(Map<Integer, CellData> headMap, AnalysisContext context) {
      invokeHeadMap(ConverterUtils.convertToStringMap(headMap, context), context);
      this.headMap = headMap;
   }

   @Override
   public void invoke(ExcelData data, AnalysisContext context) {

      // A null, empty or whitespace-only code means the row does not match the template, so only a
      // reason is recorded and the row is dropped.
      if(!StringUtils.isNotBlank(data.getDrugCscCode())){
         ErrorExcelData errorExcelData = new ErrorExcelData();
         errorExcelData.setErrorReason("模板导入有误");
         errorExcelDatas.add(errorExcelData);
         return;
      }
      String drugCSCCode = data.getDrugCscCode().trim();
      if(StringUtils.isEmpty(drugCSCCode)){
         //本位码为空的不进行数据插入
         ErrorExcelData errorExcelData = new ErrorExcelData();
         // getRowIndex is zero-based, so adding 1 gives the row number a user sees: index 4
         // becomes row 5.
         String readRow = String.valueOf(context.readRowHolder().getRowIndex()+1);
         errorExcelData.setDrugCSCCode(readRow);
         errorExcelData.setErrorReason("第"+readRow+"行,本位码为空");
         errorExcelDatas.add(errorExcelData);
         return;
      }

      if(!StringUtil.isNumeric(drugCSCCode) || drugCSCCode.length() !=14){
         //本位码不为14位数字的，放到错误列表中
         ErrorExcelData errorExcelData = new ErrorExcelData();
         errorExcelData.setDrugCSCCode(drugCSCCode);
         errorExcelData.setErrorReason("本位码为14位数字");
         errorExcelDatas.add(errorExcelData);

      }else {
         // The trimmed value replaces the cell's text, so " 12345678901234 " is stored as
         // "12345678901234".
         data.setDrugCscCode(drugCSCCode);
         list.add(data);
      }

   }

   @Override
   public void doAfterAllAnalysed(AnalysisContext context) {
   }
}
