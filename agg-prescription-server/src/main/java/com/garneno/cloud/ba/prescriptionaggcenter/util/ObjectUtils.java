/*
 * Reports which of the named fields of an object are null or blank, building one message that
 * lists them all.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import cn.hutool.core.collection.CollectionUtil;

import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * @Description:对象工具类
 */
public class ObjectUtils {

    private static final Logger log = LogManager.getLogger(com.garneno.cloud.ba.prescriptionaggcenter.util.ObjectUtils.class);

    /**
     * 判断对象的指定属性是否为空
     * @param source 被检查的对象
     * @param includeNames 判断的属性名集合
     * @return 为空的属性提示信息，没有为空的属性时返回null
     */
    public static String allFieldIsNULL(Object source, List<String> includeNames) {
        List<String> names = Lists.newArrayList();
        try {
            List<Field> fieldList = Lists.newArrayList();
            Class tempClass = source.getClass();
            // Walks up to Object so inherited fields are checked too. A name declared in both a
            // subclass and a superclass is checked, and can be listed, twice.
            while (tempClass != null) {
                fieldList.addAll(Lists.newArrayList(tempClass.getDeclaredFields()));
                tempClass = tempClass.getSuperclass();
            }
            Field[] fs = fieldList.toArray(new Field[fieldList.size()]);
            for(Field f : fs) {
                // Any reflection failure, including a null source, is caught below and logged, and
                // the names gathered so far are still reported.
                f.setAccessible(true);
                // A field counts as empty when its value is null or its toString is the empty
                // string. A null or empty includeNames means nothing is checked and null is
                // returned.
                if (CollectionUtil.isNotEmpty(includeNames) && includeNames.contains(f.getName()) && (f.get(source) == null || "".equals(f.get(source).toString()))) {
                    names.add(f.getName());
                }
            }
        } catch (Exception e) {
            log.error("判断对象属性为空异常", e);
        }
        if (CollectionUtil.isNotEmpty(names)) {
            // For missing fields a and b this yields 请求参数[a,b]不能为空.
            return names.stream().collect(Collectors.joining(",", "请求参数[", "]不能为空"));
        }
        return null;
    }


}
