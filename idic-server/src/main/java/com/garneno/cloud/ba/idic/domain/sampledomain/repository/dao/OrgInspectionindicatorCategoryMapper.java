/*
 * MyBatis mapper for inspection-indicator categories. BaseMapper gives the generic CRUD. listAll
 * and page both receive an OrgInspectionindicatorCategoryPo as params, whose fields act as filter
 * values.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorCategoryPo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorAndChildDTO;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorCategoryDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgInspectionindicatorCategoryMapper extends BaseMapper<OrgInspectionindicatorCategoryPo> {

    List<OrgInspectionindicatorCategoryDTO> listAll(@Param("params") OrgInspectionindicatorCategoryPo params);

    /**
     * Because of the Page argument, the pagination interceptor adds the limit and the total count
     * to this query.
     */
    Page<OrgInspectionindicatorAndChildDTO> page(Page page, @Param("params") OrgInspectionindicatorCategoryPo params);
}
