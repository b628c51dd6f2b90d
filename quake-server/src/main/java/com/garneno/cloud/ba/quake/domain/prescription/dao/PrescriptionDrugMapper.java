package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;

import org.apache.ibatis.annotations.Mapper;

/**
 * 处方药品Mapper接口
 * 
 */
@Mapper
public interface PrescriptionDrugMapper extends BaseMapper<PrescriptionDrugPo> {

}
