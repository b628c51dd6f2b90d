/*
 * Mapper for RuleMissingRecord rows that offers only the generic CRUD inherited from MyBatis-Plus
 * BaseMapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.RuleMissingRecord;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RuleMissingRecordMapper extends BaseMapper<RuleMissingRecord> {

}
