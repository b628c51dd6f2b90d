/*
 * MyBatis-Plus mapper for DiagnosisRule rows with only BaseMapper's inherited CRUD methods.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DiagnosisMapper extends BaseMapper<DiagnosisRule> {
}
