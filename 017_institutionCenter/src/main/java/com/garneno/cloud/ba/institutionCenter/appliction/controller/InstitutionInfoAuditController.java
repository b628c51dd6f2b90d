/*
 * Serves institution onboarding submissions and audit queries. On submit, a missing channel source
 * name is filled from a code-to-name JSON map held in the channelSource property before the
 * details go to IInstitutionInfoAuditService. On paged query, the caller's system code is looked
 * up through OdyUserClient and used as the channel source code when the request gives none. Detail
 * and channel-source lookups delegate straight to the service. Each method returns the service's
 * Result, and the query path returns a failure Result early on a missing user id or a reply
 * without "data".
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.excel.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionInfoAuditClient;
import com.garneno.cloud.ba.institutionCenter.domain.client.OdyUserClient;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OdyUser;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoAuditService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;
import com.garneno.jk.ouser.api.UserContainer;

import java.util.HashMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 机构入参审核接口
 **/
@RestApi
@RestController
public class InstitutionInfoAuditController implements InstitutionInfoAuditClient {
    private static final Logger log = LoggerFactory.getLogger(InstitutionInfoAuditController.class);

    @Autowired
    private IInstitutionInfoAuditService institutionInfoAuditService;
    @Resource
    private OdyUserClient odyUserClient;

    /**
     * Read from configuration at startup. When set, it is parsed on every submit as a JSON object
     * whose keys are channel source codes and whose values are their display names.
     */
    @Value("${channelSource}")
    private String channelSource;

    /**
     * @desc 新增机构入参信息
     * @param institutionInfoAudit 入参信息
     * @return com.imedcloud.common.protocol.Result
     */
    @Override
    public Result addAuditInstitution(InstitutionInfoAuditDetails institutionInfoAudit) throws Exception {

        log.info("机构入驻入参信息:"+institutionInfoAudit);
        JSONObject json = new JSONObject();
        // An unset or empty property leaves json as an empty object, so the containsKey check
        // below can never match and no name is filled.
        if (!StringUtils.isEmpty(channelSource)) {
            json = JSONObject.parseObject(channelSource);
        }
        // The name is filled only when a code is given, no name is given, and the map knows the
        // code. For example, with config {"X":"Partner X"}, code "X" and a blank name, the name
        // becomes "Partner X". A name supplied by the caller is always kept, and an unknown code
        // leaves the name blank.
        if (!StringUtils.isEmpty(institutionInfoAudit.getInstitutionInfoAuditVO().getChannelSourceCode())
                && StringUtils.isEmpty(institutionInfoAudit.getInstitutionInfoAuditVO().getChannelSourceName())
                && !StringUtils.isEmpty(json) && json.containsKey(institutionInfoAudit.getInstitutionInfoAuditVO().getChannelSourceCode())) {
            //渠道来源名称
            institutionInfoAudit.getInstitutionInfoAuditVO().setChannelSourceName(json.getString(institutionInfoAudit.getInstitutionInfoAuditVO().getChannelSourceCode()));
        }

        return institutionInfoAuditService.addAuditInstitution(institutionInfoAudit);
    }


    /**
     * @desc 分页查询机构入参帮定审核信息
     * @param  institutionInfoAuditVO vo
     * @param current 当前页
     * @param size 每页条目数
     * @return com.imedcloud.common.protocol.Result
     */
    @Override
    public Result queryAuditInstitutionInfo(InstitutionInfoAuditVO institutionInfoAuditVO,Integer current, Integer size){
        Long userId = UserContainer.getUserId();
        log.info("userId==="+userId);
        // Spring's isEmpty(Object) is used here, which for a Long only rejects null.
        if (org.springframework.util.StringUtils.isEmpty(userId)){
            return Result.failure("用户信息有误！");
        }

        OdyUser odyUser = new OdyUser();
        HashMap<String, String> data = new HashMap<>();
        data.put("userId", String.valueOf(userId));
        odyUser.setData(data);

        // The reply's "data" object supplies sysCode. Without it the query stops with a token
        // failure before any defaulting happens.
        String code = odyUserClient.querySysCode(odyUser);
        JSONObject jsonOb = (JSONObject) JSON.parse(code);
        JSONObject userData = jsonOb.getJSONObject("data");
        if (null == userData){
            return Result.failure("token有误");
        }
        String sysCode = userData.getString("sysCode");

        log.info("sysCode==="+sysCode);
        //未传渠道来源编码时使用当前用户的系统编码
        if(org.springframework.util.StringUtils.isEmpty(institutionInfoAuditVO.getChannelSourceCode())){
            // The VO is changed in place, so the service receives the caller's own system code as
            // the channel source code.
            institutionInfoAuditVO.setChannelSourceCode(sysCode);
        }

        return institutionInfoAuditService.queryAuditInstitutionInfo(institutionInfoAuditVO,current,size);
    }

    /**
     * @desc 机构入参详情查询
     * @param institutionId 机构id
     * @return com.imedcloud.common.protocol.Result
     */
    @Override
    public Result queryAuditInstitutionDetails(String institutionId) {
        // Pure delegation; the institutionId string reaches the service without any check.
        return institutionInfoAuditService.queryAuditInstitutionDetails(institutionId);
    }

    /**
     * @desc 获取渠道来源
     * @return com.imedcloud.common.protocol.Result
     */
    public Result getChannelSource() {
        // Takes no input and returns the service's Result as is.
        return institutionInfoAuditService.getChannelSource();
    }

}
