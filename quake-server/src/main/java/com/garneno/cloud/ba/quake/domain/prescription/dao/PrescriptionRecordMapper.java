package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionRecordLog;

import org.apache.ibatis.annotations.Mapper;

/**
 * 上传审方日志表
 * 
 */
@Mapper
public interface PrescriptionRecordMapper extends BaseMapper<PrescriptionRecordLog> {

}
