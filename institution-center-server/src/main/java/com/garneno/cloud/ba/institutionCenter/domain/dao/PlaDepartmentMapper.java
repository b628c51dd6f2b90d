/*
 * Declares the MyBatis data-access interface for PlaDepartment rows: lookups by parent and code or
 * by a sync object, plus insert, update by id and a top-level check by code.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaDepartment;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDepartmentVo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * getPlaDepartmentByCode takes parentCode first and the department code second; both are Strings,
 * so swapping them compiles but searches the wrong pair.
 */
@Mapper
public interface PlaDepartmentMapper extends BaseMapper<PlaDepartment> {

    /**
     * 根据code查询科室
     * @param departmentCode
     * @param parentCode
     * @return
     */
    PlaDepartment getPlaDepartmentByCode(@Param("parentCode") String parentCode, @Param("code") String departmentCode);

    PlaDepartment getPlaDepartmentByVo(SyncPlaDepartmentVo department);

    void insertDepartmentTop(PlaDepartment department);

    void updateDepartmentTopById(PlaDepartment department);

    Integer getDepartmentTop(String code);
}
