/*
 * Declares the MyBatis data-access interface for OrgDrug rows, with two paged queries over a
 * filter map: drug counts and drug detail lists.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDrug;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgDrugDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 机构字典-药品表	Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OrgDrugMapper extends BaseMapper<OrgDrug> {

    /**
     * Both queries read filters as vo.key and return an IPage built from the Page passed first.
     */
    IPage<OrgDrugCountDTO> queryDrugCountPage(Page pageParam,@Param("vo") Map<String,Object> params);

    IPage<OrgDrugDTO> queryDrugListPage(Page pageParam,@Param("vo") Map<String,Object> params);
}
