/*
 * Declares the MyBatis data-access interface for OrgCrowdClassification rows, plus a paged count
 * by crowd classification.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgCrowdClassification;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationCountDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The paged count takes the Page without a name and reads filters from the map as param.key, so
 * the keys must match the statement.
 */
@Mapper
public interface OrgCrowdClassificationMapper extends BaseMapper<OrgCrowdClassification> {

    /**
     * 人群分类统计列表
     * @param page
     * @param param
     * @return
     */
    List<OrgCrowdClassificationCountDTO> crowdClassificationCountList(Page page, @Param("param") Map<String, Object> param);
}
