/*
 * A Spring MVC interceptor that, before each handler, reads the Authorization header, parses its
 * Bearer JWT through JwtUtil, and stores the caller's identity in UserThreadLocal. afterCompletion
 * then clears it. Requests without the header pass with no user set. The set and remove calls must
 * stay paired, because servlet threads are reused and a leftover value would reach a later
 * request.
 */
package com.garneno.cloud.ba.idic.config.filter;

import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.idic.domain.common.util.JwtUtil;
import com.garneno.cloud.ba.idic.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;

import io.jsonwebtoken.Claims;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

@Service
public class JwtFilter extends HandlerInterceptorAdapter {

    @Autowired
    JwtUtil jwtUtil;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse httpServletResponse, Object handler){
        String token = request.getHeader(HttpHeaders.AUTHORIZATION);

        if(StringUtils.isNotEmpty(request.getHeader(HttpHeaders.AUTHORIZATION))) {
            String info = org.apache.commons.lang3.StringUtils.substringAfter(token, "Bearer ");
            //检验JWT
            Claims claims = jwtUtil.praseJwt(info);
            OperateInfo userInfo = new OperateInfo();
            // A null claims result rejects the request by throwing BusinessException with
            // NOT_FOUND, not by returning false.
            if (null == claims) {
                throw new BusinessException(ErrorCode.NOT_FOUND);
            } else {
                // user_id is cast directly to Integer, so a claim of another type throws
                // ClassCastException, while each other absent claim becomes an empty string.
                userInfo.setUserId((Integer) claims.get("user_id"));
                userInfo.setUserName(claims.get("user_name") == null ? "" : claims.get("user_name").toString());
                userInfo.setClientId(claims.get("client_id") == null ? "" : claims.get("client_id").toString());
                userInfo.setName(claims.get("name") == null ? "" : claims.get("name").toString());
                userInfo.setOrganCode(claims.get("organ_code") == null ? "" : claims.get("organ_code").toString());
                UserThreadLocal.set(userInfo);
            }
        }
        // Always returns true; this method stops a request only by throwing.
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, @Nullable Exception ex) throws Exception {
        //调用完接口，清空当前用户信息
        UserThreadLocal.remove();
    }
}
