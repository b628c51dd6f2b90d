/*
 * Turns exceptions thrown by any controller into Result bodies through Spring's ControllerAdvice,
 * with Spring choosing the most specific matching handler. Business exceptions map straight to
 * Result.failure. Request-body validation failures collect their field messages, store an
 * operation error log and answer HTTP 200. Anything else triggers a robot alert and logging, then
 * answers HTTP 200 with a body code of 500. Because the specific handlers win, business and
 * validation errors never raise a robot alert.
 */
package com.garneno.cloud.ba.centerpharmacy.exception;

import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.service.log.IOperationErrorLogService;
import com.garneno.cloud.ba.centerpharmacy.util.RobotMsgUtil;
import com.garneno.cloud.ba.pharmacycenter.model.request.BaseRequestVo;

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
 * @方法描述 全局异常处理
 */
@ControllerAdvice
public class ExceptionCatch {

    private static final Logger log = LoggerFactory.getLogger(ExceptionCatch.class);

    @Autowired
    private RobotMsgUtil robotMsgUtil;

    @Autowired
    private IOperationErrorLogService operationErrorLogService;


    /**
     * 捕获BusinessException此类异常
     */
    @ExceptionHandler(BusinessException.class)
    @ResponseBody
    public Result customException(BusinessException e) {
        return Result.failure(e);
    }

    /**
     * 捕获MethodArgumentNotValidException此类异常
     * http请求参数校验异常（Post请求中使用requestBody传参）
     */
    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handleMethodArgumentNotValidException(HttpServletRequest req, MethodArgumentNotValidException ex) {
        BindingResult bindingResult = ex.getBindingResult();
        // Field messages are joined with no separator, so "must not be null" and "too long" become
        // "must not be nulltoo long"; object-level errors are not collected.
        StringBuffer errorMsg = new StringBuffer();
        for (FieldError fieldError : bindingResult.getFieldErrors()) {
            errorMsg.append(fieldError.getDefaultMessage());
        }
        Object o = bindingResult.getTarget();
        String param = JSONObject.toJSONString(o);
        String url = req.getServletPath();
        // Passes the request object to the log service only when it is a BaseRequestVo; otherwise
        // the entry is saved with null in that place, though the JSON param and servlet path are
        // still recorded.
        if (o != null && o instanceof BaseRequestVo) {
            operationErrorLogService.saveForBaseRequestVO(url, param, ex.getMessage(), (BaseRequestVo) o);
        } else {
            operationErrorLogService.saveForBaseRequestVO(url, param, ex.getMessage(), null);
        }
        return Result.failure(errorMsg.toString());
    }

    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handlerMyException(HttpServletRequest request, Exception ex) {
        // 机器人发报警
        this.send2Robot(request, ex);
        log.error("", ex);
        // Built field by field instead of through Result.failure, so the body carries code 500 and
        // the internal-server-error business code while the HTTP status stays 200.
        Result failure = Result.builder().build();
        failure.setMessage(ex.getMessage());
        failure.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        failure.setBussinessCode(BaseErrorCode.INTERNAL_SERVER_ERROR.code());
        return failure;
    }

    /**
     * Swallows any failure while sending the alert, so it cannot replace the original error
     * response.
     */
    private void send2Robot(HttpServletRequest request, Exception ex) {
        try {
            robotMsgUtil.sendRobotErrorMsg(request, ex);
        } catch (Exception e) {
            log.error("send2Robot error.", e);
        }
    }


}
