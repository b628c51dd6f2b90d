/*
 * Detects Arabic digits and turns Chinese numerals into Arabic text. Blank input, input that
 * already has digits and unparseable input are all returned unchanged.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import cn.hutool.core.convert.NumberChineseFormatter;

/**
 * 数字工具：是否含阿拉伯数字、中文数字转阿拉伯数字
 */
public final class DigitUtils {

    private DigitUtils() {
    }

    public static boolean HasDigit(String content) {
        if (content == null) {
            return false;
        }
        // Character.isDigit also counts full-width and other Unicode digits.
        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 中文数字（如 "一"、"两"、"十二"）转阿拉伯数字；已含阿拉伯数字或无法识别时原样返回
     */
    public static String getArab(String content) {
        if (StringUtils.isBlank(content) || HasDigit(content)) {
            return content;
        }
        // '两' is mapped to '二' before hutool parses it, so '两' gives "2" and '十二' gives "12".
        String text = content.trim().replace('两', '二');
        try {
            return String.valueOf(NumberChineseFormatter.chineseToNumber(text));
        } catch (Exception e) {
            return content;
        }
    }
}
