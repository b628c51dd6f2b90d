package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUnitDicPo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitDicDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 单位表 Mapper 接口
 * </p>
 */
@Mapper
public interface PlatformUnitDicMapper extends BaseMapper<PlatformUnitDicPo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformUnitDicDTO> pageByCondition(Page page, @Param("params") PlatformUnitDicPo params);

    /**
     * 判断名称是否存在
     * @param query    查询条件
     * @return         列表数据
     */
    List<PlatformUnitDicDTO> isExistName(@Param("query") String query);

    /**
     * 判断名称是否存在修改
     * @param dto 修改条件
     * @return
     */
    List<PlatformUnitDicDTO> isExistNameByEdit(@Param("params")PlatformUnitDicPo dto);
}
