/*
 * Turns exceptions thrown by controllers into Result.failure bodies sent with HTTP 200, so callers
 * read failure from the body rather than the status. Spring picks the handler whose exception type
 * is closest, so ResultException and validation errors reach their own handlers before the
 * RuntimeException and Exception catch-alls. Messages in the "code@text" form built by
 * ResultException are cut down to the text. The two catch-all handlers also report the error
 * through send2Robot, and validation failures are written to the operation log.
 */
package com.garneno.cloud.ba.prescriptionCenter.util;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.IOperationLog;
import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionPictureInvokeLogService;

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

/**
 * @description 全局异常处理
 */
@ControllerAdvice
public class RestExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(RestExceptionHandler.class);
    @Autowired
    private RobotMsgUtil robotMsgUtil;
    /**
     * Falls back to dev when no profile is set; passed along with each error sent to the robot.
     */
    @Value("${spring.profiles.active:dev}")
    private String profile;

    @Autowired
    private IOperationLogService iOperationLogService;
    @Autowired
    private IPrescriptionPictureInvokeLogService prescriptionPictureInvokeLogService;

    @ExceptionHandler(ResultException.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handlerUserNotExistException(ResultException ex){
        Map<String,Object> result = new HashMap<String,Object>();
        if (ex.getResultCode()!=null){
            result.put("code",ex.getResultCode().getCode());
        }else {
            result.put("code", 201);
        }
        log.error("error", ex);
        // E.g. "10101@Request parameter error" returns "Request parameter error"; "abc@" splits to
        // one piece since trailing empties are dropped, so the whole message is returned; with
        // several '@' only the second piece is kept.
        if (ex.getMessage().contains("@")){
            String arrStr[] = ex.getMessage().split("\\@");
            if (arrStr.length > 1){
                return Result.failure(arrStr[1]);
            }
        }
        return Result.failure(ex.getMessage());
    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handleMethodArgumentNotValidException(HttpServletRequest req, MethodArgumentNotValidException ex) {
        Map<String,Object> result = new HashMap<String,Object>();
        //从异常对象中拿到BindingResult对象
        BindingResult bindingResult = ex.getBindingResult();
        StringBuffer errorMsg = new StringBuffer();
        //然后提取错误提示信息进行返回
        for (FieldError fieldError : bindingResult.getFieldErrors()) {
            errorMsg.append(fieldError.getDefaultMessage());
        }
        Object o=bindingResult.getTarget();
        String url = req.getServletPath();
        // The bound target decides the log form: an IOperationLog is saved as itself, otherwise
        // the servlet path is used; a null target fails instanceof and takes the path branch.
        if (o instanceof IOperationLog){
            iOperationLogService.saveLog((IOperationLog) o,errorMsg.toString());
        }else if (!StringUtils.isEmpty(url)){
            iOperationLogService.saveLog(url,o,errorMsg.toString());
        }
        result.put("success",false);
       result.put("msg",errorMsg.toString());
        result.put("code","5000");
        result.put("data",null);
        log.error("error.", ex);
        return Result.failure(errorMsg.toString());
    }

    @ExceptionHandler(value = RuntimeException.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handlerMyException(HttpServletRequest request, RuntimeException ex){
        Map<String,Object> result = new HashMap<String,Object>();
        send2Robot(request, ex);
        // A null message skips parsing and yields Result.failure(null); a "code@text" message
        // returns just the text and leaves before the log.error call below.
        if (ex.getMessage() != null && ex.getMessage().contains("@")){
            String[] arrStr = ex.getMessage().split("\\@");
            if (arrStr.length > 1){
                result.put("success",false);
                result.put("msg",arrStr[1]);
                result.put("code",arrStr[0]);
                result.put("data",null);
                return Result.failure(arrStr[1]);
            }
        } else {
            result.put("success",false);
            result.put("msg",ex);
            result.put("code","5000");
            result.put("data",null);
        }
        log.error("error.", ex);
        return Result.failure(ex.getMessage());
    }

    /**
     * Swallows any failure of the robot call so the original error response is still returned.
     */
    private void send2Robot(HttpServletRequest request, Exception ex) {
        try {
            robotMsgUtil.sendRobotErrorMsg(request, ex, profile);
        } catch (Exception e){
            log.error("send2Robot error.", e);
        }
    }

    /**
     * Catches whatever the more specific handlers do not, checked exceptions included; the raw
     * message goes back to the client.
     */
    @ExceptionHandler(value = Exception.class)
    @ResponseBody
    @ResponseStatus(HttpStatus.OK)
    public Result handlerMyException(HttpServletRequest request, Exception ex){
        Map<String,Object> result = new HashMap<String,Object>();
        send2Robot(request, ex);
        result.put("success",false);
        result.put("msg",ex);
        result.put("code","5000");
        result.put("data",null);
        log.error("error.", ex);
        return Result.failure(ex.getMessage());
    }

}
