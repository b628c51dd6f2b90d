/*
 * Records an audit row for each call to a method carrying @ApiOperation. logAround times the call
 * and, on normal return, passes the start, end and return value to setLogInfo. When the call
 * throws, logAfterThrowing sends the same details with the throwing flag set. setLogInfo fills an
 * IdicLog from the current HTTP request, the call arguments, the annotation text and the HTTP verb
 * found on the matching interface method, then saves it through the log service. START_TIME
 * carries the start time from one advice to the other on the same thread.
 */
package com.garneno.cloud.ba.idic.config.log;

import org.springframework.stereotype.Component;
import org.aspectj.lang.annotation.Aspect;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicLog;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicLogService;
import com.garneno.cloud.ba.idic.enums.RequestTypeEnum;
import com.garneno.cloud.ba.idic.exception.ErrorCode;

import io.swagger.annotations.ApiOperation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.system.ApplicationHome;
import org.springframework.scheduling.annotation.Async;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;

/**
 * @Description: 日志记录切面类
 */
@Aspect
@Component
public class OperationLoggerAop {

    private static final Logger log = LoggerFactory.getLogger(OperationLoggerAop.class);

    /**
     * Spring injects a proxy that resolves to the request bound to the calling thread, so using it
     * outside a web request throws; the catch in setLogInfo absorbs that.
     */
    @Autowired
    private HttpServletRequest request;

    @Autowired
    private IIdicLogService idicLogService;

    /**
     * Header value treated like an absent one; it is compared ignoring case, so "UNKNOWN" or
     * "unknown" also falls through to the next source.
     */
    private static final String UNKNOWN = "unKnown";

    /**
     * Holds the start of the innermost logged call on this thread. logAround saves the outer value
     * and puts it back, so with nested annotated calls each level still sees its own start.
     */
    private static final ThreadLocal<Long> START_TIME = new ThreadLocal<>();

    /**
     * 定义切入点
     */
    @Pointcut("@annotation(io.swagger.annotations.ApiOperation)")
    public void logPointCut() {
    }

    /**
     * 环绕通知，记录操作日志并返回切入点方法的返回值
     */
    @Around("logPointCut()")
    public Object logAround(ProceedingJoinPoint joinPoint) throws Throwable {
        long start = System.currentTimeMillis();
        Long previous = START_TIME.get();
        START_TIME.set(start);
        // A throwable from the target passes on to the caller (and to logAfterThrowing); only a
        // failure while logging is caught below.
        Object result;
        try {
            result = joinPoint.proceed();
        } finally {
            // Removing the value, rather than setting it to null, leaves the thread-local empty on
            // a pooled thread once the outermost call ends.
            if (previous == null) {
                START_TIME.remove();
            } else {
                START_TIME.set(previous);
            }
        }
        long end = System.currentTimeMillis();
        try {
            log.info("开始新增系统操作日志");
            // Only reached on normal return, so isThrowing is false and the return value is
            // serialized as the result.
            setLogInfo(joinPoint, start, end, result, false);
            log.info("结束新增系统操作日志");
        } catch (Throwable throwable) {
            log.info("新增系统异常操作日志错误:{}", throwable.getMessage());
            throwable.printStackTrace();
        }
        return result;
    }

    @AfterThrowing(value = "logPointCut()")
    public void logAfterThrowing(JoinPoint joinPoint) {
        Long saved = START_TIME.get();
        // When no start was saved, the current time is used, which records a spend time of 0.
        long start = saved != null ? saved : System.currentTimeMillis();
        try {
            // The start is the one taken in logAround, so an exception entry records the time
            // spent up to the throw.
            long end = System.currentTimeMillis();
            log.info("开始新增系统异常操作日志");
            setLogInfo(joinPoint, start, end, null, true);
            log.info("结束新增系统异常操作日志");
        } catch (Throwable throwable) {
            log.info("新增系统异常操作日志错误:{}", throwable.getMessage());
            throwable.printStackTrace();
        }
    }

