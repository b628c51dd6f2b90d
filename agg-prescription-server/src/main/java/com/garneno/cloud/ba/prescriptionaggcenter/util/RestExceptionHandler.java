/*
 * Turns exceptions escaping controllers into a Result failure body with HTTP 200, so clients read
 * errors from the body and not the status. Spring picks the handler whose exception type is
 * closest to the thrown one. Runtime and general exceptions are also sent to RobotMsgUtil along
 * with the active profile, while business and validation errors are only logged. Messages of the
 * form "code@text" are cut down to the text.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import com.imedcloud.common.protocol.Result;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ControllerAdvice
public class RestExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(RestExceptionHandler.class);
    @Autowired
    private RobotMsgUtil robotMsgUtil;

    /**
     * Falls back to dev when no profile is set, and is passed along with robot notifications.
     */
    @Value("${spring.profiles.active:dev}")
    private String profile;

    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler(ResultException.class)
    public Result handlerUserNotExistException(ResultException ex) {
        Map<String, Object> result = new HashMap<>();
        if (ex.getResultCode() != null) {
            result.put("code", ex.getResultCode().getCode());
        } else {
            result.put("code", 201);
        }
        log.error("error", ex);
        if (ex.getMessage().contains("@")) {
            String[] arrStr = ex.getMessage().split("\\@");
            return Result.failure(arrStr.length > 1 ? arrStr[1] : ex.getMessage());
        } else {
            return Result.failure(ex.getMessage());
        }

    }

    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public Result handleMethodArgumentNotValidException(HttpServletRequest req,
        MethodArgumentNotValidException ex) {

        Map<String, Object> result = new HashMap<>();

        BindingResult bindingResult = ex.getBindingResult();
        StringBuffer errorMsg = new StringBuffer();
        for (FieldError fieldError : bindingResult.getFieldErrors()) {
            errorMsg.append(fieldError.getDefaultMessage());
        }
        bindingResult.getTarget();
        req.getServletPath();
        result.put("success", false);
        result.put("msg", errorMsg.toString());
        result.put("code", "5000");
        result.put("data", null);
        log.error("error.", ex);
        return Result.failure(errorMsg.toString());
    }

    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler(RuntimeException.class)
    public Result handlerMyException(HttpServletRequest request, RuntimeException ex) {
        Map<String, Object> result = new HashMap<>();
        send2Robot(request, ex);
        if (ex.getMessage() != null && ex.getMessage().contains("@")) {
            String[] arrStr = ex.getMessage().split("\\@");
            if (arrStr.length > 1) {
                result.put("success", false);
                result.put("msg", arrStr[1]);
                result.put("code", arrStr[0]);
                result.put("data", null);
                return Result.failure(arrStr[1]);
            }
        } else {
            result.put("success", false);
            result.put("msg", ex);
            result.put("code", "5000");
            result.put("data", null);
        }
        log.error("error.", ex);
        return Result.failure(ex.getMessage());
    }

    /**
     * A failure while notifying is caught and logged, so it never replaces the original error
     * response.
     */
    private void send2Robot(HttpServletRequest request, Exception ex) {
        try {
            robotMsgUtil.sendRobotErrorMsg(request, ex, profile);

        } catch (Exception e) {
            log.error("send2Robot error.", e);
        }
    }


    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    @ExceptionHandler(Exception.class)
    public Result handlerMyException(HttpServletRequest request, Exception ex) {
        Map<String, Object> result = new HashMap<>();
        send2Robot(request, ex);
        result.put("success", false);
        result.put("msg", ex);
        result.put("code", "5000");
        result.put("data", null);
        log.error("error.", ex);
        return Result.failure(ex.getMessage());
    }
}
