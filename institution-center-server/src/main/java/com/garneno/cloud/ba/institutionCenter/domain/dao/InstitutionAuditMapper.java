package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionAudit;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 机构审核信息表(InstitutionAudit)表数据库访问层
 **/

@Mapper
public interface InstitutionAuditMapper extends BaseMapper<InstitutionAudit> {

}
