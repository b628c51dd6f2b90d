/*
 * Builds maps of field values from objects by reflection, for use as change records. The
 * two-argument form pairs same-named declared fields and keeps obj2's trimmed value when it is
 * non-empty and either differs from obj1's or obj1's is empty. The one-argument form collects each
 * non-empty field and adds the original object and a save operation type. A third method
 * serializes an object to JSON with nulls kept.
 */
package com.garneno.cloud.ba.institutionCenter.util;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 对象对比，将不同的过滤
 */
@Component
public class ObjectContrastUtil {
    private static final Logger log = LoggerFactory.getLogger(ObjectContrastUtil.class);

    /***
     * @description  对象对比，将不同的过滤
     * @param obj1  比较对象1
     * @param obj2 被比较对象2
     * @return java.util.Map<java.lang.String , java.lang.Object> obj2 的有差异的列
     */
    public static Map<String, Object> contrastUtil(Object obj1, Object obj2) {
        Map<String, Object> map = new HashMap<>();
        // Spring's isEmpty treats null and the empty string as empty, so either argument being
        // null or "" yields an empty map.
        if (!StringUtils.isEmpty(obj1) && !StringUtils.isEmpty(obj2)) {
            // Only fields declared directly on each class are compared. Inherited fields are not
            // seen.
            Field[] obj1Fields = obj1.getClass().getDeclaredFields();
            Field[] obj2Fields = obj2.getClass().getDeclaredFields();
            Arrays.stream(obj1Fields).forEach(x -> {
                x.setAccessible(true);
                Arrays.stream(obj2Fields).forEach(y -> {
                    try {
                        if (x.getName().equals(y.getName())) {
                            y.setAccessible(true);
                            // A null or empty new value is skipped, so clearing a field never
                            // shows up as a difference.
                            if (StringUtils.isEmpty(y.get(obj2))) {
                                return;
                            }
                            String obj1Value = String.valueOf(x.get(obj1)).trim();
                            String obj2Value = String.valueOf(y.get(obj2)).trim();
                            // For example, obj1 "Tom " against obj2 "Tom" trims to equal, so no
                            // entry is made. A null obj1 against obj2 "Tom" records name as "Tom".
                            if (!StringUtils.isEmpty(x.get(obj1))) {
                                if (!obj1Value.equals(obj2Value)) {
                                    map.put(y.getName(), obj2Value);
                                }
                            } else {
                                map.put(y.getName(), obj2Value);
                            }
                        }
                    } catch (Exception e) {
                        log.info("对象对比出错！！！！！！！");
                        e.printStackTrace();
                    }
                });
            });
            return map;
        } else {
            return map;
        }
    }

    /***
     * @description 取对象所有非空字段，附带原始数据和新增操作类型
     * @param obj 对象
     * @return java.util.Map<java.lang.String , java.lang.Object>
     */
    public static Map<String, Object> contrastUtil(Object obj) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(obj)) {
            return map;
        }
        Field[] objFields = obj.getClass().getDeclaredFields();
        Arrays.stream(objFields).forEach(y -> {
            try {
                y.setAccessible(true);
                if (StringUtils.isEmpty(y.get(obj))) {
                    return;
                }
                String objValue = String.valueOf(y.get(obj)).trim();
                map.put(y.getName(), objValue);
            } catch (Exception e) {
                log.info("对象对比出错！！！！！！！");
                e.printStackTrace();
            }

        });
        // The tags are added only when some field was non-empty, so an object with no values still
        // gives an empty map.
        if (!CollectionUtils.isEmpty(map)) {
            map.put("originalData", obj);
            map.put("operateType", AuditerType.SAVE.getType());
        }
        return map;
    }

    //不忽略null序列化
    public static String contrastNoNullJson(Object o) {
        // WriteMapNullValue writes null-valued properties as null instead of leaving them out.
        return JSONObject.toJSONString(o, SerializerFeature.WriteMapNullValue);
    }
}
