package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfoAudit;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;

import java.util.List;

/**
 * 机构信息审核表 服务类
 *
 */
public interface IInstitutionInfoAuditService extends IService<InstitutionInfoAudit> {
    /**
     *新增机构信息审批以及其对应的科室及荣誉信息审核
     * @param vo
     * @return
     */
    Result addAuditInstitution(InstitutionInfoAuditDetails vo) throws Exception;

    /**
     *分页查询机构信息审核表
     * @param vo
     * @param pageNum
     * @param pageSize
     * @return
     */
    Result queryAuditInstitutionInfo(InstitutionInfoAuditVO vo, Integer pageNum, Integer pageSize);

    /**
     *查看机构审核详情
     * @param auditId
     * @return
     */
    Result queryAuditInstitutionDetails(String auditId);

    /**
     *基础修改机构审核信息
     * @param vo
     * @return
     */
    Result updateAuditInstitution(InstitutionInfoAuditDetails vo) throws BusinessException;

    //获取已上线的渠道
    Result getChannelSource();

    /*
    根据机构名称、执业许可证编号、机构编码确认机构信息唯一性
     */
    List<InstitutionInfo> checkInstitutionInfo(String theName, String theLicenceNo, String theOrgCode) throws BusinessException;


}
