/*
 * Handles institution onboarding audits: submitting requests, paged and detail queries, channel
 * source listing, a storage bucket check, and the auditor type and audit status option lists. A
 * submission resolves its channel source name from the configured channelSource JSON map before
 * the audit service stores it. The paged query asks OdyUserClient for the caller's sysCode and
 * uses it as the default channel source. addAuditInstitutionSyn runs the normal submission first,
 * then reads back the newest matching audit record and, for auto audits, the institution code.
 * Most other endpoints hand their input straight to IInstitutionInfoAuditService and return its
 * Result.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.excel.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionInfoAuditClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.client.OdyUserClient;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfoAudit;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.response.audit.AuditOrgDto;
import com.garneno.cloud.ba.institutionCenter.entity.response.audit.AuditStatusDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.audit.AuditerTypeDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObsUtil;
import java.util.ArrayList;
import java.util.List;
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

@RestApi
@RestController
public class InstitutionInfoAuditController implements InstitutionInfoAuditClient {
    private static final Logger log = LoggerFactory.getLogger(InstitutionInfoAuditController.class);

    @Autowired
    private IInstitutionInfoAuditService institutionInfoAuditService;
    @Autowired
    private IInstitutionInfoService institutionInfoService;
    /**
     * querySysCode returns a JSON string whose data object carries sysCode. In this class it is
     * called only by queryAuditInstitutionInfo.
     */
    @Resource
    private OdyUserClient odyUserClient;
    /**
     * This property is read as a JSON object that maps channel source codes to names, for example
     * {"A":"Name A"}. It has no default, so the property must be defined for the bean to start.
     */
    @Value("${channelSource}")
    private String channelSource;
    @Override
    public Result addAuditInstitution(InstitutionInfoAuditDetails institutionInfoAudit) throws Exception {
        // Auto-audit requests must carry isTest. This check runs before the request is logged, so
        // a rejected request leaves no log entry.
        if(AuditType.AUTO.getType()==institutionInfoAudit.getInstitutionInfoAuditVO().getAuditType()&&
                StringUtils.isEmpty(institutionInfoAudit.getInstitutionInfoAuditVO().getIsTest())){
            throw new Exception("isTest字段不能为空");
        }
        // The request is logged before the channel source name is resolved, so the logged source
        // name is whatever the caller sent.
        log.info("机构入驻入参信息{}",JSON.toJSONString(institutionInfoAudit));
        JSONObject json=new JSONObject();
        // If the property is empty, the map stays empty and every non-blank source code is then
        // rejected below.
        if(!StringUtils.isEmpty(channelSource)) {
            json=JSONObject.parseObject(channelSource);
        }
        // A blank source code skips the lookup and keeps whatever source name the caller sent.
        // Otherwise the name always comes from configuration, and an unknown code throws.
        if(!StringUtils.isEmpty(institutionInfoAudit.getInstitutionInfoAuditVO().getChannelSourceCode())) {
            if(!json.containsKey(institutionInfoAudit.getInstitutionInfoAuditVO().getChannelSourceCode())) {
                throw new BusinessException("机构中心还未支持该来源编码{"+institutionInfoAudit.getInstitutionInfoAuditVO().getChannelSourceCode()+"}，请联系机构中心人员添加");
            }
            // With channelSource set to {"A":"Name A"} and code "A", the VO's source name becomes
            // "Name A", replacing any caller value. This change is also visible to
            // addAuditInstitutionSyn, which reads the same VO afterwards.
            institutionInfoAudit.getInstitutionInfoAuditVO().setChannelSourceName(json.getString
                    (institutionInfoAudit.getInstitutionInfoAuditVO().getChannelSourceCode()));
        }
        // The service gets the VO with its resolved source name, and its Result is returned
        // unchanged.
        return institutionInfoAuditService.addAuditInstitution(institutionInfoAudit);
    }

    @Override
    public Result queryAuditInstitutionInfo(String institutionName,String auditerType,String channelSourceCode,
                                       String auditStatus,String startTime,String endTime,Integer current,Integer size,
                                       Integer institutionClassify){
        // The filter VO is built only from the query parameters. current, size and
        // institutionClassify are not set on it; current and size go to the service separately.
        InstitutionInfoAuditVO institutionInfoAuditVO =new InstitutionInfoAuditVO();
        institutionInfoAuditVO.setInstitutionName(institutionName);
        institutionInfoAuditVO.setAuditerType(auditerType);
        institutionInfoAuditVO.setChannelSourceCode(channelSourceCode);
        institutionInfoAuditVO.setAuditStatus(auditStatus);
        institutionInfoAuditVO.setStartTime(startTime);
        institutionInfoAuditVO.setEndTime(endTime);
        // This user and sysCode lookup matches the audit endpoint. A failure returns an error
        // result instead of throwing.
        Long userId = UserContainer.getUserId();
        log.info("userId==="+userId);
        if (org.springframework.util.StringUtils.isEmpty(userId)) {
            return Result.failure("用户信息有误！");
        }
        OdyUser odyUser = new OdyUser();
        HashMap<String, String> data = new HashMap<>();
        data.put("userId", String.valueOf(userId));
        odyUser.setData(data);
        String code = odyUserClient.querySysCode(odyUser);
        // The response string is cast to JSONObject, so the lookup must return a JSON object at
        // the top level for the data check below to be reached.
        JSONObject jsonOb = (JSONObject) JSON.parse(code);
        JSONObject userData = jsonOb.getJSONObject("data");
        if (null == userData) {
            return Result.failure("token有误");
        }
        String sysCode = userData.getString("sysCode");
        log.info("sysCode==="+sysCode);
        // When the caller gives no channel source code, the query is limited to the user's own
        // sysCode. An explicit code is kept as sent.
        if (org.springframework.util.StringUtils.isEmpty(institutionInfoAuditVO.getChannelSourceCode())){
            institutionInfoAuditVO.setChannelSourceCode(sysCode);
        }
        // current and size are passed on as received, including when they are null.
        return institutionInfoAuditService.queryAuditInstitutionInfo(institutionInfoAuditVO,current,size);
    }
    @Override
    public Result queryAuditInstitutionDetails(String institutionId){
        // The institutionId string goes to the service unchanged, and its Result is returned as
        // is.
        return institutionInfoAuditService.queryAuditInstitutionDetails(institutionId);
    }

    @Override
    public Result getChannelSource() {
        // The service builds the channel source list and the whole Result.
        return institutionInfoAuditService.getChannelSource();
    }

    @Override
    public Result testObs() {
        // The boolean from ObsUtil.bucketExists is returned as the data of a success result.
        return Result.success(ObsUtil.bucketExists());
    }

    @Override
    public Result<List<AuditerTypeDTO>> auditerType() {
        // One DTO is built per AuditerType constant, so the list follows the order of values(),
        // which is declaration order.
        List<AuditerTypeDTO> list = new ArrayList<>();
        for (AuditerType type : AuditerType.values()) {
            AuditerTypeDTO dto = new AuditerTypeDTO();
            dto.setType(type.getType());
            dto.setDesc(type.getDesc());
            list.add(dto);
        }
        return Result.success(list);
    }

    @Override
    public Result<List<AuditStatusDTO>> auditStatus() {
        // Same pattern as auditerType: one DTO per AuditStatus constant, in declaration order.
        List<AuditStatusDTO> list = new ArrayList<>();
        for (AuditStatus status : AuditStatus.values()) {
            AuditStatusDTO dto = new AuditStatusDTO();
            dto.setType(status.getType());
            dto.setDesc(status.getDesc());
            list.add(dto);
        }
        return Result.success(list);
    }

    /**
     * 同步提交：与 addAuditInstitution 相同的校验与保存，完成后返回本次审核id；自动审核时再返回机构编码
     */
    @Override
    public Result<AuditOrgDto> addAuditInstitutionSyn(InstitutionInfoAuditDetails institutionInfoAuditDetails) throws Exception {
        // Runs the full isTest check, channel source resolution and save. Exceptions from it
        // propagate unchanged, and a non-success Result is returned as it is.
        Result result = addAuditInstitution(institutionInfoAuditDetails);
        if (result.getCode() != Result.SUCCESS_CODE) {
            return result;
        }
        // This is the VO that addAuditInstitution updated, so its channel source name is already
        // resolved.
        InstitutionInfoAuditVO vo = institutionInfoAuditDetails.getInstitutionInfoAuditVO();
        // Finds the newest audit row for this institution name and source code by highest id.
        // Passing false makes getOne return the first row instead of throwing when several rows
        // match.
        InstitutionInfoAudit audit = institutionInfoAuditService.getOne(new LambdaQueryWrapper<InstitutionInfoAudit>()
                .eq(InstitutionInfoAudit::getInstitutionName, vo.getInstitutionName())
                .eq(InstitutionInfoAudit::getChannelSourceCode, vo.getChannelSourceCode())
                .orderByDesc(InstitutionInfoAudit::getId), false);
        AuditOrgDto auditOrgDto = new AuditOrgDto();
        auditOrgDto.setAuditId(audit.getAuditId());
        // Only auto audits look up an institution code, by name alone. For other audit types
        // orgCode stays unset, and it is null when no institution has that name.
        if (AuditType.AUTO.getType().equals(vo.getAuditType())) {
            InstitutionInfo info = institutionInfoService.getOne(new LambdaQueryWrapper<InstitutionInfo>()
                    .eq(InstitutionInfo::getInstitutionName, vo.getInstitutionName()), false);
            auditOrgDto.setOrgCode(info == null ? null : info.getInstitutionCode());
        }
        return Result.success(auditOrgDto);
    }
}
