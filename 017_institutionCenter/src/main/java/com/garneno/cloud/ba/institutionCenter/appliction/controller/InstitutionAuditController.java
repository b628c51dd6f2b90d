/*
 * Handles the institution audit (review) call. It takes the logged-in reviewer from UserContainer
 * and asks OdyUserClient for that user's system-code record. It stamps the reviewer's id and name
 * onto the incoming VO and hands it to IInstitutionAuditService, returning the service's Result
 * unchanged. A missing user id, a reply without a "data" object, or a missing user info each end
 * the call early with a failure Result.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionAuditClient;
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

/**
 * @desc 机构入驻接口
 **/
@RestController
public class InstitutionAuditController implements InstitutionAuditClient {
    private static final Logger log = LoggerFactory.getLogger(InstitutionAuditController.class);
    @Autowired
    private IInstitutionAuditService institutionAuditService;

    @Resource
    private OdyUserClient odyUserClient;

    /**  
     * @desc 机构信息审核
     */  
    @Override
    public Result examineInstitution(InstitutionAuditVO institutionAuditVO) throws Exception {
        Long userId = UserContainer.getUserId();
        log.info("userId==="+userId);
        // Spring's StringUtils.isEmpty(Object) is true only for null or "", so for a Long this
        // works as a null check.
        if (StringUtils.isEmpty(userId)){
            return Result.failure("用户信息有误！");
        }

        OdyUser odyUser = new OdyUser();
        HashMap<String, String> data = new HashMap<>();
        data.put("userId", String.valueOf(userId));
        odyUser.setData(data);

        // The remote reply is a JSON string whose "data" object holds sysCode. When "data" is
        // absent the request is rejected as a bad token before any user info is read.
        String code = odyUserClient.querySysCode(odyUser);
        JSONObject jsonOb = (JSONObject) JSON.parse(code);
        JSONObject userData = jsonOb.getJSONObject("data");
        if (null == userData){
            return Result.failure("token有误");
        }
        String sysCode = userData.getString("sysCode");

        log.info("sysCode==="+sysCode);
        UserInfo userInfo = UserContainer.getUserInfo();
        log.info("userInfo==="+userInfo);
        // Same null-or-empty check as above, applied to the UserInfo object taken from the request
        // context.
        if (StringUtils.isEmpty(userInfo)){
            return Result.failure("用户信息有误！");
        }
        //审核人id
        institutionAuditVO.setAuditerId(userId.toString());
        //审核人名称
        institutionAuditVO.setAuditerName(userInfo.getUsername());
        // The VO is changed in place before delegation, so the service sees auditerId as the
        // decimal text of the user id (1024L becomes "1024") and auditerName as the context
        // username.
        return institutionAuditService.examineInstitution(institutionAuditVO);
    }
}
