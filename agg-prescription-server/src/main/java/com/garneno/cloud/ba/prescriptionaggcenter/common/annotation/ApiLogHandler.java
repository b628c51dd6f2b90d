/*
 * Wraps every method annotated with PrintLog, timing its run and writing one info log line with
 * the annotation's label, class and method name, elapsed milliseconds, and arguments and result as
 * JSON. The log sits in a finally block, so it is written whether the call returns or throws.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.annotation;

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

    private static final Logger log = LoggerFactory.getLogger(com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.ApiLogHandler.class);

    @Pointcut(value = "@annotation(com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.PrintLog)")
    public void logPointCut() {

    }

    @Around(value = "logPointCut()&&@annotation(printLog)")
    public Object around(ProceedingJoinPoint point, PrintLog printLog) throws Throwable {
        long beginTime = System.currentTimeMillis();
        Object[] args = point.getArgs();
        // Arguments are serialized before proceeding, so the log shows them as passed, not as the
        // method may leave them.
        String inputStr = new Gson().toJson(args);
        Object result = null;
        //执行方法
        try {
            result = point.proceed();
        } catch (Throwable throwable) {
            // The throwable is rethrown unchanged; result stays null, so a failed call logs its
            // output as JSON null.
            throw throwable;
        } finally {
            //获取执行时间
            long time = System.currentTimeMillis() - beginTime;

            MethodSignature signature = (MethodSignature) point.getSignature();
            String className = signature.getDeclaringType().getName();
            String methodName = signature.getMethod().getName();

            //打印日志
            log.info("{}-【执行方法】:{}-{},耗时:{}ms,【入参】:{},【出参】：{}", printLog.value(), className, methodName, time, inputStr, new Gson().toJson(result));
        }
        // Reached only on normal completion, returning the target's result as produced.
        return result;
    }

}
