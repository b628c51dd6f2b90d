/*
 * Queries the account centre's employee service for one user id and returns the first matching
 * record or its mobile number. getUserInfo wraps the id in a single-element query inside an
 * InputDTO. It logs and then turns any failure into null: an unsuccessful service flag, empty data
 * or any exception. getUserMobile builds on it, so a null from it covers both a missing user and a
 * failed call.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.MsgContext;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.ouser.EmployeeService;
import ody.soa.ouser.request.QueryEmployeeByParamRequest;
import ody.soa.ouser.response.QueryEmployeeByParamResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 功能：在这个类进行实际的远程方法调用
 */
@Component
public class UserClientProxy {

    private static final Logger log = LoggerFactory.getLogger(UserClientProxy.class);

    public static final String tag = "【账户中心】查询用户手机号";

    @Resource
    private EmployeeService employeeService;


    public QueryEmployeeByParamResponse getUserInfo(Long userid) {
        InputDTO<QueryEmployeeByParamRequest> req = new InputDTO<>();
        QueryEmployeeByParamRequest query = new QueryEmployeeByParamRequest();
        // A null userid still produces a one-element list, which contains null.
        query.setUserIds(Collections.singletonList(userid));
        req.setData(query);
        log.info("");
        log.info("{},reqId={},入参={}", tag, MsgContext.get().getReqId(), JSON.toJSONString(query));
        try {
            OutputDTO<List<QueryEmployeeByParamResponse>> userByConditions = employeeService.queryEmployeeByParam(req);
            log.info("{},reqId={},出参={}", tag, MsgContext.get().getReqId(), JSON.toJSONString(userByConditions));
            // 结果判断
            if(!userByConditions.isServiceSucceed() || CollectionUtils.isEmpty(userByConditions.getData())){
                return null;
            }
            List<QueryEmployeeByParamResponse> data = userByConditions.getData();
            // When several records match, only the first is returned.
            return data.get(0);
        } catch (Exception ex) {
            // The exception is logged and swallowed, so execution falls through to the null return
            // below.
            log.error("employeeService.queryEmployeeByParam error.", ex);
        }
        return null;
    }

    public String getUserMobile(Long userid){
        QueryEmployeeByParamResponse userInfo = getUserInfo(userid);
        return userInfo != null ? userInfo.getMobile() : null;
    }
}
