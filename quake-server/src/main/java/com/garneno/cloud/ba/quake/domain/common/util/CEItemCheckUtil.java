/*
 * Helpers for evaluating condition items: an age in a chosen unit from a birthday, ValueItem lists
 * turned into names or RouteInfo objects, and float comparisons against one or two numeric
 * thresholds under an operator. Thresholds arrive as strings and are parsed only when they are
 * unsigned decimals with at most two fraction digits; any other text, or null, counts as 0. The
 * single-threshold check returns false for a value of 0, while the range form has no such rule.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.RouteInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class CEItemCheckUtil {

    /**
     * 将当前年龄单位换算到对应单位的数值
     *  v 年龄值单位
     * @param birthday
     * @return
     */
    public static int getAgeValue(String v, Date birthday) {
        // The age is the offset from birthday to the current date, counted by the DateUtil method
        // for the unit in v.
        Date now = DateUtil.getCurrentDate();

        // Any unit other than Y, M or D leaves the result at 0.
        int value = 0;
        if ("Y".equals(v)) {
            value = DateUtil.yearOffset(birthday, now);
        } else if ("M".equals(v)) {
            //月
            value = DateUtil.monthOffset(birthday, now);
        } else if ("D".equals(v)) {
            //日
            value = DateUtil.dayOffse(birthday, now);
        }
        return value;
    }

    /**
     * 根据valueItem获得名称集合
     *
     * @param valueItems 字段项目集合
     * @return List<String> 字段项目名称集合
     */
    public static List<String> getNamesByValueItems(List<ValueItem> valueItems) {
        // Keeps order and one name per item; a null list throws NullPointerException, unlike
        // getRouteInfos.
        return valueItems.stream()
                .map(ValueItem::getName)
                .collect(Collectors.toList());
    }

    /**
     * valueItem转化成routeInfo
     *
     * @param valueItems 字段集合
     * @return List<RouteInfo>给药途径实体
     */
    public static List<RouteInfo> getRouteInfos(List<ValueItem> valueItems) {
        // Returns a new list every time, empty for null or empty input; only code and name are
        // copied onto each RouteInfo.
        List<RouteInfo> routeInfos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(valueItems)) {
            for (ValueItem valueItem : valueItems) {
                RouteInfo routeInfo = new RouteInfo();
                routeInfo.setCode(valueItem.getCode());
                routeInfo.setName(valueItem.getName());
                routeInfos.add(routeInfo);
            }
        }
        return routeInfos;
    }

    /**
     * 单值比较，value为0时直接返回false
     */
    public static boolean doFloat(float value, String operator, String value2) {
        boolean flag = true;
        // A value equal to 0 returns false before the operator is read, so 0 never passes whatever
        // the rule says.
        if (new BigDecimal(value).compareTo(new BigDecimal(0)) == 0) {
            return false;
        }
        // Accepts digits with an optional one- or two-digit fraction: 12.5 parses, while -3, 1.234
        // or an empty string become 0.
        String gerax = "^[0-9]+(\\.[0-9]{1,2})?$";
        value2 = value2 == null ? "" : value2;
        // Example: value 7 with ">" gives true for value2 5, and also for "abc", since that parses
        // to 0.
        float f2 = value2.matches(gerax) ? Float.valueOf(value2) : 0;//实际值(比较用的值)
        // An empty operator becomes "in", which this overload has no case for. That case and any
        // other unlisted operator return true.
        if (StringUtils.isEmpty(operator)) { operator = "in"; }
        // ≥ and ≤ act like >= and <=; equality tests compare the floats exactly.
        switch (operator) {
            case "=":
                flag = value == f2;
                break;
            case "!=":
                flag = value != f2;
                break;
            case ">":
                flag = value > f2;
                break;
            case "<":
                flag = value < f2;
                break;
            case ">=":
                flag = value >= f2;
                break;
            case "≥":
                flag = value >= f2;
                break;
            case "<=":
                flag = value <= f2;
                break;
            case "≤":
                flag = value <= f2;
                break;
        }
        return flag;
    }

    /**
     * 支持区间的比较方式
     * @param value
     * @param value1
     * @param value2
     * @param operator
     * @return
     */
    public static boolean doFloat(float value, String value1, String value2, String operator) {
        // This overload has no 0 check; 0 is compared like any other value.
        boolean flag = true;
        String gerax = "^[0-9]+(\\.[0-9]{1,2})?$";
        value1 = value1 == null ? "" : value1;
        value2 = value2 == null ? "" : value2;
        // Single-bound operators read only f1; f2 is used only by "in" and "not in".
        float f1 = value1.matches(gerax) ? Float.valueOf(value1) : 0;//实际值
        float f2 = value2.matches(gerax) ? Float.valueOf(value2) : 0;//实际值
        // Here an empty operator becomes the inclusive range check below, which this overload
        // handles.
        if (StringUtils.isEmpty(operator)) { operator = "in"; }
        switch (operator) {
            case "=":
                flag = value == f1;
                break;
            case "!=":
                flag = value != f1;
                break;
            case ">":
                flag = value > f1;
                break;
            case "<":
                flag = value < f1;
                break;
            case "≥":
                flag = value >= f1;
                break;
            case ">=":
                flag = value >= f1;
                break;
            case "<=":
                flag = value <= f1;
                break;
            case "≤":
                flag = value <= f1;
                break;
            case "in":
                // Inclusive: with bounds 2 and 8, values 2, 5 and 8 pass and 8.5 fails; an
                // unparsable upper bound becomes 0, so with a positive lower bound no value
                // passes.
                flag = value >= f1 && value <= f2;
                break; //范围
            case "not in":
                // True strictly outside the bounds: with 2 and 8, values 1 and 9 pass, 2 and 8 do
                // not.
                flag = value < f1 || value > f2;
                break; //范围
        }
        return flag;
    }
}
