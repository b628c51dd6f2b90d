package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDosageformInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDosageformInfoDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 剂型字典表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformDosageformInfoMapper extends BaseMapper<PlatformDosageformInfoPo> {

    /**
     * 分页查询剂型字典
     * @param page                      分页条件
     * @param platformDosageformInfoPo  查询条件
     * @return                          查询数据
     */
    Page<PlatformDosageformInfoDTO> pageByCondition(Page page, @Param("params") PlatformDosageformInfoPo platformDosageformInfoPo);
}
