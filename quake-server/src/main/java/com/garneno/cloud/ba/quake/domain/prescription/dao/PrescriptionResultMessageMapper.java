package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultMessagePo;

import org.apache.ibatis.annotations.Mapper;

/**
 * 处方审方结果消息Mapper接口
 * 
 */
@Mapper
public interface PrescriptionResultMessageMapper extends BaseMapper<PrescriptionResultMessagePo> {

}
