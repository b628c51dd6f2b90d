/*
 * Contract for honor audit rows keyed by the institution_id column: batch saving, listing and
 * deleting them by that id. The implementation returns null instead of an empty list when nothing
 * is found.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonorAudit;

import java.util.List;

public interface IInstitutionHonorAuditService extends IService<InstitutionHonorAudit> {


    /**
     * 保存机构荣誉审核信息
     * @param institutionHonorAudits
     * @return
     */
    boolean saveHonorAudits(List<InstitutionHonorAudit> institutionHonorAudits);

    /**
     * 根据审核机构id查询相应的荣誉审核表
     * @param institutionId
     * @return
     */
    List<InstitutionHonorAudit> queryHonorAuditList(String institutionId);

    /**
     * 根据机构审核的id删除对应荣誉的审核数据
     * @param auditId
     * @return
     */
    boolean deleteHonorAudits(String auditId);
}
