/*
 * Maps one row of the word import/export sheet to four string fields, matched to columns 0 through
 * 3 by index. The class annotations give a written sheet a header row height of 40, content rows
 * of 30 and a width of 15 for each column. CdssWordListener receives parsed rows of this type.
 */
package com.garneno.cloud.ba.idic.excel.cdss;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

/**
 * @Description: 题词表导入导出对象
 */
@Data
@ContentRowHeight(30)
@HeadRowHeight(40)
public class CdssWordExcelVo {

    /**
     * The explicit index binds this field to the first column by position, so a reader fills it
     * whatever text that header cell holds.
     */
    @ExcelProperty(value = "主要编码",index = 0)
    //设置列宽
    @ColumnWidth(15)
    private String icdCode;

    /**
     * 附加码
     */
    @ExcelProperty(value = "附加编码",index = 1)
    //设置列宽
    @ColumnWidth(15)
    private String icdSecondCode;

    /**
     * 题词名称
     */
    @ExcelProperty(value = "诊断名称",index = 2)
    //设置列宽
    @ColumnWidth(15)
    private String wordName;

    /**
     * 补充说明
     */
    @ExcelProperty(value = "补充说明",index = 3)
    @ColumnWidth(15)
    private String remark;

}
