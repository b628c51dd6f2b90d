package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartmentAudit;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 机构科室审核信息表(InstitutionDepartmentAudit)表数据库访问层
 **/

@Mapper
public interface InstitutionDepartmentAuditMapper extends BaseMapper<InstitutionDepartmentAudit> {
}
