/*
 * MyBatis mapper for departments. BaseMapper gives the generic CRUD, and listDataByMap passes its
 * map to the mapped SQL under the name params.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicDepartmentPo;
import com.garneno.cloud.ba.idic.model.response.IdicDepartmentDTO;
import java.util.List;
import java.util.Map;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IdicDepartmentMapper extends BaseMapper<IdicDepartmentPo> {

    /**
     * Statement expressions reach the map's entries through the params prefix, for example
     * params.someKey.
     */
    List<IdicDepartmentDTO> listDataByMap(@Param("params") Map<String,Object> params);
}
