package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionTnaInfoPo;

import org.apache.ibatis.annotations.Mapper;

/**
 * 个体差异信息Mapper接口
 * 
 */
@Mapper
public interface PrescriptionTnaInfoMapper extends BaseMapper<PrescriptionTnaInfoPo> {

}
