/*
 * Declares operations on OrgAllergy records: per-institution usage counts, paging the allergy
 * dictionary, and batch save-or-update from a ValidList. Each returns the project Result wrapper,
 * with an IPage payload for the two reads. The count read takes InstitutionDicDepartmentCountVO,
 * the same request type the department and disease services use for their counts.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgAllergy;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergyGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAllergySaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentCountVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

/**
 * saveOrUpdate takes a ValidList of VOs, so it is a separate overload from IService's saveOrUpdate
 * for a single entity, and it returns a Result instead of a boolean.
 */
public interface IOrgAllergyService extends IService<OrgAllergy> {
    /**
     * 某些机构科室过敏史数量统计结果
     * @param institutionDicDepartmentCountVO
     * @return
     */
    Result<IPage<InstitutionAllergyStatisticsDTO>> allergyCountList(InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO);

    /**
     * 分页查询过敏史字典
     * @param institutionAllergyGetVO
     * @return
     */
    Result<IPage<InstitutionAllergyDTO>> getAll(InstitutionAllergyGetVO institutionAllergyGetVO);

    /**
     * 批量新增或更新机构过敏史
     * @param institutionAllergySaveVOS
     * @return
     */
    Result saveOrUpdate(ValidList<InstitutionAllergySaveVO> institutionAllergySaveVOS);
}
