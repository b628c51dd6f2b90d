package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformAgeClassPo;
import com.garneno.cloud.ba.idic.model.response.PlatformAgeClassDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 年龄分类字典 Mapper 接口
 * </p>
 */
@Mapper
public interface PlatformAgeClassMapper extends BaseMapper<PlatformAgeClassPo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformAgeClassDTO> pageByCondition(Page page, @Param("params") PlatformAgeClassPo params);

    /**
     * 判断名称是否存在
     * @param query    查询条件
     * @return         列表数据
     */
    List<PlatformAgeClassDTO> isExistName(@Param("query") String query);

    /**
     * 判断名称是否存在修改
     * @param dto 修改条件
     * @return
     */
    List<PlatformAgeClassDTO> isExistNameByEdit(@Param("params")PlatformAgeClassPo dto);

    /**
     * 查询年龄分类列表集合
     *
     * @param dto 查询条件
     * @return
     */
    List<PlatformAgeClassDTO> list(@Param("params")PlatformAgeClassPo dto);

}
