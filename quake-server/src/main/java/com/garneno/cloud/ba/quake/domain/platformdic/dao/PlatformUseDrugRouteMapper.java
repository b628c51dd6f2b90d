/*
 * MyBatis mapper for platform drug-route rows: inherited BaseMapper CRUD plus a lookup of one
 * route by platform code, returned as a PlaDrugRouteDTO.
 */
package com.garneno.cloud.ba.quake.domain.platformdic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlatformUseDrugRoute;
import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugRouteDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlatformUseDrugRouteMapper extends BaseMapper<PlatformUseDrugRoute> {
    /**
     * The mapped SQL binds the argument by the name plaRouteCode.
     */
    PlaDrugRouteDTO getPlaUseRouteByCode(@Param("plaRouteCode")String plaRouteCode);
}
