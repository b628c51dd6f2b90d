/*
 * Describes one row of the word-upload spreadsheet as read by EasyExcel: six text columns bound to
 * fixed indexes 0 to 5, each with a header title, a column width and a header font colour.
 */
package com.garneno.cloud.ba.quake.excel.cdss;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

/**
 * Header rows are drawn at height 40 and data rows at 30; the first column is set wider than the
 * other five.
 */
@ContentRowHeight(30)
@HeadRowHeight(40)
@Data
public class CdssWordExcelVo {

    /**
     * The indexes must stay in step with CdssWordExcelVoEnum, because the upload listener checks
     * each header cell's title against that enum by column index.
     */
    @ExcelProperty(value = "ICD版本", index = 0)
    @ColumnWidth(50)
    @HeadFontStyle(color = 10)
    private String icdVersion;

    @ExcelProperty(value = "主要编码", index = 1)
    @ColumnWidth(15)
    @HeadFontStyle(color = 8)
    private String icdCode;

    @ExcelProperty(value = "附加编码", index = 2)
    @ColumnWidth(15)
    @HeadFontStyle(color = 8)
    private String icdSecondCode;

    @ExcelProperty(value = "新词名称", index = 3)
    @ColumnWidth(15)
    @HeadFontStyle(color = 8)
    private String wordName;

    @ExcelProperty(value = "实体类别", index = 4)
    @ColumnWidth(15)
    @HeadFontStyle(color = 10)
    private String suggestType;

    @ExcelProperty(value = "补充说明", index = 5)
    @ColumnWidth(15)
    @HeadFontStyle(color = 8)
    private String remark;

}
