/*
 * Maps four rule types to type codes and display labels; static helpers scan values() in
 * declaration order to find a constant by exact, case-sensitive code, return a constant's code, or
 * list code-label pairs.
 */
package com.garneno.cloud.ba.quake.domain.dic.manageRule;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.springframework.util.StringUtils;

@Getter
@Setter
public enum ManageRuleType {

    DRUGAMOUNTLIMIT("DOCTOR","医生"),
    DRUGKINDLIMIT(  "RANK","职级"),
    DRUGQUANTITYLIMIT("DEPART","科室"),
    DRUGDURATIONLIMIT("PRESCRIPTION_TYPE","处方类别");
    private String type;
    private String desc;
    /**
     * Returns null for null or empty input and for any code that matches no constant, e.g. "RANK"
     * gives DRUGKINDLIMIT while "rank" gives null.
     */
    public static ManageRuleType getByType(String type) {
        if(StringUtils.isEmpty(type)) {
            return null;
        }
        for(ManageRuleType itemType: ManageRuleType.values()) {
            if(itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    ManageRuleType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static String   getRuleType(ManageRuleType manageRuleType){
        if(manageRuleType==null){
            return null;
        }
        // The argument is itself a constant, so the scan reaches a constant with its code and
        // returns that code; only null input yields null.
        for(ManageRuleType itemType: ManageRuleType.values()) {
            if(itemType.getType().equals(manageRuleType.getType())) {
                return manageRuleType.getType();
            }
        }
        return null;
    }
    /**
     * 获取规则类型列表
     * @return
     */
    public static List<Map<String, String>> getRuleList()
    {
        List<Map<String, String>> list = new LinkedList<>();
        // Each constant becomes its own single-entry map, so the first element is {DOCTOR=医生}, and
        // the LinkedList keeps declaration order.
        for (ManageRuleType posterTypeEnum : ManageRuleType.values()) {
            Map<String, String> map = new HashMap<>();
            map.put(posterTypeEnum.getType(), posterTypeEnum.getDesc());
            list.add(map);
        }
        return list;
    }
}
