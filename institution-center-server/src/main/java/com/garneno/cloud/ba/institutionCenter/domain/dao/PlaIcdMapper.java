/*
 * MyBatis-Plus mapper for PlaIcd rows that adds one paged, filtered query returning SyncPlaIcdDTO
 * records instead of entities.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcd;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncPlaIcdDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 新版icd编码表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlaIcdMapper extends BaseMapper<PlaIcd> {


    /**
     * Filters come from the map, visible to the SQL as "vo"; the Page argument sets the page
     * number and size of the returned page.
     */
    IPage<SyncPlaIcdDTO> queryPlaIcdListPage(Page page, @Param("vo") Map<String, Object> searchMap);
}
