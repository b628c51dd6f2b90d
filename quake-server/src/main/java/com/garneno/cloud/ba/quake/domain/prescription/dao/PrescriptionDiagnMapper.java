package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo;

import org.apache.ibatis.annotations.Mapper;

/**
 * 处方诊断Mapper接口
 * 
 */
@Mapper
public interface PrescriptionDiagnMapper extends BaseMapper<PrescriptionDiagnPo> {

}
