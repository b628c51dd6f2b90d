package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaRoute;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 给药途径字典表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlaRouteMapper extends BaseMapper<PlaRoute> {

}
