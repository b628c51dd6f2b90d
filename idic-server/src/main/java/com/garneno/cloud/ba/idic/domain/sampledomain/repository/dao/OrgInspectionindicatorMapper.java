/*
 * MyBatis mapper for inspection indicators. BaseMapper gives the generic CRUD, and both queries
 * receive an OrgInspectionindicatorPo as params for filtering.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorPo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgInspectionindicatorMapper extends BaseMapper<OrgInspectionindicatorPo> {

    List<OrgInspectionindicatorDTO> listAll(@Param("params") OrgInspectionindicatorPo params);

    /**
     * The Page argument lets the pagination interceptor limit and count this query.
     */
    Page<OrgInspectionindicatorDTO> page(Page page, @Param("params") OrgInspectionindicatorPo params);
}
