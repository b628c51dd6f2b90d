/*
 * Declares the MyBatis-Plus mapper for diagnosis rules, adding custom statements to the CRUD
 * inherited from BaseMapper. These cover map-driven list lookups, a count over a time window, and
 * paged lists by time window or by drug code. The begin and end times are plain strings, so the
 * caller must supply them in whatever format the statements compare against.
 */
package com.garneno.cloud.ba.quake.domain.rule.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 诊断匹配规则表 Mapper 接口
 * </p>
 */
@Mapper
public interface DiagnosisInfoMapper extends BaseMapper<DiagnosisRuleInfo> {

    List<DiagnosisRuleInfo> getListByMap(Map<String, Object> map);

    /**
     * Uses the same map-based parameter style as getListByMap, with the rule ids supplied as map
     * entries.
     */
    List<DiagnosisRuleInfo> getListByRuleIdList(Map<String, Object> map);

    /**
     * 查询诊断匹配统计
     * @param beginTime
     * @param endTime
     * @return
     */
    public Integer selectDiagnosisInfoCount(@Param("beginTime")String beginTime, @Param("endTime")String endTime);


    /**
     * 查询诊断匹配规则分页通用规则
     * page：页码和条数
     * beginTime：开始时间
     * endTime：结束时间
     * @return
     */
    public IPage<DiagnosisRuleInfo> pageInfoByCondition(Page<DiagnosisRuleInfo> page,@Param("beginTime")String beginTime,@Param("endTime")String endTime);

    /**
     * 查询诊断匹配规则分页表
     * page：页码和条数
     * drugCscCode：药品编码
     * @return
     */
    public IPage<DiagnosisRuleInfo> pageInfoByDrugCscCode(Page<DiagnosisRuleInfo> page,@Param("drugCscCode")String drugCscCode);
}
