/*
 * Describes one EasyExcel row that holds only the required platform drug code, in a 50-character
 * column. Content rows are 30 points high and the header fill colour index is 9.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadStyle;

import lombok.Data;

@Data
@ContentRowHeight(30)
@HeadStyle(fillBackgroundColor = 9)
public class ExcelData {

    @ExcelProperty(value = "平台药品本位码(必填)")
    @ColumnWidth(50)
    private String drugCscCode;

}
