/*
 * Codes three reasons a dose check could not run: missing weight, failed conversion and missing
 * height. The static methods convert between the code string and the constant.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public enum DoseCheckEnum {
    WEIGHT_EMPTY("0", "重量缺失"),
    CONVERT_EMPTY("1", "转化失败"),
    HEIGHT_EMPTY("2", "高度缺失");
    private String type;
    /**
     * This field and getName hold the Chinese label. It is distinct from the built-in name(),
     * which still returns the constant name, such as "WEIGHT_EMPTY".
     */
    private String name;

    DoseCheckEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 根据类型的名称，返回类型的枚举实例。
     *
     * @param type 类型名称
     */
    public static DoseCheckEnum getByType(String type) {
        // Null or empty input returns null, as does an unknown code such as "3".
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (DoseCheckEnum typeEnum : DoseCheckEnum.values()) {
            if (type.equals(typeEnum.getType())) {
                return typeEnum;
            }
        }
        return null;
    }

    public static String getDoseCheckEnum(DoseCheckEnum doseCheckEnum) {
        // Spring's ObjectUtils.isEmpty is true for null, and a constant is never an empty array or
        // collection, so in practice only null stops here.
        if (ObjectUtils.isEmpty(doseCheckEnum)) {
            return null;
        }
        // Returns the type of the first constant whose code equals the argument's, so
        // CONVERT_EMPTY yields "1".
        for (DoseCheckEnum f : DoseCheckEnum.values()) {
            if (f.getType().equals(doseCheckEnum.type)) {
                return f.getType();
            }
        }
        return null;
    }
}
