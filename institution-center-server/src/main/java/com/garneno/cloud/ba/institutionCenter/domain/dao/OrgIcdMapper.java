/*
 * Declares the MyBatis data-access interface for OrgIcd rows, plus a paged ICD count query.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgIcd;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgIcdCountDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 机构ICD表	Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OrgIcdMapper extends BaseMapper<OrgIcd> {

    /**
     * Filters are bound under orgIcdListVo, so the SQL reads them as orgIcdListVo.key, while the
     * Page supplies paging.
     */
    IPage<OrgIcdCountDTO> orgIcdCountList(Page page, @Param("orgIcdListVo") Map<String, Object> params);

}
