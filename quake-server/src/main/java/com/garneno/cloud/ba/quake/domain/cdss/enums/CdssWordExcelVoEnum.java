package com.garneno.cloud.ba.quake.domain.cdss.enums;

/**
 * Header titles of the CDSS new-word import sheet, by column index (as in CdssWordExcelVo).
 */
public enum CdssWordExcelVoEnum {
    ICD_VERSION(0, "ICD版本"),
    MAIN_CODE(1, "主要编码"),
    ADDITIONAL_CODE(2, "附加编码"),
    WORD_NAME(3, "新词名称"),
    SUBJECT(4, "实体类别"),
    REMARK(5, "补充说明");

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
