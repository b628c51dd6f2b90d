package com.garneno.cloud.ba.prescriptionCenter.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 处方中心字符串工具
 */
public class StringUtils {

    /**
     * null and "" are empty; any other object is not.
     */
    public static boolean isEmpty(Object str) {
        return str == null || "".equals(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return str != null && str.length() > 0;
    }

    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }

    /**
     * 生成平台统一处方编号: hosCode-yyyyMMddHHmmssSSS-random. The second part starts with the month
     * (yyyyMM) that picks the split table.
     */
    public static String getDurId(String hosCode, String prescriptionNo) {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        int suffix = ThreadLocalRandom.current().nextInt(1000, 10000);
        return hosCode + "-" + time + "-" + suffix;
    }
}
