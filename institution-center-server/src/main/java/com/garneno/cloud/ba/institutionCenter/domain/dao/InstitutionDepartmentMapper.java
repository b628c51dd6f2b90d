package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartment;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 机构科室信息表(InstitutionDepartment)表数据库访问层
 **/

@Mapper
public interface InstitutionDepartmentMapper extends BaseMapper<InstitutionDepartment> {

    /**
     * 批量插入
     * @param list List<InstitutionDepartment>
     * @return Integer
     */
    Integer inserBatch(List<InstitutionDepartment> list);

    /**
     * 批量删除
     * @param deptNameList List<String>
     * @return Integer
     */
    Integer delByDeptNameList(List<String> deptNameList);

    /**
     * 批量通过机构id查询科室
     * @param ids List<Long>
     * @return List<InstitutionDepartment>
     */
    List<InstitutionDepartment> selectByInstitutionIds(List<Long> ids);
}
