/*
 * EasyExcel row model for an error sheet: column 0 holds the drug code and column 1 the error
 * message, each set to width 15.
 */
package com.garneno.cloud.ba.idic.model.request.orgdrug;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * With callSuper false, equals and hashCode use only these two fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrgPackageDrugExcelErrorVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 药品编码
     */
    @ExcelProperty(value = "药品编码", index = 0)
    @ColumnWidth(15)
    private String platformDrugCode;

    /**
     * 错误消息
     */
    @ExcelProperty(value = "错误消息",index = 1)
    @ColumnWidth(15)
    private String errMsg;

}
