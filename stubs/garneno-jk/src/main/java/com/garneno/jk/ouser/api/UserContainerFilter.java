// Stand-in for the outside com.garneno.jk user library: fills UserContainer for each request from the
// X-User-Id and X-User-Name headers (no user when X-User-Id is absent) and clears it afterwards.
package com.garneno.jk.ouser.api;

import com.calvatro.user.client.model.dto.UserInfo;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.filter.OncePerRequestFilter;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;

@Configuration(proxyBeanMethods = false)
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class UserContainerFilter extends OncePerRequestFilter {

    public static final String USER_ID_HEADER = "X-User-Id";
    public static final String USER_NAME_HEADER = "X-User-Name";

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String userId = request.getHeader(USER_ID_HEADER);
        try {
            if (userId != null && !userId.trim().isEmpty()) {
                UserContainer.setUserInfo(new UserInfo(Long.valueOf(userId.trim()), request.getHeader(USER_NAME_HEADER)));
            }
            chain.doFilter(request, response);
        } finally {
            UserContainer.clear();
        }
    }
}
