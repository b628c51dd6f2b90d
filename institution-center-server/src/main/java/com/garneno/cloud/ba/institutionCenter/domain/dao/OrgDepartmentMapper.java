/*
 * Declares the MyBatis data-access interface for OrgDepartment rows: paged and platform department
 * counts, lookups of top-level and second-level departments by code or name, batch saves, and
 * updates by id.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDepartment;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentGetVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionPlaDepartmentVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDepartmentStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDepartmentDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDepartmentDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Methods with one unannotated object argument, such as getAll and the save and lookup calls,
 * expose that object's properties to the SQL directly by name.
 */
@Mapper
public interface OrgDepartmentMapper extends BaseMapper<OrgDepartment> {

    /**
     * 机构科室统计分页列表
     * @param page
     * @param param
     * @return
     */
    List<InstitutionDepartmentStatisticsDTO> departmentCountList(Page page, @Param("param") Map<String,Object> param);

    /**
     * 平台科室统计列表
     * @param param
     * @return
     */
    List<InstitutionPlaDepartmentDTO> plaDepartmentCountList( @Param("param") InstitutionPlaDepartmentVO param);

    List<InstitutionDicDepartmentDTO> getAll(InstitutionDicDepartmentGetVO vo);

    /**
     * 查询一级科室
     *
     * @return
     */
    List<OrgDepartment> getDepartmentTopList();


    /**
     * Returns a list, so several departments matching by code or name come back as several rows
     * rather than as an error.
     */
    List<OrgDepartment> getDepartmentTopByCodeOrName(InstitutionDicDepartmentSaveVO department);

    List<OrgDepartment> getDepartmentByCodeOrName(InstitutionDicDepartmentSaveVO department);

    List<OrgDepartment> getDepartmentTopByCode(InstitutionDicDepartmentSaveVO department);

    /**
     * MyBatis exposes an unannotated List parameter as list (or collection), so the batch
     * statement iterates under that name.
     */
    void saveDepartmentTopBatch(List<OrgDepartment> departmentTops);

    /**
     * 更新一级科目信息
     * @param departmentTop
     */
    void updDepartmentTopBuId(OrgDepartment departmentTop);

    /**
     * 更新二级科目信息
     * @param departmentTop
     */
    void updDepartmentBuId(OrgDepartment departmentTop);

    void saveDepartmentBatch(List<OrgDepartment> departments);

    /**
     * Single-row result: MyBatis throws TooManyResultsException if the statement matches more than
     * one row and returns null when it matches none.
     */
    OrgDepartment selectDepartmentById(InstitutionDicDepartmentSaveVO department);
}
