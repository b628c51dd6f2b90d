package com.garneno.cloud.ba.idic.enums.cdss;

/**
 * Status of a reported CDSS new word (cdss_word.word_status).
 */
public enum WordStatusEnum {
    WORD_STATUS_REPORT("REPORT", "已提报");

    public final String code;
    public final String message;

    WordStatusEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
