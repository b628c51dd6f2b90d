/*
 * Enumerates twelve drug attributes, coded "1" to "12" as strings, each with a Chinese label.
 * getList converts them to EnumDataDTO pairs for option lists.
 */
package com.garneno.cloud.ba.idic.enums;

import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品属性 (drug_attr): the options listed to the front end.
 */
public enum DrugAttrEnum {
    ESSENTIALDRUGS("1", "基药"),
    ANTIBACTERIALS("2", "抗菌用药"),
    INJECTABLEDRUGS("3", "注射药"),
    ANAESTHETICS("4", "麻醉药"),
    FIRSTCLASSPSYCHOTROPICSUBSTANCES("5", "一精药品"),
    SECDCLASSPSYCHOTROPICSUBSTANCES("6", "二精药品"),
    EXPENSIVEDRUGS("7", "贵重药"),
    TOXICDRUGS("8", "毒性药"),
    BIOLOGICALAGENT("9", "生物制剂"),
    POISONABLECHEMICALS("10", "易制毒药品"),
    MEDICALINSURANCEDRUGS("11", "医保特药"),
    MONITORINGDRUGS("12", "监控药品");

    private final String code;
    private final String message;

    DrugAttrEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Entries come out in declaration order, so "10" follows "9" rather than sorting as a string
     * before "2". A fresh list is built on each call.
     */
    public static List<EnumDataDTO> getList() {
        List<EnumDataDTO> list = new ArrayList<>();
        for (DrugAttrEnum e : values()) {
            list.add(new EnumDataDTO(e.code, e.message));
        }
        return list;
    }
}
