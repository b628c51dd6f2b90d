/*
 * Declares two audit operations over InstitutionAudit entities, on top of the generic CRUD from
 * MyBatis-Plus: one submits identity-verification audit data and returns a Long, the other reviews
 * the submitted content and returns a Result.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionAudit;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;

/**
 * Inheriting IService makes generic save, query and remove methods for InstitutionAudit available
 * beside the two declared here.
 */
public interface IInstitutionAuditService extends IService<InstitutionAudit> {
    /**
     * 提交机构中心核身审核数据
     *
     * @param instVo
     * @return
     */
    Long addAuditInstitution(InstitutionAuditVO instVo) throws BusinessException;


    /**
     * 审核组件内容
     * @param instVo
     * @return
     */
    Result examineInstitution(InstitutionAuditVO instVo);
}
