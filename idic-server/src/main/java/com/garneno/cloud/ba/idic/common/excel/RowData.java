package com.garneno.cloud.ba.idic.common.excel;

/**
 * One rejected row of an Excel import (element type of UploadMessage.errorRowData).
 */
public class RowData {
}
