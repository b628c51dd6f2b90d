/*
 * Exposes only the generic MyBatis-Plus CRUD methods for PlaFrequency rows through BaseMapper.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaFrequency;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlaFrequencyMapper extends BaseMapper<PlaFrequency> {

}
