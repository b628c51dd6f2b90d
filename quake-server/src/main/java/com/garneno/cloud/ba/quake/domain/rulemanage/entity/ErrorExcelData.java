/*
 * Describes one row of an EasyExcel error sheet that pairs a platform drug code with the reason it
 * failed. Each column is 50 characters wide, and the class extends BaseRowModel and is
 * serializable.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class ErrorExcelData extends BaseRowModel implements java.io.Serializable {

    @ExcelProperty(value = "平台药品本位码(必填)")
    @ColumnWidth(50)
    private String drugCSCCode;

    @ExcelProperty(value = "错误原因")
    @ColumnWidth(50)
    private String errorReason;
}
