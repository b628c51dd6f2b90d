/*
 * Declares OrgDisease operations: paged usage counts for special diseases, a paged dictionary
 * disease query, a batch save-or-update from a ValidList, and a paged query of platform-internal
 * diseases. All return Result, with IPage payloads for the reads. The count method is named
 * allergyCountList, as in IOrgAllergyService, but returns pages of
 * InstitutionDiseaseStatisticsDTO.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDisease;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentCountVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseGetVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseSaveVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDiseaseStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDiseaseGetVo;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

/**
 * The count call reuses InstitutionDicDepartmentCountVO as its input, and saveOrUpdate here is an
 * overload of IService's single-entity method, distinguished by its ValidList parameter.
 */
public interface IOrgDiseaseService extends IService<OrgDisease> {

    /**
     * 机构某些特病使用数量结果
     *
     * @param institutionDicDepartmentCountVO
     * @return
     */
    Result<IPage<InstitutionDiseaseStatisticsDTO>> allergyCountList(InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO);

    /**
     * 分页查询字典特病
     *
     * @param institutionDiseaseGetVo
     * @return
     */
    Result<IPage<InstitutionDicDiseaseDTO>> getAll(InstitutionDiseaseGetVo institutionDiseaseGetVo);

    /**
     * 批量新增机构更新机构疾病
     *
     * @param institutionDiseaseSaveVos
     * @return
     */
    Result saveOrUpdate(ValidList<InstitutionDiseaseSaveVo> institutionDiseaseSaveVos);

    /**
     * 机构平台内部疾病
     * @param institutionPlaDiseaseGetVo
     * @return
     */
    Result<IPage<InstitutionPlaDicDiseaseDTO>> getPlaDiseaseAll(InstitutionPlaDiseaseGetVo institutionPlaDiseaseGetVo);
}
