/*
 * Describes one row of an Excel export of word exceptions, plus its JSON form. EasyExcel writes
 * each non-ignored field as a column, placed by its index, with fixed header, row and column
 * sizes. Code fields that are not exported sit beside the display names that are.
 */
package com.garneno.cloud.ba.idic.model.response;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

/**
 * Excel export row for word exceptions.
 */
@Data
@ContentRowHeight(30)
@HeadRowHeight(40)
public class CdssWordExceptionExcelDTO {
    /**
     * Column order comes from the index values, not the order of declaration, so this name column
     * comes before scene, organ, type and time.
     */
    @ApiModelProperty(value = "题词", required = true)
    @ExcelProperty(value = "名称", index = 1)
    @ColumnWidth(30)
    private String wordName;

    @ApiModelProperty(value = "异常类型编码", required = true)
    @ExcelIgnore
    private String exceptionType;

    @ApiModelProperty(value = "异常类型", required = true)
    @ExcelProperty(value = "异常类型", index = 4)
    @ColumnWidth(30)
    private String exceptionTypeName;

    /**
     * Scene code, also left out of the sheet; exceptionWayName holds the exported text.
     */
    @ApiModelProperty(value = "异常场景", required = true)
    @ExcelIgnore
    private String exceptionWay;

    @ApiModelProperty(value = "异常场景", required = true)
    @ExcelProperty(value = "异常场景", index = 2)
    @ColumnWidth(30)
    private String exceptionWayName;

    @ApiModelProperty(value = "所属机构", required = true)
    @ExcelProperty(value = "所属机构", index = 3)
    @ColumnWidth(30)
    private String organName;

    /**
     * The JsonFormat pattern applies only to Jackson's JSON output, not to how EasyExcel writes
     * the date cell.
     */
    @ApiModelProperty(value = "提词时间", required = true)
    @ExcelProperty(value = "时间", index = 5)
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ColumnWidth(30)
    private Date createTime;
}
