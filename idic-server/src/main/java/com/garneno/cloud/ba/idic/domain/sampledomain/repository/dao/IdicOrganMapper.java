/*
 * MyBatis mapper for organs. BaseMapper gives the generic CRUD, and lisDataByMap passes its map to
 * the mapped SQL under the name params.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicOrganPo;
import com.garneno.cloud.ba.idic.model.response.IdicOrganDTO;
import java.util.List;
import java.util.Map;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IdicOrganMapper extends BaseMapper<IdicOrganPo> {

    List<IdicOrganDTO> lisDataByMap(@Param("params") Map<String,Object> params);
}
