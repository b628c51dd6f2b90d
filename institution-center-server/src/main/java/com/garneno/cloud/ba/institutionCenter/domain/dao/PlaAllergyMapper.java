package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaAllergy;

import org.apache.ibatis.annotations.Mapper;

/**
 * 平台过敏信息 Mapper
 */
@Mapper
public interface PlaAllergyMapper extends BaseMapper<PlaAllergy> {
}
