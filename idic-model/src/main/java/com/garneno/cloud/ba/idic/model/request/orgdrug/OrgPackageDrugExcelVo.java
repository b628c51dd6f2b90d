package com.garneno.cloud.ba.idic.model.request.orgdrug;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.ContentRowHeight;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import lombok.Data;

/**
 * 机构药品包装信息导入
 */
@Data
//设置表头行高
@HeadRowHeight(40)
//设置内容行高
@ContentRowHeight(30)
public class OrgPackageDrugExcelVo {

    /**
     * 药品编码
     */
    @ExcelProperty(value = "药品编码", index = 0)
    @ColumnWidth(15)
    private String orgDrugCode;

    /**
     * 基本剂量
     */
    @ExcelProperty(value = "基本剂量", index = 1)
    @ColumnWidth(15)
    private String baseDose;

    /**
     * 剂量单位
     */
    @ExcelProperty(value = "剂量单位", index = 2)
    @ColumnWidth(15)
    private String doseUnit;

    /**
     * 包装数量
     */
    @ExcelProperty(value = "包装数量", index = 3)
    @ColumnWidth(15)
    private String packageNum;

    /**
     * 最小单位
     */
    @ExcelProperty(value = "最小单位", index = 4)
    @ColumnWidth(15)
    private String minUnit;

    /**
     * 包装单位
     */
    @ExcelProperty(value = "包装单位", index = 5)
    @ColumnWidth(15)
    private String packageUnit;

    /**
     * 容量数值
     */
    @ExcelProperty(value = "容量数值", index = 6)
    @ColumnWidth(15)
    private String capacityValue;

    /**
     * 容量单位
     */
    @ExcelProperty(value = "容量单位", index = 7)
    @ColumnWidth(15)
    private String capacityUnit;
}
