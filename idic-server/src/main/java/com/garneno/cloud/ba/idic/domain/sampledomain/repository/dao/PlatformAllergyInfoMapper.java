package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformAllergyInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformAllergyInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 过敏信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlatformAllergyInfoMapper extends BaseMapper<PlatformAllergyInfoPo> {

    /**
     * 分页查询
     * @param page          page
     * @param platformAllergyInfoPo    po
     * @return              分页数据
     */
    Page<PlatformAllergyInfoDTO> pageByCondition(Page page, @Param("params") PlatformAllergyInfoPo platformAllergyInfoPo);

    /**
     * 判断名称是否存在
     * @param query    查询条件
     * @return         列表数据
     */
    List<PlatformAllergyInfoDTO> isExistName(@Param("query") String query);

    /**
     * 分页查询
     *
     * @param page     page
     * @param platformAllergyInfoPo po
     * @return 分页数据
     */
    Page<PlatformAllergyInfoDTO> listPlatformAllergyInfo(Page page, @Param("params") PlatformAllergyInfoPo platformAllergyInfoPo);

    /**
     * 判断名称是否存在编辑
     * @param query    查询条件
     * @return         列表数据
     */
     List<PlatformAllergyInfoDTO> isExistNameByEdit(@Param("params") PlatformAllergyInfoPo query);
}
