/*
 * Declares the MyBatis-Plus mapper for contraindication rules. BaseMapper supplies generic CRUD on
 * ContraindicationRuleInfo, and the added statements cover lookup by rule ids, a count over a time
 * window, and paged lists filtered by time window or by drug code. The paged methods read the
 * current page and size from the MyBatis-Plus Page they are given and return the filled IPage.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 配伍禁忌规则表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContraindicationInfoMapper extends BaseMapper<ContraindicationRuleInfo> {
	
	List<ContraindicationRuleInfo> getListByRuleIdList(Map<String, Object> map);
	
	/**
	 * 查询配伍禁忌统计
	 * @param beginTime
	 * @param endTime
	 * @return
	 */
	public Integer selectContraindicationInfoCount(@Param("beginTime")String beginTime,@Param("endTime")String endTime);
	
	
	/**
	 * 查询配伍禁忌通用规则分页列表
	 * page：页码和条数
	 * beginTime：开始时间
	 * endTime：结束时间 
	 * @return
	 */
	public IPage<ContraindicationRuleInfo> pageInfoByCondition(Page<ContraindicationRuleInfo> page,@Param("beginTime")String beginTime,@Param("endTime")String endTime);
	
	/**
	 * 查询配伍禁忌通用规则分页列表
	 * page：页码和条数
	 * drugCscCode：机构自己药品编码 
	 * @return
	 */
	public IPage<ContraindicationRuleInfo> pageInfoByDrugCscCode(Page<ContraindicationRuleInfo> page,@Param("drugCscCode")String drugCscCode);
}
