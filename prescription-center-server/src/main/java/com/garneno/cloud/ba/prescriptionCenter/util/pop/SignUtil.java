package com.garneno.cloud.ba.prescriptionCenter.util.pop;

import cn.hutool.crypto.SecureUtil;

import java.util.TreeMap;

/**
 * POP 网关加签: MD5 (upper-case hex) of the parameters sorted by name as name+value pairs,
 * wrapped in the secret.
 */
public class SignUtil {

    public static String getSign(SignRequestDTO dto, String secret) throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("body", dto.getBody());
        params.put("cmd", dto.getCmd());
        params.put("operator", dto.getOperator());
        params.put("platform", dto.getPlatform());
        params.put("source", dto.getSource());
        params.put("timestamp", dto.getTimestamp());
        StringBuilder sb = new StringBuilder(secret);
        params.forEach((k, v) -> sb.append(k).append(v == null ? "" : v));
        sb.append(secret);
        return SecureUtil.md5(sb.toString()).toUpperCase();
    }
}
