/*
 * Wires the login interceptor and an argument resolver that together let controllers receive the
 * current caller. The resolver only reads what the interceptor stored in UserThreadLocal. That
 * works because Spring runs interceptor preHandle before it resolves handler arguments, on the
 * same request thread.
 */
package com.garneno.cloud.ba.quake.config;

import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.config.filter.JwtFilter;
import com.garneno.cloud.ba.quake.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Every request passes the login-token interceptor (JwtFilter), which holds the caller per thread;
 * an {@code @OperateInfoAnt OperateInfo} parameter receives that caller (an empty one without a
 * token).
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    @Autowired
    private JwtFilter jwtFilter;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(jwtFilter);
    }

    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
        resolvers.add(new HandlerMethodArgumentResolver() {
            @Override
            public boolean supportsParameter(MethodParameter parameter) {
                // Both conditions must hold, so an OperateInfo parameter without the annotation,
                // or an annotated parameter of another type, is left to other resolvers.
                return parameter.hasParameterAnnotation(OperateInfoAnt.class)
                        && OperateInfo.class.isAssignableFrom(parameter.getParameterType());
            }

            @Override
            public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                          NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
                // Null when the interceptor stored nothing for this thread; a fresh OperateInfo is
                // returned then, so the handler's parameter is never null.
                OperateInfo operateInfo = UserThreadLocal.get();
                return operateInfo != null ? operateInfo : new OperateInfo();
            }
        });
    }
}
