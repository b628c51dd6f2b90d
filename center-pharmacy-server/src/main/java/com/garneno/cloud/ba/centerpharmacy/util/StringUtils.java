package com.garneno.cloud.ba.centerpharmacy.util;

/**
 * 字符串工具（commons-lang3 语义）
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
