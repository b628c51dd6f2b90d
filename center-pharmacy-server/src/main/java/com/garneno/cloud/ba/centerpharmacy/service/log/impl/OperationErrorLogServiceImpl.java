/*
 * Builds an OperationErrorLog record from a failed request's method, parameters and error message,
 * copies the caller's application and channel fields from the BaseRequestVo when one is given, and
 * writes the record's toString() text to the error log through SLF4J; the shown code stores it
 * nowhere else.
 */
package com.garneno.cloud.ba.centerpharmacy.service.log.impl;

import com.garneno.cloud.ba.centerpharmacy.entity.log.OperationErrorLog;
import com.garneno.cloud.ba.centerpharmacy.service.log.IOperationErrorLogService;
import com.garneno.cloud.ba.pharmacycenter.model.request.BaseRequestVo;

import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OperationErrorLogServiceImpl implements IOperationErrorLogService {

    private static final Logger log = LoggerFactory.getLogger(OperationErrorLogServiceImpl.class);

    @Override
    public void saveForBaseRequestVO(String method, String params, String errorMsg, BaseRequestVo baseRequestVO) {
        OperationErrorLog operationErrorLog = new OperationErrorLog();

        try {
            // A null request VO is accepted: the six application and channel fields then stay
            // unset and the record is still logged.
            if(Objects.nonNull(baseRequestVO)) {
                operationErrorLog.setApplication(baseRequestVO.getApplication());
                operationErrorLog.setApplicationId(baseRequestVO.getApplicationId());
                operationErrorLog.setChannel(baseRequestVO.getChannel());
                operationErrorLog.setChannelId(baseRequestVO.getChannelId());
                operationErrorLog.setBusinessChannel(baseRequestVO.getBusinessChannel());
                operationErrorLog.setBusinessChannelId(baseRequestVO.getBusinessChannelId());
            }

            operationErrorLog.setErrorMsg(errorMsg);
            operationErrorLog.setRequestParam(params);
            operationErrorLog.setRequestUrl(method);
            // The create time is stamped when the record is built, not when the error happened.
            operationErrorLog.setCreateTime(new Date());

            log.error(operationErrorLog.toString());

        } catch (Exception e) {
            // Any exception while filling the record is caught, so this method never throws back
            // to the caller.
            log.error("异常日志记录报错：{}", e);
            // Prints whatever fields were set before the failure, so the error details are not
            // lost.
            log.error("需记录的异常信息：{}", operationErrorLog.toString());
        }
    }
}
