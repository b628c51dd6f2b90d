/*
 * Carries the result of a file import back to the caller: counts of successful and failed rows,
 * the failed rows themselves, and an error message, with Lombok @Data generating accessors.
 */
package com.garneno.cloud.ba.idic.common.excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 文件导入消息提醒
 */
@Data
public class UploadMessage {

    @ApiModelProperty("成功行数")
    private int successRowCount;

    @ApiModelProperty("失败行数")
    private int errorRowCount;

    @ApiModelProperty("失败行数定位")
    private List<RowData> errorRowData;

    @ApiModelProperty("失败错误信息")
    private String errorMessage;

    public UploadMessage() {
    }

    /**
     * Sets only the message, so both counts stay 0 and errorRowData stays null.
     */
    public UploadMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public UploadMessage(int successRowCount, List<RowData> errorRowData) {
        this(successRowCount, errorRowData, null);
    }

    public UploadMessage(int successRowCount, List<RowData> errorRowData, String errorMessage) {
        this.successRowCount = successRowCount;
        // The failure count is derived from the list, so errorRowData must not be null; for
        // example, a list of 3 failed rows gives errorRowCount 3, while a null list throws
        // NullPointerException.
        this.errorRowCount = errorRowData.size();
        this.errorRowData = errorRowData;
        this.errorMessage = errorMessage;
    }
}
