/*
 * Declares the operations on institution information audit records. Details can be submitted as an
 * audit, listed page by page, fetched by id, or reviewed through the update call. A separate call
 * links an institution id to an audit id. Most methods return the shared Result wrapper; the link
 * call reports success as a boolean, and the name lookup returns InstitutionInfo entities
 * directly. Several methods declare checked exceptions, so callers must handle BusinessException
 * or Exception.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfoAudit;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditDetails;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoAuditVO;

import java.util.List;

public interface IInstitutionInfoAuditService extends IService<InstitutionInfoAudit> {


    /**
     * 添加机构中心机构信息审核数据
     *
     * @param instInfoAuditDetails
     */
    Result addAuditInstitution(InstitutionInfoAuditDetails instInfoAuditDetails) throws Exception;

    /**
     * 分页查询机构中心机构信息审核数据
     *
     * @param instInfoAuditVO
     * @param pageNum
     * @param pageSize
     */
    Result queryAuditInstitutionInfo(InstitutionInfoAuditVO instInfoAuditVO, Integer pageNum, Integer pageSize);

    /**
     * 查询机构中心机构审核数据
     *
     * @param id
     */
    Result queryAuditInstitutionDetails(String id);

    /**
     * 审核机构中心数据
     *
     * @param instInfoAuditDetails
     */
    Result updateAuditInstitution(InstitutionInfoAuditDetails instInfoAuditDetails) throws BusinessException;

    /**
     * 修改机构id 审核状态信息
     *
     * @return
     */
    boolean updateAuditIsTestInfo(Integer institutionId, Long institutionAuditId) throws BusinessException;

    /**
     * This lookup takes no input and returns a Result, whereas checkInstitutionInfo takes a
     * channelSource string as one of its three string filters.
     */
    Result getChannelSource();

    /**
     * 查询机构中心机构信息
     *
     * @param institutionName
     * @param channelSource
     * @param state
     * @return
     */
    List<InstitutionInfo> checkInstitutionInfo(String institutionName, String channelSource, String state) throws BusinessException;
}
