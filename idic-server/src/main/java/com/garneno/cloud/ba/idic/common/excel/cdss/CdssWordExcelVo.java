/*
 * Maps one row of the CDSS new-word sheet for EasyExcel: four string columns at fixed indexes,
 * head rows 40 high, content rows 30 high, and each column 15 wide.
 */
package com.garneno.cloud.ba.idic.common.excel.cdss;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

/**
 * CDSS 新词提报导出模版
 */
@Data
@HeadRowHeight(40)
@ContentRowHeight(30)
public class CdssWordExcelVo {

    /**
     * The sheet column is set by index rather than field order, so changing an index changes which
     * column fills this field on read and where it is written.
     */
    @ExcelProperty(value = "主要编码", index = 0)
    @ColumnWidth(15)
    private String icdCode;

    @ExcelProperty(value = "附加编码", index = 1)
    @ColumnWidth(15)
    private String icdSecondCode;

    @ExcelProperty(value = "诊断名称", index = 2)
    @ColumnWidth(15)
    private String wordName;

    @ExcelProperty(value = "补充说明", index = 3)
    @ColumnWidth(15)
    private String remark;

}
