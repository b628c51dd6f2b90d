/*
 * Records exceptions thrown from controller methods. The after-throwing advice reads the current
 * request URI, and saveLog serializes the first call argument to JSON and hands it to the
 * error-log service together with the exception text. The exception still propagates after
 * logging.
 */
package com.garneno.cloud.ba.centerpharmacy.util;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.centerpharmacy.service.log.IOperationErrorLogService;
import com.garneno.cloud.ba.pharmacycenter.model.request.BaseRequestVo;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 	基于errorLog 的 AOP捕获错误日志
 */
@Aspect
@Component
public class GlobalAspect {

	private static final Logger log = LoggerFactory.getLogger(GlobalAspect.class);

	@Autowired
	private IOperationErrorLogService operationErrorLogService;

	// 定义切点
	@Pointcut("execution(* com.garneno.cloud.ba.centerpharmacy.controller..*(..))")
	public void pcMethod() {
	}

	@AfterThrowing(pointcut = "pcMethod()", throwing = "e")
	public void doException(JoinPoint jp, Exception e) {
		if (e != null) {
			// Assumes a servlet request is bound to the current thread, because the attributes are
			// cast and used without a check.
			ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
			HttpServletRequest request = attributes.getRequest();
			String url = request.getRequestURI();
			// 获取到参数
			Object[] args = jp.getArgs();
			saveLog(url, args, e.toString());
		}

	}


	public void saveLog(String url, Object[] args,String message) {
		// Only the first argument is logged. With no arguments, or a null first argument, nothing
		// is saved.
		Object arg = args.length > 0 ? args[0] : null;
		if (arg != null) {
			String param = JSONObject.toJSONString(arg);
			// A BaseRequestVo argument is also passed to the service as the typed request, while
			// any other argument passes null in that position.
			if (arg instanceof BaseRequestVo) {
				operationErrorLogService.saveForBaseRequestVO(url, param, message, (BaseRequestVo) arg);
			} else {
				operationErrorLogService.saveForBaseRequestVO(url,param,message,null);
			}
		}
	}


}
