/*
 * Declares the MyBatis data-access interface for OrgFrequency rows, plus a paged frequency count
 * query.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgFrequency;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyCountDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * FrequencyCountList reads filters from the map as param.key; the Page is the unannotated first
 * argument.
 */
@Mapper
public interface OrgFrequencyMapper extends BaseMapper<OrgFrequency> {
    /**
     * 频率统计列表
     * @param page
     * @param param
     * @return
     */
    List<OrgFrequencyCountDTO> FrequencyCountList(Page page,@Param("param") Map<String,Object> param);
}
