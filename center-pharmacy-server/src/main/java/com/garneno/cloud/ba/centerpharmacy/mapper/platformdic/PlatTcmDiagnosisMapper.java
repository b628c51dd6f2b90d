/*
 * MyBatis-Plus mapper for plat_tcm_diagnosis. Inserts through it keep the caller-set id, because
 * the entity uses an INPUT key.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatTcmDiagnosis;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlatTcmDiagnosisMapper extends BaseMapper<PlatTcmDiagnosis> {

}
