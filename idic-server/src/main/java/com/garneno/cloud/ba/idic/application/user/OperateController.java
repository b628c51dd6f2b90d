/*
 * Reads login details out of a JWT sent as a token string. An optional "Bearer " prefix is
 * stripped, the rest is parsed by JwtUtil, and three claims are copied into a map under new keys.
 * A null or empty token ends in a USERINFO_IS_NULL failure, and a null parse result raises a
 * BusinessException with NOT_FOUND.
 */
package com.garneno.cloud.ba.idic.application.user;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.api.user.OperateClient;
import com.garneno.cloud.ba.idic.domain.common.util.JwtUtil;
import com.garneno.cloud.ba.idic.exception.ErrorCode;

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

@RestApi
@Api(tags = "合理用药-审方规则-获取机构信息")
@RestController
public class OperateController implements OperateClient {
    private static final Logger log = LogManager.getLogger(OperateController.class);
    @Autowired
    private JwtUtil jwtUtil;

    @Override
    public Result getOperateInfo(String token) {
        // The map stays empty unless a token is given, and the check at the end relies on that.
        Map<String, Object> loginInfoMap = new HashMap<>();
        if (StringUtils.isNotEmpty(token)) {
            String info = "";
            // contains matches "Bearer" anywhere in the token. substringAfter keeps the text after
            // the first "Bearer ", so "Bearer abc" gives "abc". If "Bearer" has no following
            // space, the result is an empty string, and that is what gets parsed.
            if (token.contains("Bearer")) {
                info = org.apache.commons.lang3.StringUtils.substringAfter(token, "Bearer ");
            } else {
                info = token;
            }
            Claims claims = jwtUtil.praseJwt(info);
            if (null == claims) {
                throw new BusinessException(ErrorCode.NOT_FOUND);
            }
            // The claims organ_code, user_id and name become organCode, userCode and userName. A
            // missing claim becomes "", so all three keys are present after a successful parse.
            loginInfoMap.put("organCode", claims.get("organ_code") == null ? "" : claims.get("organ_code").toString());
            loginInfoMap.put("userCode", claims.get("user_id") == null ? "" : claims.get("user_id").toString());
            loginInfoMap.put("userName", claims.get("name") == null ? "" : claims.get("name").toString());
        }
        // The map can be empty only when the token was null or empty, because a successful parse
        // always adds three keys.
        if (ObjectUtils.isEmpty(loginInfoMap)) {
            return Result.failure(ErrorCode.USERINFO_IS_NULL);
        }
        return Result.success(loginInfoMap);
    }
}
