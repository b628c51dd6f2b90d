package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugsExtInfoPo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 药品扩展信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PlatformDrugsExtInfoMapper extends BaseMapper<PlatformDrugsExtInfoPo> {

    /**
     * 更新扩展信息
     *
     * @param id id
     * @param temp 是否基药
     * @return effects
     */
    int updateBaseDrugProperties(@Param("id") Long id,@Param("isBaseDrug") String isBaseDrug);
}
