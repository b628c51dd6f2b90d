package com.garneno.cloud.ba.quake.domain.dic.prescription.Mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.PrescriptionDrugsMiddle;

import org.apache.ibatis.annotations.Mapper;

/**
 * 处方-药品中间表(PrescriptionDrugMiddle)表数据库访问层
 **/
@Mapper
public interface PrescriptionDrugMiddleMapper extends BaseMapper<PrescriptionDrugsMiddle> {
}
