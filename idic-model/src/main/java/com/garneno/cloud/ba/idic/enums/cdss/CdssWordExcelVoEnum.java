package com.garneno.cloud.ba.idic.enums.cdss;

/**
 * Header titles of the CDSS new-word import sheet, by column index (as in CdssWordExcelVo).
 */
public enum CdssWordExcelVoEnum {
    MAIN_CODE(0, "主要编码"),
    ADDITIONAL_CODE(1, "附加编码"),
    WORD_NAME(2, "诊断名称"),
    REMARK(3, "补充说明");

    private final Integer index;
    private final String title;

    CdssWordExcelVoEnum(Integer index, String title) {
        this.index = index;
        this.title = title;
    }

    /** Title expected at the column index; null for an unknown column. */
    public static String getByIndex(Integer index) {
        for (CdssWordExcelVoEnum e : values()) {
            if (e.index.equals(index)) {
                return e.title;
            }
        }
        return null;
    }
}
