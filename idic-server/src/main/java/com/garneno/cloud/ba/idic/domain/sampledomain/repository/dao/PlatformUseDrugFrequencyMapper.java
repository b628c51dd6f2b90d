package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 用药频次字典 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlatformUseDrugFrequencyMapper extends BaseMapper<PlatformUseDrugFrequencyPo> {

    /**
     * 分页查询
     * @param page          分页条件
     * @param params        其他条件
     * @return              分页数据
     */
    Page<PlatformUseDrugFrequencyDTO> pageByCondition(Page page, @Param("params") PlatformUseDrugFrequencyPo params);

    /**
     * 分页查询
     *
     * @param page     page
     * @param platformUseDrugFrequency 用药频次分页条件扩展
     * @return 分页数据
     */
    Page<PlatformUseDrugFrequencyDTO> listPlatformUseDrugFrequency(Page page, @Param("params") PlatformUseDrugFrequencyPo platformUseDrugFrequency);
}
