/*
 * Lists the pregnancy risk grades A, B, C, D and X, each coded by its letter with a Chinese label.
 * getList returns them as EnumDataDTO pairs.
 */
package com.garneno.cloud.ba.idic.enums;

import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 妊娠分级 (grade): the options listed to the front end.
 */
public enum GestationalInfoEnum {
    A("A", "A级"),
    B("B", "B级"),
    C("C", "C级"),
    D("D", "D级"),
    X("X", "X级");

    private final String code;
    private final String message;

    GestationalInfoEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns a new list on each call, in declaration order from A through X.
     */
    public static List<EnumDataDTO> getList() {
        List<EnumDataDTO> list = new ArrayList<>();
        for (GestationalInfoEnum e : values()) {
            list.add(new EnumDataDTO(e.code, e.message));
        }
        return list;
    }
}
