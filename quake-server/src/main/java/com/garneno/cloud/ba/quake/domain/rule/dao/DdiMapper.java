/*
 * MyBatis-Plus mapper for DdiRule rows. It adds paged and unpaged lookups driven by a parameter
 * map, a status update by id, and two queries that return DdiRuleObj views. Most methods expose
 * the map to SQL under the name paramMap.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DdiRuleObj;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DdiMapper extends BaseMapper<DdiRule> {

    /**
     * The Page argument lets MyBatis-Plus page the query and fill the returned IPage with records
     * and totals.
     */
    IPage<DdiRule> getDdiRuleList(Page page, @Param("paramMap")Map<String, Object> paramMap);

    List<DdiRule> getDdiListCode(@Param("paramMap")Map<String, Object> paramMap);

    /**
     * Overloads the paged method of the same name; MyBatis keys statements by method name, so both
     * resolve to one mapped statement id, and this one expects a single row back.
     */
    DdiRule getDdiRuleList(@Param("paramMap")Map<String, Object> paramMap);

    DdiRule getDdiRuleInfoById(@Param("paramMap")Map<String, Object> paramMap);

    boolean updateDdiRuleStatusById(DdiRule ddiRule);

    List<DdiRuleObj> selectDDIRulesByParam(Map<String, Object> paramMap);

    List<DdiRuleObj> selectDDIRules(Map<String, Object> paramMap);

}
