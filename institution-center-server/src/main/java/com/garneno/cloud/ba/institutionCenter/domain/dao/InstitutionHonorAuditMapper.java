package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonorAudit;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 机构荣誉审核信息表(InstitutionHonorAudit)表数据库访问层
 **/

@Mapper
public interface InstitutionHonorAuditMapper extends BaseMapper<InstitutionHonorAudit> {
}
