/*
 * Declares the MyBatis data-access interface for OrgRoute rows, plus a paged usage count query.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgRoute;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteCountDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * routeCountList reads filters from the map as param.key, with the Page passed unannotated first.
 */
@Mapper
public interface OrgRouteMapper extends BaseMapper<OrgRoute> {

    /**
     * 用法统计列表
     * @param page
     * @param param
     * @return
     */
    List<OrgRouteCountDTO> routeCountList(Page page, @Param("param") Map<String,Object> param);
}
