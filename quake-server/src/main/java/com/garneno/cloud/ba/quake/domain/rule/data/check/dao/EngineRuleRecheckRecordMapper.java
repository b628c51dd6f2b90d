/*
 * MyBatis-Plus mapper for recheck records: the inherited CRUD plus realDelete, whose hutool
 * DateTime argument the statement reads under the name lastWeek.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.check.dao;

import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.data.check.entity.EngineRuleRecheckRecord;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface EngineRuleRecheckRecordMapper extends BaseMapper<EngineRuleRecheckRecord> {
    void realDelete(@Param("lastWeek") DateTime lastWeek);
}
