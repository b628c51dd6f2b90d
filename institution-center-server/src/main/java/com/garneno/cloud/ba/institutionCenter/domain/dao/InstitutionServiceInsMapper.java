/*
 * Declares the MyBatis data-access interface for InstitutionServiceIns rows, adding one paged
 * query that fills InstitutionServiceInsPageQueryDTO rows from an InstitutionServiceInsScope
 * filter.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionServiceIns;
import com.garneno.cloud.ba.institutionCenter.domain.scope.InstitutionServiceInsScope;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceInsPageQueryDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * pageQueryIns binds paging as pageRst and the filter as param, so the SQL reads filter fields as
 * param.field.
 */
@Mapper
public interface InstitutionServiceInsMapper extends BaseMapper<InstitutionServiceIns> {

    /**
     * 查询在住机构服务信息页列表
     * @param pageRst
     * @param vo
     * @return java.util.List<com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceInsPageQueryDTO>
     */
    List<InstitutionServiceInsPageQueryDTO> pageQueryIns(@Param("pageRst") Page pageRst, @Param("param") InstitutionServiceInsScope vo);
}
