/*
 * MyBatis mapper for age classes. list and page both receive an OrgAgeClassPo as params, whose
 * fields act as filter values.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgAgeClassPo;
import com.garneno.cloud.ba.idic.model.response.OrgAgeClassDTO;
import java.util.List;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgAgeClassMapper extends BaseMapper<OrgAgeClassPo> {

    List<OrgAgeClassDTO> list(@Param("params") OrgAgeClassPo params);

    /**
     * Because of the Page argument, the MariaDB pagination interceptor adds the limit and the
     * total count to this query.
     */
    Page<OrgAgeClassDTO> page(Page page, @Param("params") OrgAgeClassPo params);
}
