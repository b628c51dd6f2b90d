/*
 * Builds the source-code dropdown for the current user. It reads the user id from UserContainer,
 * asks OdyUserClient for that user's sysCode, and keeps only those entries of the channelSource
 * JSON config whose key appears among the user's comma-separated codes. getSourceCodes reuses that
 * result and keeps just the codes, so both methods throw the same BusinessException when the user
 * id or sysCode is missing.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.domain.client.OdyUserClient;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OdyUser;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.jk.ouser.api.UserContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class IUserInfoServiceImpl implements IUserInfoService {

    private static final Logger log = LoggerFactory.getLogger(IUserInfoServiceImpl.class);

    /**
     * JSON object text that maps each source code to its display name; it is parsed again on every
     * getSourceCode call.
     */
    @Value("${channelSource}")
    private String channelSource;

    @Autowired
    OdyUserClient odyUserClient;

    @Override
    public List<Map<String, String>> getSourceCode() {


        // 获取用户id
        Long userId = UserContainer.getUserId();
        log.info("userId===" + userId);
        // Spring's isEmpty(Object) is true for null or an empty string, so for a Long this only
        // rejects a missing user id.
        if (StringUtils.isEmpty(userId)) {
            throw new BusinessException("token无法解析出userId");
        }

        OdyUser odyUser = new OdyUser();
        HashMap<String, String> data = new HashMap<>();
        data.put("userId", String.valueOf(userId));
        odyUser.setData(data);

        // The reply is a JSON string whose data object carries sysCode; a reply that is not a JSON
        // object fails on the cast below.
        String code = odyUserClient.querySysCode(odyUser);

        // 转化
        JSONObject jsonOb = (JSONObject) JSON.parse(code);
        JSONObject sysCodeRst = jsonOb.getJSONObject("data");
        if (null == sysCodeRst) {
            throw new BusinessException("用户没有sysCode");

        } else {
            String sysCode = sysCodeRst.getString("sysCode");
            if (org.apache.commons.lang3.StringUtils.isEmpty(sysCode)) {
                throw new BusinessException("用户sysCode为空");
            } else {
                // 将用户有的权限转化为list
                ArrayList<String> codes = new ArrayList<>(Arrays.asList(sysCode.split(",")));
                log.info("sysCode===" + sysCode);
                // 将配置的来源转化为下拉列表所需
                List<Map<String, String>> list = new ArrayList<>();
                Map<String, String> maps = (Map)JSON.parse(channelSource);
                // One entry is added per match, so duplicate codes give duplicate entries: sysCode
                // "A,A" with config {"A":"X"} returns two {code:A, name:X} maps, in the config
                // map's iteration order.
                for (Map.Entry<String,String> mapTime : maps.entrySet()) {
                    for (String s : codes) {
                        if (s.equals(mapTime.getKey())){
                            Map<String,String> map = new HashMap<>();
                            map.put("code",mapTime.getKey());
                            map.put("name",mapTime.getValue());
                            list.add(map);
                        }
                    }
                }
                return list;
            }
        }

    }

    @Override
    public List<String> getSourceCodes() {

        return getSourceCode().stream().map(e -> e.get("code")).collect(Collectors.toList());
    }
}
