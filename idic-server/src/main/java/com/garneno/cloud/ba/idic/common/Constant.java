/*
 * Holds shared string constants: a channel code and the new-word import template heading.
 */
package com.garneno.cloud.ba.idic.common;

/**
 * 常量
 */
public class Constant {
    /**
     * 渠道CODE
     */
    public static final String CHANNEL_CODE = "002";

    public static final String CDSS_WORD_EXCEL_HEAD_NAME = "新词提报导入模板";

}
