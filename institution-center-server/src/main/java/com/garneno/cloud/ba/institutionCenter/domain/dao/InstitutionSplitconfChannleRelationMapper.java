package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionSplitconfChannleRelation;

import org.apache.ibatis.annotations.Mapper;

/**
 * InstitutionSplitconfChannleRelation Mapper
 */
@Mapper
public interface InstitutionSplitconfChannleRelationMapper extends BaseMapper<InstitutionSplitconfChannleRelation> {
}
