/*
 * MyBatis-Plus mapper for rule check detail rows; it inherits BaseMapper's generic CRUD and adds
 * one list query filtered by a parameter map.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
  *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RuleCheckConfigDetailMapper extends BaseMapper<RuleCheckConfigDetail> {

	/**
	 * Filter values arrive as a loose map, so the keys the query reads are fixed by its bound SQL
	 * statement, not checked by the compiler.
	 */
	List<RuleCheckConfigDetail> getRuleCheckConfigDetailsByParams(Map<String, Object> params);
}
