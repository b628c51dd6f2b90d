/*
 * Turns a token into a map of organization code, user code and user name by parsing it as a JWT
 * through the injected JwtUtil and reading three claims. A non-empty token yields either the
 * three-entry map or a NOT_FOUND business exception when parsing returns no claims. A null or
 * empty token leaves the map empty and ends in a USERINFO_IS_NULL failure result.
 */
package com.garneno.cloud.ba.quake.application.user;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.user.OperateClient;
import com.garneno.cloud.ba.quake.domain.common.util.JwtUtil;
import com.garneno.cloud.ba.quake.exception.ErrorCode;

import io.jsonwebtoken.Claims;
import io.swagger.annotations.Api;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 获取用户基本信息
 */
@RestApi
@Api(tags = "合理用药-审方规则-获取机构信息")
@RestController
public class OperateController implements OperateClient {

    private static final Logger log = LogManager.getLogger(OperateController.class);

    @Autowired
    private JwtUtil jwtUtil;

    /**
     * Token转换用户信息
     *
     * @param token
     * @return
     */
    @Override
    public Result getOperateInfo(String token) {
        log.info("token=", token);
        Map<String, Object> loginInfoMap = new HashMap<>();
        if (StringUtils.isNotEmpty(token)) {
            String info = "";
            // Any token containing "Bearer" is cut to the text after the first "Bearer ", so
            // "Bearer abc" becomes "abc"; a token with "Bearer" but no following space leaves an
            // empty string for parsing.
            if (token.contains("Bearer")) {
                info = org.apache.commons.lang3.StringUtils.substringAfter(token, "Bearer ");
            } else {
                info = token;
            }
            Claims claims = jwtUtil.praseJwt(info);
            if (null == claims) {
                throw new BusinessException(ErrorCode.NOT_FOUND);
            }
            // Absent claims become empty strings rather than nulls, so once parsing succeeds all
            // three keys are present.
            loginInfoMap.put("organCode", claims.get("organ_code") == null ? "" : claims.get("organ_code").toString());
            loginInfoMap.put("userCode", claims.get("user_id") == null ? "" : claims.get("user_id").toString());
            loginInfoMap.put("userName", claims.get("name") == null ? "" : claims.get("name").toString());
        }
        // The map can only be empty here when the token was null or empty, because a parsed token
        // always adds three entries.
        if (ObjectUtils.isEmpty(loginInfoMap)) {
            return Result.failure(ErrorCode.USERINFO_IS_NULL);
        }
        return Result.success(loginInfoMap);
    }
}
