/*
 * Gives PrescriptionOcrLog the generic MyBatis-Plus CRUD operations through BaseMapper, with no
 * custom statements.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionOcrLog;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PrescriptionOcrLogMapper extends BaseMapper<PrescriptionOcrLog> {
}
