/*
 * Times every call to a method annotated with PrintLog and writes one info log line per call. The
 * line holds the annotation's label, the declaring class, the method name, the elapsed
 * milliseconds, and the arguments and return value as JSON. Arguments are serialized before the
 * call runs. The log line is written in a finally block, so failed calls are logged too.
 */
package com.garneno.cloud.ba.centerpharmacy.common.annotation;

import com.google.gson.Gson;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 接口日志拦截器
 **/
@Aspect
@Component
public class ApiLogHandler {
    private static final Logger log = LoggerFactory.getLogger(ApiLogHandler.class);

    //切入点
    @Pointcut(value = "@annotation(com.garneno.cloud.ba.centerpharmacy.common.annotation.PrintLog)" )
    public void logPointCut() {}


    /**
     * The printLog parameter binds the matched annotation instance, so its value() can be used as
     * the log label.
     */
    @Around(value = "logPointCut() && @annotation(printLog)")
    public Object around(ProceedingJoinPoint joinPoint, PrintLog printLog) throws Throwable {
        long beginTime = System.currentTimeMillis();
        // 入参数据
        Object[] paramsArgs = joinPoint.getArgs();
        // Serialized before proceed, so the log shows the arguments as they were on entry, even if
        // the method changes them.
        String paramsJson = new Gson().toJson(paramsArgs);
        // 出参数据
        Object result = null;
        try {
            // result的值就是被拦截方法的返回值
            result = joinPoint.proceed();
        } catch (Throwable e) {
            // The exception is rethrown unchanged; the finally block still logs the call first.
            throw e;
        } finally {
            // For example, a start of 1000 and an end of 1250 give 250ms, which includes the time
            // spent serializing the arguments.
            long time = System.currentTimeMillis() - beginTime;
            MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
            String className = methodSignature.getDeclaringType().getName();
            String methodName = methodSignature.getMethod().getName();
            // If the call threw, result is still null, so Gson writes the output as "null".
            log.info("{}-【执行方法】:{}-{},耗时:{}ms,【入参】:{},【出参】：{}", printLog.value(), className, methodName, time, paramsJson, new Gson().toJson(result));
        }
        return result;
    }
}
