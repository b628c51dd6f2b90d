/*
 * Spring MVC interceptor that, before each handler, reads a bearer token from the Authorization
 * header and parses it with JwtUtil. It copies the caller's claims into an OperateInfo and stores
 * it in UserThreadLocal for the request thread. afterCompletion clears that value so a pooled
 * thread does not keep an earlier caller. Requests without the header pass with no user set.
 */
package com.garneno.cloud.ba.quake.config.filter;

import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.domain.common.util.JwtUtil;
import com.garneno.cloud.ba.quake.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.jsonwebtoken.Claims;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.lang.Nullable;
import org.springframework.stereotype.Service;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

@Service
public class JwtFilter extends HandlerInterceptorAdapter {

    @Autowired
    JwtUtil jwtUtil;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse httpServletResponse,  Object handler){
        String token = request.getHeader("Authorization");
        if(StringUtils.isNotEmpty(request.getHeader("Authorization"))){
            // Takes everything after the first "Bearer "; a header lacking that prefix gives an
            // empty string.
            String info = org.apache.commons.lang3.StringUtils.substringAfter(token, "Bearer ");
            Claims claims = jwtUtil.praseJwt(info);
            OperateInfo userInfo = new OperateInfo();
            // An unparseable token ends the request with NOT_FOUND, before anything is stored in
            // the thread local.
            if(null == claims){
               throw new BusinessException(ErrorCode.NOT_FOUND);
            }
            userInfo.setUserId((Integer)claims.get("user_id"));
            // Missing string claims become "" rather than null.
            userInfo.setUserName(claims.get("user_name") == null?"":claims.get("user_name").toString());
            userInfo.setClientId(claims.get("client_id") == null?"":claims.get("client_id").toString());
            userInfo.setName(claims.get("name") == null?"":claims.get("name").toString());
            userInfo.setOrganCode(claims.get("organ_code") == null?"":claims.get("organ_code").toString());

            UserThreadLocal.set(userInfo);
        }
        // Always true, so the request is blocked only by the exception above.
        return true;
    }


    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, @Nullable Exception ex) throws Exception {
        // Spring runs this only after preHandle returned true.
        UserThreadLocal.remove();
    }
}
