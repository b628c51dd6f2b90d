/*
 * Maps producer identifiers to enum constants, each pairing a source string with a Chinese
 * description. The two static lookups scan values() in declaration order and return the first
 * exact, case-sensitive match, or null.
 */
package com.garneno.cloud.ba.quake.model.enums;

import org.springframework.util.StringUtils;

/**
 * @className ProducerEnum
 * @description  生产者枚举
 */
public enum ProducerEnum {

   SYNCPSPRODUCER("SyncPrescriptionStatusProducer", "处方状态流转生产者"),
    PRESPTSOVERTIME("PRESPTSOVERTIME", "超时通过生产者"),
    DEFAULT("DEFAULT", "默认");

    private String source;

    private String desc;

    /**
     * Returns null for null or empty input without scanning. For example, "PRESPTSOVERTIME" gives
     * PRESPTSOVERTIME, while "presptsovertime" gives null.
     */
    public static ProducerEnum getInstance(String source) {
        if (StringUtils.isEmpty(source)) return null;
        for (ProducerEnum s : ProducerEnum.values()) {
            if (source.equals(s.getSource())) {
                return s;
            }
        }
        return null;
    }

    public static ProducerEnum getInstanceByDesc(String desc) {
        if (StringUtils.isEmpty(desc)) return null;
        for (ProducerEnum s : ProducerEnum.values()) {
            if (s.getDesc().equals(desc)) {
                return s;
            }
        }
        return null;
    }

    ProducerEnum(String source, String desc) {
        this.source = source;
        this.desc = desc;
    }

    public String getSource() {
        return source;
    }

    /**
     * Each constant is one shared instance, so a new source set here changes what getInstance
     * matches for every caller.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
