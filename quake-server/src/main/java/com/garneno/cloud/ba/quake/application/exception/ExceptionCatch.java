/*
 * Global Spring advice that turns exceptions from controllers into Result bodies. Spring picks the
 * handler whose exception type is closest, so business and validation errors get their own
 * replies, and only other exceptions reach the generic handler. The generic handler logs the
 * error, notifies the robot, and then builds a body with code 500.
 */
package com.garneno.cloud.ba.quake.application.exception;

import com.beust.jcommander.internal.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.common.util.RobotMsgUtil;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * @describe：统一异常处理
 *
 */
@ControllerAdvice
public class ExceptionCatch {

    private static final Logger log = LoggerFactory.getLogger(ExceptionCatch.class);

    @Autowired
    private RobotMsgUtil robotMsgUtil;

    @ExceptionHandler(BusinessException.class)
    @ResponseBody
    public Result customException(BusinessException e) {
        // Passes the business exception to Result.failure, so its own code and message form the
        // reply; no logging or robot notice happens here.
        return Result.failure(e);
    }

    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handlerMyException(HttpServletRequest request, Exception ex) {
        log.error("error.", ex);
        // Notifying the robot comes before the body is built, and it is wrapped so that a
        // notification failure cannot replace the original error reply.
        send2Robot(request, ex);
        Result result = Result.builder()
                .build();
        result.setMessage(ex.getMessage());
        // The HTTP status stays 200 because of the annotation, so clients must read the body code
        // 500 and the business code to see the failure.
        result.setCode(500);
        result.setData(Lists.newArrayList());
        result.setBussinessCode(BaseErrorCode.INTERNAL_SERVER_ERROR.code());

        return result;
    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handleMethodArgumentNotValidException(HttpServletRequest req, MethodArgumentNotValidException ex) {
        BindingResult bindingResult = ex.getBindingResult();
        StringBuffer errorMsg = new StringBuffer();
        // Field messages are appended with no separator: for example, "must not be null" and "too
        // long" become "must not be nulltoo long".
        for (FieldError fieldError : bindingResult.getFieldErrors()) {
                errorMsg.append(fieldError.getDefaultMessage());
        }
        // 获取验证失败的对象
        Object invalidObject = bindingResult.getTarget();
        log.error("error.", ex);
        return Result.failure(errorMsg.toString());
    }

    /**
     * Catches and logs any exception from the robot call, so the caller always goes on to return
     * its error body.
     */
    private void send2Robot(HttpServletRequest request, Exception ex) {
        try {
            robotMsgUtil.sendRobotErrorMsg(request, ex);
        } catch (Exception e) {
            log.error("send2Robot error.", e);
        }
    }
}
