/*
 * Fetches a drug's middle-package quantity for one hospital from a remote service over HTTP GET
 * and turns the Data field of the JSON reply into a float.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.alibaba.fastjson.JSONArray;
import com.garneno.cloud.ba.quake.config.UrlFactory;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PackNumUtils {
    private static final Logger log = LoggerFactory.getLogger(PackNumUtils.class);

    /**
     * 根据 医院编码 和 标准编码  去中间件上 动态拿取  中包装
     *
     * @param hospitalCode 医院编码
     * @param drugCscCode  药品标准编码
     * @return 中包装数量；响应为空串时返回 -1，无数据时返回 0
     */
    public static float getPackegNum(String hospitalCode, String drugCscCode) {
        // The base URL is joined directly to the path, so it must end with a slash; both codes go
        // in without URL encoding.
        String utrs = String.format("%sCustDrug/GetQualityPerPacket?custCode=%s&drugStandardCode=%s",
                UrlFactory.GetUrlConfig().getPsdUrl(), hospitalCode, drugCscCode);
        log.info("utrs的值为：{}",utrs);
        String packageNum = RestUtil.Get(utrs);
        log.info("packageNum: {}", packageNum);
        if ("".equals(packageNum) && packageNum.isEmpty()) {
            return -1.0F;
        }
        // The reply is read as a JSON object, and a missing or null Data field becomes an empty
        // string.
        Map<String, Object> jsonMap = (Map<String, Object>) JSONArray.parse(packageNum);
        String packNum = jsonMap.get("Data") == null ? "" : jsonMap.get("Data").toString();
        log.info(String.format(" 药品  %s_%s 的中包装 药品强度为 [%s] .", hospitalCode, drugCscCode, packNum));
        // For example, Data 12 becomes "12" and then 12.0; non-numeric text makes Float.valueOf
        // throw NumberFormatException.
        return "".equals(packNum) ? 0 : Float.valueOf(packNum);
    }
}
