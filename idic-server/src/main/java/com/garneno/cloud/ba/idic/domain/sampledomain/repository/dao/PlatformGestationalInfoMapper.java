package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformGestationalInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformGestationalInfoDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 妊娠期信息表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformGestationalInfoMapper extends BaseMapper<PlatformGestationalInfoPo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformGestationalInfoDTO> pageByCondition(Page page, @Param("params") PlatformGestationalInfoPo params);

}
