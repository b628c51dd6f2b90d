package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionConfDict;

import org.apache.ibatis.annotations.Mapper;

/**
 * 配置管理-机构字典 Mapper
 */
@Mapper
public interface InstitutionConfDictMapper extends BaseMapper<InstitutionConfDict> {
}
