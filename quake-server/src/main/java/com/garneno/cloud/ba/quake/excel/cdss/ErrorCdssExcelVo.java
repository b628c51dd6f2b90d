/*
 * Holds one rejected upload row for the error report: the same six columns at the same indexes as
 * the upload row, plus an error message in column 6.
 */
package com.garneno.cloud.ba.quake.excel.cdss;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import lombok.Data;

import java.io.Serializable;

@Data
public class ErrorCdssExcelVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every column here is width 15, including the ICD version column, which is wider in the
     * upload template.
     */
    @ExcelProperty(value = "ICD版本", index = 0)
    @ColumnWidth(15)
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

    /**
     * The listener fills this with the reason for rejection; for an empty input row it is the only
     * field set, and the other six stay null.
     */
    @ExcelProperty(value = "错误消息", index = 6)
    @ColumnWidth(15)
    @HeadFontStyle(color = 8)
    private String errMsg;
}