    @Async
    public void setLogInfo(JoinPoint joinPoint, long start, long end, Object result, boolean isThrowing) {
        try {
            IdicLog idicLog = new IdicLog();
            idicLog.setStartTime(start);
            long speedTime = end - start;
            // The difference goes through a string to an Integer; for example, start 1000 and end
            // 1250 give "250" and then 250. A difference beyond the int range makes
            // Integer.valueOf throw, and the catch below logs it without saving a row.
            idicLog.setSpendTime(Integer.valueOf(speedTime + ""));
            //获取linux下地址
            ApplicationHome ah = new ApplicationHome(this.getClass());
            // This is the directory holding the jar this class was loaded from (or the working
            // directory when it runs from a class folder).
            idicLog.setBasePath(ah.getDir().toString());
            idicLog.setUri(request.getRequestURI());
            idicLog.setUrl(request.getRequestURL().toString());
            idicLog.setIp(getIpAddress(request));
            //连接点参数
            idicLog.setParameter(JsonUtil.toJSON(joinPoint.getArgs()));
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            Method method = signature.getMethod();
            // The annotation is read from the method in the signature; when it is absent, neither
            // the description nor the result is set.
            ApiOperation apiOperation = method.getAnnotation(ApiOperation.class);
            if (apiOperation != null) {
                idicLog.setDescription(apiOperation.value());
                if (!isThrowing) {
                    idicLog.setResult(JsonUtil.toJSON(result));
                } else {
                    // On the throwing path the result column holds the generic error message
                    // rather than the exception text, because this advice is not given the
                    // throwable.
                    idicLog.setResult(ErrorCode.INTERNAL_SERVER_ERROR.getMessage());
                }
            }
            //获取父类注解情况
            Annotation[] supperClassMethodAnnotation = getSupperClassMethodAnnotation(joinPoint.getTarget().getClass(), method);
            if (supperClassMethodAnnotation != null && supperClassMethodAnnotation.length > 0) {
                // Each annotation is checked against all four types, so if several mapping
                // annotations are present the last matching one in the array decides. With none,
                // the method column stays unset.
                for (Annotation annotation : supperClassMethodAnnotation) {
                    if (annotation instanceof GetMapping) {
                        idicLog.setMethod(RequestTypeEnum.GET.code());
                    }
                    if (annotation instanceof PostMapping) {
                        idicLog.setMethod(RequestTypeEnum.POST.code());
                    }
                    if (annotation instanceof PutMapping) {
                        idicLog.setMethod(RequestTypeEnum.PUT.code());
                    }
                    if (annotation instanceof DeleteMapping) {
                        idicLog.setMethod(RequestTypeEnum.DELETE.code());
                    }
                }
            }

            log.info("操作日志入库参数：{}", idicLog);
            idicLogService.save(idicLog);
        } catch (Exception e) {
            log.info("新增系统异常操作日志错误:{}", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Picks the client address from the first usable source, in this order: the first entry of
     * X-Forwarded-For, X-Real-IP, Proxy-Client-IP, WL-Proxy-Client-IP, HTTP_CLIENT_IP,
     * HTTP_X_FORWARDED_FOR, then the socket's remote address. A source is usable when it is
     * non-empty and not "unknown" in any case.
     */
    private String getIpAddress(HttpServletRequest request) {
        String xFor = null;
        try {
            String xIp = request.getHeader("X-Real-IP");
            xFor = request.getHeader("X-Forwarded-For");
            if (!StringUtils.isEmpty(xFor) && !UNKNOWN.equalsIgnoreCase(xFor)) {
                //多次反向代理后会有多个ip值，第一个ip才是真实ip
                int index = xFor.indexOf(",");
                if (index != -1) {
                    return xFor.substring(0, index);
                } else {
                    return xFor;
                }
            }
            xFor = xIp;
            if (!StringUtils.isEmpty(xFor) && !UNKNOWN.equalsIgnoreCase(xFor)) {
                return xFor;
            }
            if (StringUtils.isEmpty(xFor) || UNKNOWN.equalsIgnoreCase(xFor)) {
                xFor = request.getHeader("Proxy-Client-IP");
            }
            if (StringUtils.isEmpty(xFor) || UNKNOWN.equalsIgnoreCase(xFor)) {
                xFor = request.getHeader("WL-Proxy-Client-IP");
            }
            if (StringUtils.isEmpty(xFor) || UNKNOWN.equalsIgnoreCase(xFor)) {
                xFor = request.getHeader("HTTP_CLIENT_IP");
            }
            if (StringUtils.isEmpty(xFor) || UNKNOWN.equalsIgnoreCase(xFor)) {
                xFor = request.getHeader("HTTP_X_FORWARDED_FOR");
            }
            if (StringUtils.isEmpty(xFor) || UNKNOWN.equalsIgnoreCase(xFor)) {
                xFor = request.getRemoteAddr();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns whatever xFor last held; after an exception this may be a header value or null.
        return xFor;
    }

    /**
     * Looks up a method with the same name and parameter types on the first interface of cls and
     * returns its annotations. When that interface has no such method, the given method's own
     * annotations are returned instead; a SecurityException yields null.
     */
    private Annotation[] getSupperClassMethodAnnotation(Class cls, Method method) throws Exception {
        //获取类的接口
        try {
            Class[] interfaces = cls.getInterfaces();
            Method spuerClassMethod = interfaces[0].getMethod(method.getName(), method.getParameterTypes());
            if (!spuerClassMethod.getName().equals(method.getName())) {
                return null;
            }
            return spuerClassMethod.getAnnotations();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return method.getAnnotations();
        }
        return null;
    }

}
