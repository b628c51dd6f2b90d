/*
 * Serializable row for the error sheet of a word import. It repeats the four input columns at the
 * same indexes and adds the reason at index 4, so a rejected row can be written back next to its
 * message. CdssWordListener fills one of these for each problem it finds.
 */
package com.garneno.cloud.ba.idic.excel.cdss;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import lombok.Data;

import java.io.Serializable;

@Data
public class ErrorCdssExcelVo implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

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

    /**
     * Filled by CdssWordListener for an empty row, a blank name, a name already stored or a name
     * repeated in the file. For an empty row it is the only field set.
     */
    @ExcelProperty(value = "错误消息",index = 4)
    @ColumnWidth(15)
    private String errMsg;
}
