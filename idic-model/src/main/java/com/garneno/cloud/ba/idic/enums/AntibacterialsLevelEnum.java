/*
 * Lists the three antibacterial drug grades, coded "1" to "3" with Chinese labels. getList turns
 * them into EnumDataDTO code and label pairs for option lists.
 */
package com.garneno.cloud.ba.idic.enums;

import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 抗菌药物分级 (anti_level): the options listed to the front end.
 */
public enum AntibacterialsLevelEnum {
    NON_RESTRICTED("1", "非限制使用级"),
    RESTRICTED("2", "限制使用级"),
    SPECIAL("3", "特殊使用级");

    private final String code;
    private final String message;

    AntibacterialsLevelEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Builds a new list on every call, with one entry per constant in declaration order, so
     * callers can change it without affecting later calls.
     */
    public static List<EnumDataDTO> getList() {
        List<EnumDataDTO> list = new ArrayList<>();
        for (AntibacterialsLevelEnum e : values()) {
            list.add(new EnumDataDTO(e.code, e.message));
        }
        return list;
    }
}
