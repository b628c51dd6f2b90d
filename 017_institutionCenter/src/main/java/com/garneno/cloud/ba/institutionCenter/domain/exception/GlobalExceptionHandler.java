/*
 * Turns exceptions thrown from controllers into a Result failure body. Spring picks the most
 * specific matching handler, so BusinessException and request-body validation failures each get
 * their own handler, and every other exception falls to the Exception handler. Each handler logs
 * the stack trace before building its reply.
 */
package com.garneno.cloud.ba.institutionCenter.domain.exception;

import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 全局异常
 **/
@RestController
@ControllerAdvice
public class GlobalExceptionHandler {
    /**
     * One logger shared by all three handlers, so every error is logged under this class name.
     */
    private Logger logger = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * 业务异常
     */
    @ExceptionHandler(value = BusinessException.class)
    @ResponseBody
    public Result baseErrorHandler(HttpServletRequest req, BusinessException e) {
        logger.error("错误日志：-----------》", e);
        return Result.failure(e.getMessage());
    }

    /**
     * 入参验证异常
     * @param e
     * @return
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public Result handleMethodArgumentNotValidException(MethodArgumentNotValidException e){
        logger.error("错误日志：-----------》", e);
        // Replies with only the first field error's default message, such as the text set on a
        // @NotNull constraint, even when several fields fail.
        return Result.failure(e.getBindingResult().getFieldError().getDefaultMessage());
    }

    /**
     * 默认异常
     * @param req
     * @param e
     * @return
     */
    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    public Result defaultErrorHandler(HttpServletRequest req, Exception e) {
        logger.error("错误日志：-----------》", e);
        // This catch-all handles anything not matched above and passes the exception's message
        // through unchanged as the failure text.
        return Result.failure(e.getMessage());
    }
}
