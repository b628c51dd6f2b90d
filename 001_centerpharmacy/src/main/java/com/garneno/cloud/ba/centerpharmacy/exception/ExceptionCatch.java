/*
 * Turns exceptions thrown from controllers into Result bodies. A BusinessException is passed to
 * Result.failure as is. Any other exception is sent through RobotMsgUtil, logged, and answered
 * with a body holding code 500, the internal-server-error business code and the exception message.
 */
package com.garneno.cloud.ba.centerpharmacy.exception;

import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.util.RobotMsgUtil;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ControllerAdvice
public class ExceptionCatch {

    private static final Logger log = LoggerFactory.getLogger(ExceptionCatch.class);
    @Autowired
    private RobotMsgUtil robotMsgUtil;

    /**
     * Spring picks the most specific matching handler, so BusinessException and its subclasses
     * come here and not to the Exception handler below.
     */
    @ExceptionHandler(BusinessException.class)
    @ResponseBody
    public Result customException(BusinessException e) {
       return Result.failure(e);
    }

    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handlerMyException(HttpServletRequest request, Exception ex) {
        send2Robot(request, ex);

        log.error("", ex);
        Result failure = Result.builder().build();
        failure.setMessage(ex.getMessage());
        failure.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        failure.setBussinessCode(BaseErrorCode.INTERNAL_SERVER_ERROR.code());
        return failure;
    }

    private void send2Robot(HttpServletRequest request, Exception ex) {
        // A failure while notifying is only logged, so it cannot replace the original error
        // response.
        try{
            robotMsgUtil.sendRobotErrorMsg(request, ex);
        } catch (Exception e) {
            log.error("send2Robot error.", e);
        }
    }
}
