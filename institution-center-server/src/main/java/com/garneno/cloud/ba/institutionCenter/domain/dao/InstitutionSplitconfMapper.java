package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionSplitconf;

import org.apache.ibatis.annotations.Mapper;

/**
 * InstitutionSplitconf Mapper
 */
@Mapper
public interface InstitutionSplitconfMapper extends BaseMapper<InstitutionSplitconf> {
}
