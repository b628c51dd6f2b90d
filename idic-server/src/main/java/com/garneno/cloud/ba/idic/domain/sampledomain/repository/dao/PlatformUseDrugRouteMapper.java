package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugRoutePo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用药途径字典 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformUseDrugRouteMapper extends BaseMapper<PlatformUseDrugRoutePo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformUseDrugRouteDTO> pageByCondition(Page page, @Param("params") PlatformUseDrugRoutePo params);

    /**
     * 用药途径内容
     * @param params
     * @return
     */
    List<PlatformUseDrugRouteDTO> listRoute(@Param("params") PlatformUseDrugRoutePo params);

    /**
     * 分页查询
     * @param page
     * @param params
     * @return
     */
    Page<PlatformUseDrugRouteDTO> listPlatformUseDrugRoute(Page page, @Param("params") PlatformUseDrugRoutePo params);
}
