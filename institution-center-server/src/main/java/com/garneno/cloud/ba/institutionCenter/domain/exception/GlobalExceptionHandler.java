/*
 * Turns exceptions thrown by Spring MVC controllers into Result failure bodies, logging each one
 * with its stack trace first. Spring calls the most specific matching handler. BusinessException
 * returns its own message, and bean-validation failures return one field's default message. Any
 * other exception falls to the catch-all handler, which adds the SYSTEM_ERROR code.
 */
package com.garneno.cloud.ba.institutionCenter.domain.exception;

import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.garneno.cloud.ba.institutionCenter.common.Result;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ControllerAdvice
public class GlobalExceptionHandler {

    private Logger logger = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * 全局异常捕捉处理
     * @param req
     * @return
     */
    @ResponseBody
    @ExceptionHandler(value = BusinessException.class)
    public Result baseErrorHandler(HttpServletRequest req, BusinessException e){
        logger.error("错误日志：-----------》 ",e);
        return Result.failure(e.getMessage());
    }
    /**
     * 全局异常捕捉处理
     * @param e
     * @return
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public Result handleMethodArgumentNotValidException(MethodArgumentNotValidException e){
        logger.error("错误日志：-----------》",e);
        // Only the first field error's message goes back to the client; the full set of errors
        // appears only in the logged exception.
        return Result.failure(e.getBindingResult().getFieldError().getDefaultMessage());
    }

    /**
     * 其他异常捕捉处理
     * @param e
     * @return
     */
    @ResponseBody
    @ExceptionHandler(value = Exception.class)
    public Result defaultErrorHandler(HttpServletRequest req, Exception e)
    {
        logger.error("错误日志：-----------》",e);
        // Unlike the business handler, this attaches BaseErrorCode.SYSTEM_ERROR, so clients can
        // tell unexpected failures from business rule rejections.
        return Result.failure(BaseErrorCode.SYSTEM_ERROR,e.getMessage());
    }
}
