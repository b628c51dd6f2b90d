/*
 * MyBatis-Plus mapper for DosageRule rows: generic CRUD from BaseMapper plus a full-list read and
 * a Boolean-returning update.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DosageMapper extends BaseMapper<DosageRule> {
    List<DosageRule> getDosageRuleList();

    /**
     * The capitalised UpdateDosageRule is the statement id MyBatis looks up, so the mapping must
     * match that exact case.
     */
    Boolean UpdateDosageRule(DosageRule dosageRule);
}
