package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionSplitconfDetail;

import org.apache.ibatis.annotations.Mapper;

/**
 * InstitutionSplitconfDetail Mapper
 */
@Mapper
public interface InstitutionSplitconfDetailMapper extends BaseMapper<InstitutionSplitconfDetail> {
}
