// Stand-in for the outside com.imedcloud common library: JSON serialisation helper.
package com.imedcloud.common.util;

import com.alibaba.fastjson.JSON;

public final class JsonUtil {

    private JsonUtil() {
    }

    public static String toJSON(Object value) {
        return JSON.toJSONString(value);
    }
}
