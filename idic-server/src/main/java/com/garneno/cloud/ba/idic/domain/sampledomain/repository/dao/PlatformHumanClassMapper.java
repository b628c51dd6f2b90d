package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformHumanClassPo;
import com.garneno.cloud.ba.idic.model.response.PlatformHumanClassDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 人类分类字典表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformHumanClassMapper extends BaseMapper<PlatformHumanClassPo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformHumanClassDTO> pageByCondition(Page page, @Param("params") PlatformHumanClassPo params);

    /**
     * 判断名称是否存在
     * @param query    查询条件
     * @return         列表数据
     */
    List<PlatformHumanClassDTO> isExistName(@Param("query") String query);

    /**
     * 判断名称是否存在编辑
     * @param query    查询条件
     * @return         列表数据
     */
     List<PlatformHumanClassDTO> isExistNameByEdit(@Param("params") PlatformHumanClassPo query);

    /**
     * 分页查询
     *
     * @param page     page
     * @param platformHumanClass 人体分类字典分页条件扩展
     * @return 分页数据
     */
    Page<PlatformHumanClassDTO> listPlatformHumanClass(Page page, @Param("params") PlatformHumanClassPo platformHumanClass);


}
