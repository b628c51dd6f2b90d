/*
 * Receives an institution audit request, stamps it with the calling user's id and name, and hands
 * it to the audit service. The user id and UserInfo are read from UserContainer. Between those two
 * reads, the user id is sent through OdyUserClient to fetch a sysCode, which is logged. Each
 * failed check returns a failure Result rather than throwing.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionAuditClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.client.OdyUserClient;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OdyUser;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionAuditService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;
import com.garneno.jk.ouser.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.HashMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InstitutionAuditController implements InstitutionAuditClient {
    private static final Logger log = LoggerFactory.getLogger(InstitutionAuditController.class);
    @Autowired
    private IInstitutionAuditService institutionAuditService;
    @Resource
    private OdyUserClient odyUserClient;
    @Override
    public Result examineInstitution(InstitutionAuditVO institutionAuditVO) {
        Long userId = UserContainer.getUserId();
        log.info("userId==="+userId);
        // StringUtils.isEmpty on a Long is true only for null, because a Long never equals the
        // empty string, so this rejects a request with no user id.
        if (StringUtils.isEmpty(userId)) {
            return Result.failure("用户信息有误！");
        }
        OdyUser odyUser = new OdyUser();
        HashMap<String, String> data = new HashMap<>();
        data.put("userId", String.valueOf(userId));
        odyUser.setData(data);
        // The user id goes out as a string inside a map under the key "userId".
        String code = odyUserClient.querySysCode(odyUser);
        // The reply is a raw JSON string whose "data" object holds sysCode. A reply without that
        // object is reported as a token problem.
        JSONObject jsonOb = (JSONObject) JSON.parse(code);
        JSONObject userData = jsonOb.getJSONObject("data");
        if (null == userData) {
            return Result.failure("token有误");
        }
        String sysCode = userData.getString("sysCode");
        log.info("sysCode==="+sysCode);
        UserInfo userInfo = UserContainer.getUserInfo();
        log.info("userInfo==="+userInfo);
        // As with the user id, this is a null check on the UserInfo.
        if (StringUtils.isEmpty(userInfo)) {
            return Result.failure("用户信息有误！");
        }
        // These two auditor fields are overwritten, so any values the caller sent are replaced by
        // the logged-in user's id and username before the service runs.
        institutionAuditVO.setAuditerId(userId.toString());
        institutionAuditVO.setAuditerName(userInfo.getUsername());
        return institutionAuditService.examineInstitution(institutionAuditVO);
    }
}
