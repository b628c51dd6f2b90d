/*
 * MyBatis-Plus mapper that inherits generic CRUD methods for PharmacistLogPo records and declares
 * no queries of its own.
 */
package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PharmacistLogPo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PharmacistLogMapper extends BaseMapper<PharmacistLogPo> {
}
