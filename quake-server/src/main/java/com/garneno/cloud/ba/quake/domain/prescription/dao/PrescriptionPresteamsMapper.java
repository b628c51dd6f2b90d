package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPresteamsPo;

import org.apache.ibatis.annotations.Mapper;

/**
 * 审方记录Mapper接口
 * 
 */
@Mapper
public interface PrescriptionPresteamsMapper extends BaseMapper<PrescriptionPresteamsPo> {

}
