/*
 * Holds an ordered list of condition items and builds the saved condition string by joining each
 * item's own string in list order, with no separator.
 */
package com.garneno.cloud.ba.quake.domain.rule.ce.entity;

import com.imedcloud.common.base.ToString;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * 条件表达式
 * </p>
 *
 */
@Data
public class ConditionExpression extends ToString {

    private List<CEItem> ceList = new ArrayList<>();

    /**
     * 获取生成保存条件string
     */
    public String GetConditionStr() {
        StringBuilder sb = new StringBuilder();
        // An empty list yields an empty string.
        for (CEItem item : ceList) {
            sb.append(item.getConditionStr());
        }
        return sb.toString();
    }

    public String GetBusiA() {
        return "";
    }
}
