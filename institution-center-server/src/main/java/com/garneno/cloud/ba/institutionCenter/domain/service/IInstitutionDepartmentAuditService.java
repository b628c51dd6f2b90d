/*
 * Contract for department audit rows keyed by the institution_id column: batch saving, listing and
 * deleting them by that id. The implementation returns null instead of an empty list when the id
 * is blank or nothing matches.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartmentAudit;

import java.util.List;

public interface IInstitutionDepartmentAuditService extends IService<InstitutionDepartmentAudit> {


    /**
     *保存机构科室审核数据
     * @param institutionHonorVOs
     * @return
     */

    Boolean saveDepartmentAudits(List<InstitutionDepartmentAudit> institutionHonorVOs );

    /**
     * 根据审核机构id查询相应的科室审核表记录
     * @param institutionId
     * @return
     */
    List<InstitutionDepartmentAudit> queryDepartmentAuditList(String institutionId);

    /**
     * 删除科室审核表对应审核机构ID的数据
     * @param institutionId
     * @return
     */
    boolean deleteDepartmentAudit(String institutionId);
}
