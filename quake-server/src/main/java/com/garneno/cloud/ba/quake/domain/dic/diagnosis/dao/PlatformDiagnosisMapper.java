package com.garneno.cloud.ba.quake.domain.dic.diagnosis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.PlatformDiagnosis;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  ICD10诊断匹配维护表（平台匹配）Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlatformDiagnosisMapper extends BaseMapper<PlatformDiagnosis> {

}
