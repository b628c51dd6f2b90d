/*
 * Declares OrgDepartment operations: paged usage counts per department, a dictionary department
 * query, a paged list of platform departments, a batch save-or-update, and a batch update matched
 * on the original department code. Every method returns the project Result. getAll wraps a single
 * InstitutionDicDepartmentDTO rather than an IPage, unlike the other reads. The count call shares
 * its request type with the allergy and disease services.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDepartment;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentCountVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionPlaDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDepartmentStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

/**
 * saveOrUpdate(ValidList) and update(ValidList) share names with IService methods but take VO
 * lists, so they are separate overloads. update matches rows by the original department code,
 * while saveOrUpdate may insert new rows as well as change existing ones.
 */
public interface IOrgDepartmentService extends IService<OrgDepartment> {

    /**
     * 机构某些科室被使用的数量结果
     *
     * @param institutionDicDepartmentCountVO
     * @return
     */
    Result<IPage<InstitutionDepartmentStatisticsDTO>> DepartmentCountList(InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO);

    /**
     * 分页查询字典科室
     *
     * @param institutionDicDepartmentGetVO
     * @return
     */
    Result<InstitutionDicDepartmentDTO> getAll(InstitutionDicDepartmentGetVO institutionDicDepartmentGetVO);


    /**
     * 分页查询平台内科室
     *
     * @param institutionPlaDepartmentVO
     * @return
     */
    Result<IPage<InstitutionPlaDepartmentDTO>> PlaDepartmentCountList(InstitutionPlaDepartmentVO institutionPlaDepartmentVO);


    /**
     * 批量新增或修改机构字典科室
     *
     * @param institutionDicDepartmentSaveVOS
     * @return
     */
    Result saveOrUpdate(ValidList<InstitutionDicDepartmentSaveVO> institutionDicDepartmentSaveVOS);

    /**
     * 批量修改机构字典科室（按原科室编码）
     */
    Result update(ValidList<InstitutionDicDepartmentUpdateVO> institutionDicDepartmentUpdateVOS);
}
