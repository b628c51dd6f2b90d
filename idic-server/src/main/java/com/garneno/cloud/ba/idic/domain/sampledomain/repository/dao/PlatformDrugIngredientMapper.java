package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 药品主辅料表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformDrugIngredientMapper extends BaseMapper<PlatformDrugIngredientPo> {

    /**
     * 分页查询
     * @param page page
     * @param platformDrugIngredientPo params
     * @return list
     */
    Page<PlatformDrugInfoPageDTO> page(Page page, @Param("params") PlatformDrugIngredientPo platformDrugIngredientPo);

    /**
     * 得到详情
     * @param id id
     * @return
     */
    PlatformDrugInfoPageDTO getById(@Param("id") Long id);
}
