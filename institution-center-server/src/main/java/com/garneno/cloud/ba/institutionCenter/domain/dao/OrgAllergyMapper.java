/*
 * Declares the MyBatis data-access interface for OrgAllergy rows, plus a paged allergen count
 * query.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgAllergy;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionAllergyStatisticsDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * AllergyCountList takes the Page unannotated and the filter map as param, so the SQL reads
 * filters as param.key.
 */
@Mapper
public interface OrgAllergyMapper extends BaseMapper<OrgAllergy> {

    /**
     *  过敏源统计列表
     * @param page
     * @param param
     * @return
     */
    List<InstitutionAllergyStatisticsDTO> AllergyCountList(Page page, @Param("param") Map<String,Object> param);
}
