package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDoctorInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 管控医生信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManageDoctorInfoMapper extends BaseMapper<ManageDoctorInfo> {

}
