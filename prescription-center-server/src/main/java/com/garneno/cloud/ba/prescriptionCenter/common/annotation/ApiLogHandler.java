/*
 * Logs every call to a method annotated with PrintLog. Each call produces one info line with the
 * annotation's label, the declaring class, the method name, the elapsed milliseconds, and the
 * arguments and return value rendered as JSON through Gson.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.annotation;

import com.google.gson.Gson;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class ApiLogHandler {

    private static final Logger log = LoggerFactory.getLogger(ApiLogHandler.class);

    @Pointcut("@annotation(com.garneno.cloud.ba.prescriptionCenter.common.annotation.PrintLog)")
    public void logPointCut() {

    }

    @Around("logPointCut() && @annotation(printLog)")
    public Object around(ProceedingJoinPoint point, PrintLog printLog) throws Throwable {

        long beginTime = System.currentTimeMillis();

        //获取输入参数
        Object[] args = point.getArgs();
        // Arguments are serialized before the call, so the log shows them as they were on entry
        // even if the method changes them.
        String inputStr = new Gson().toJson(args);

        Object result = null;
        try {
            result = point.proceed();
        } catch (Throwable throwable) {
            // The exception is rethrown unchanged, so the aspect never alters the call's outcome.
            throw throwable;
        } finally {
            long time = System.currentTimeMillis() - beginTime;
            MethodSignature signature = (MethodSignature) point.getSignature();
            String className = signature.getDeclaringType().getName();
            String methodName = signature.getMethod().getName();
            log.info("{}-【执行方法】:{}-{},耗时:{}ms,【入参】:{},【出参】：{}", printLog.value(), className, methodName, time, inputStr, new Gson().toJson(result));
        }

        return result;
    }
}
