/*
 * Pairs a success constant and an error constant with the lowercase text that getDesc returns for
 * each.
 */
package com.garneno.cloud.ba.institutionCenter.common;

/**
 * ServerResponse 返回信息
 */
public enum ResponseSuccessStatus {
    SUCCESS("success"),
    ERROR("error");

    private final String desc;

    ResponseSuccessStatus(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
