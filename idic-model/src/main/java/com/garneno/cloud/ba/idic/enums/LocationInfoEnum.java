/*
 * Lists the lactation safety grades L1 to L5, each coded by its grade name and labelled from
 * safest to contraindicated. getList returns them as EnumDataDTO pairs.
 */
package com.garneno.cloud.ba.idic.enums;

import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 哺乳期分级 (grade): the options listed to the front end.
 */
public enum LocationInfoEnum {
    L1("L1", "L1 最安全"),
    L2("L2", "L2 较安全"),
    L3("L3", "L3 中等安全"),
    L4("L4", "L4 可能危险"),
    L5("L5", "L5 禁忌");

    private final String code;
    private final String message;

    LocationInfoEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds a new list on each call, in declaration order, so the grades run from L1 to L5.
     */
    public static List<EnumDataDTO> getList() {
        List<EnumDataDTO> list = new ArrayList<>();
        for (LocationInfoEnum e : values()) {
            list.add(new EnumDataDTO(e.code, e.message));
        }
        return list;
    }
}
