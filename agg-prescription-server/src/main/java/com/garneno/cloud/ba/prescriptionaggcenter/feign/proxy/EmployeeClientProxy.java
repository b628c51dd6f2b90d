/*
 * Looks up an employee by employee number through the employee cloud API and reduces the reply to
 * a user id and a mobile number. A ServiceException is logged and recorded on the request-scoped
 * MsgContext instead of being thrown. In that case the caller still gets a SimpleUserDto, with
 * both fields unset.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.MsgContext;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.dto.SimpleUserDto;
import com.garneno.jk.center.common.error.ServiceException;
import com.garneno.jk.center.employee.api.EmployeeCloudApi;
import com.garneno.jk.center.employee.model.EmployeeDetailReq;
import com.garneno.jk.center.employee.model.EmployeeDetailResp;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class EmployeeClientProxy {

    private static final Logger log = LoggerFactory.getLogger(EmployeeClientProxy.class);

    @Resource
    private EmployeeCloudApi employeeCloudApi;


    public SimpleUserDto getUserId(String employeeNo) {
        SimpleUserDto simpleUserDto = new SimpleUserDto();
        EmployeeDetailReq param = new EmployeeDetailReq();
        param.setEmployeeNo(employeeNo);
        // The request id is read once and reused in all three log lines below.
        final String reqId = MsgContext.get().getReqId();
        log.info("【从业人员中心】根据从业人员编码查询账号中心-reqId={}-userId mobile-入参:{}", reqId, JSON.toJSONString(param));
        EmployeeDetailResp employeeDetailByEmployeeNo = null;
        try {
            employeeDetailByEmployeeNo =
                employeeCloudApi.getEmployeeDetailByEmployeeNo(param);
        } catch (ServiceException e) {
            log.error("【从业人员中心】根据从业人员编码查询账号中心-reqId={},-userId error.", reqId, e);
            // The error text combines the serialized request and the exception message and is
            // stored on MsgContext for the current request. Exception types other than
            // ServiceException are not caught and propagate.
            MsgContext.get().setEmployeeErrorMsg(String.format("入参:%s.errorMsg:%s", JSON.toJSONString(JSON.toJSONString(param)), e.getMessage()));
        } finally {
            // Placed in finally so the output line is logged on success, on ServiceException
            // (showing null) and before any other exception propagates.
            log.info("【从业人员中心】根据从业人员编码查询账号中心-reqId={}-userId mobile-出参:{}", reqId, JSON.toJSONString(employeeDetailByEmployeeNo) );
        }

        // A null reply leaves userId and mobile unset on the returned object.
        if (employeeDetailByEmployeeNo != null) {
            simpleUserDto.setUserId(employeeDetailByEmployeeNo.getUseId());
            simpleUserDto.setMobile(employeeDetailByEmployeeNo.getPhoneNo());

        }
        return simpleUserDto;
    }

}
