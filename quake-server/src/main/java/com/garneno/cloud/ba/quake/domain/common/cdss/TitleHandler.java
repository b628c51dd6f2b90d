/*
 * An EasyExcel sheet write handler that adds drop-down lists to columns after the sheet is
 * created. For each map entry, which pairs a column index with its options, it creates a hidden
 * sheet holding the options in column A and defines a workbook name pointing at them. It then adds
 * a list validation that uses that name to the target column. The index field counts the hidden
 * sheets across calls so each one can be hidden by position.
 */
package com.garneno.cloud.ba.quake.domain.common.cdss;

import com.alibaba.excel.write.handler.SheetWriteHandler;
import com.alibaba.excel.write.metadata.holder.WriteSheetHolder;
import com.alibaba.excel.write.metadata.holder.WriteWorkbookHolder;

import java.util.Map;

import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TitleHandler implements SheetWriteHandler {
    private static final Logger log = LoggerFactory.getLogger(TitleHandler.class);
    private Map<Integer,String[]> dropDownMap;

    /**
     * Position of the most recently created hidden sheet, assuming the written sheet sits at
     * position 0 and each hidden sheet is appended after it.
     */
    private int index;
    private static final Integer rowSize = 10;

    /**
     * The map is stored by reference, and index starts at 0 so that the first hidden sheet gets
     * position 1.
     */
    public TitleHandler(Map<Integer,String[]> dropDownMap) {
        this.dropDownMap = dropDownMap;
        index = 0;
    }

    @Override
    public void beforeSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
    }

    @Override
    public void afterSheetCreate(WriteWorkbookHolder writeWorkbookHolder, WriteSheetHolder writeSheetHolder) {
        Sheet sheet = writeSheetHolder.getSheet();
        //以下是设置下拉选的单元格部分
        DataValidationHelper helper = sheet.getDataValidationHelper();
        dropDownMap.forEach((celIndex, strings) -> {
            Workbook workbook = writeWorkbookHolder.getWorkbook();
            String sheetName = "sheet" + celIndex;
            // The sheet name is derived from the column index, so for column 3 the sheet is named
            // "sheet3", and the workbook name created below uses the same string.
            Sheet proviceSheet = workbook.createSheet(sheetName);
            index++;
            //设置第index个sheet为隐藏
            workbook.setSheetHidden(index,true);
            int length = strings.length;
            //将备选数据写入新的sheet页中
            for (int i = 0; i < length; i++) {
                // Option i is written to row i, so the options occupy A1 through A{length}.
                proviceSheet.createRow(i).createCell(0).setCellValue(strings[i]);
            }

            //创建名称
            Name category1Name = workbook.createName();
            category1Name.setNameName(sheetName);
            // With three options the formula is "sheet3!$A$2:$A$3", so the named range starts at
            // the second row of the hidden sheet.
            category1Name.setRefersToFormula(sheetName+"!$A$2:$A$"+strings.length);
            //声明需要的下拉框所在的列范围，第一个参数表示开始行，第二参数结束行，第三个参数表示开始列，第四个参数表示结束列（从0开始）
            CellRangeAddressList addressList = new CellRangeAddressList(1,9999,celIndex,celIndex);
            //应用名称，创建的隐藏sheet中的A列的数据
            DataValidationConstraint constraint = helper.createFormulaListConstraint(sheetName);
            //数据有效性对象
            DataValidation dataValidation = helper.createValidation(constraint, addressList);
            // The validation applies to zero-based rows 1 to 9999 of column celIndex, leaving the
            // header row free; STOP makes Excel reject any value that is not in the named list.
            dataValidation.setErrorStyle(DataValidation.ErrorStyle.STOP);
            dataValidation.setShowErrorBox(true);
            dataValidation.setSuppressDropDownArrow(true);
            //设置选择之外的弹窗提示
            dataValidation.createErrorBox("提示", "此值与单元格定义格式不一致");
            //将下拉选模式添加到当前的sheet中
            writeSheetHolder.getSheet().addValidationData(dataValidation);
        });
    }

}
