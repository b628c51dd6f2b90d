/*
 * Catches every exception thrown by methods in the prescriptionaggcenter package tree. It hands
 * the method name, arguments and message to saveLog, then writes the stack trace to the error log.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Desc 切面 记录异常日志和保存日志
 */

@Component
@Aspect
public class GlobalExceptionAspect {
    private final static Logger log = LoggerFactory.getLogger(GlobalExceptionAspect.class);


    @Pointcut("execution(* com.garneno.cloud.ba.prescriptionaggcenter..*.*(..))")
    public void pcMethod() {
    }

    /**
     * After-throwing advice only observes the failure: the exception still propagates unchanged to
     * the caller. With Spring AOP it applies only to calls that go through bean proxies.
     */
    @AfterThrowing(pointcut = "pcMethod()", throwing = "e")
    public void doException(JoinPoint jp, Exception e) {
        if (e != null) {
            String methodName = jp.getSignature().getName();
            Object[] args = jp.getArgs();
            //TODO 异常信息持久化
            saveLog(methodName, args, e.getMessage());
            log.info("{}", jp.getSignature().getClass());
            log.error(e.getMessage(), e);
        }
    }

    public void saveLog(String methodName, Object[] args, String message) {

    }

}
